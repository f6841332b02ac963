// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Told when playback of a preloaded source begins.
 */
public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
