// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib.config;

/**
 * Kinds of media to pick.
 */
public final class PictureMimeType {

    /**
     * Images only.
     */
    public static int ofImage() {
        return 1;
    }
}
