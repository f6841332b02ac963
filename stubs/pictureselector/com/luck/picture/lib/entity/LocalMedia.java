// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib.entity;

/**
 * A picked file.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * Absolute path of the file on this device.
     */
    public String getPath() {
        return path;
    }
}
