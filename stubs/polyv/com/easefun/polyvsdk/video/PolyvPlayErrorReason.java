// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reasons a source cannot be played, as passed to IPolyvOnVideoPlayErrorListener2.
 */
public class PolyvPlayErrorReason {
    /**
     * The video id is empty.
     */
    public static final int VID_ERROR = 1;
    /**
     * The server could not be reached.
     */
    public static final int NETWORK_DENIED = 2;
    /**
     * The server answered with an error status for the video.
     */
    public static final int LOAD_VIDEO_ERROR = 3;

    @IntDef({VID_ERROR, NETWORK_DENIED, LOAD_VIDEO_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
