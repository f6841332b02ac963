// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Receives player info codes (android.media.MediaPlayer MEDIA_INFO_* values).
 */
public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
