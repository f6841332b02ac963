// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Told when the source is ready to play.
 */
public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
