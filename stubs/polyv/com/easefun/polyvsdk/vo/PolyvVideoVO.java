// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.vo;

/**
 * Info about a video, as handed to IPolyvDownloaderVideoInfoListener.
 */
public class PolyvVideoVO {
    private final String firstImage;

    public PolyvVideoVO(String firstImage) {
        this.firstImage = firstImage;
    }

    /**
     * URL of the video's cover image.
     */
    public String getFirstImage() {
        return firstImage;
    }
}
