// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Told when the view switches between video and audio mode.
 */
public interface IPolyvOnChangeModeListener {
    void onChangeMode(String vid);
}
