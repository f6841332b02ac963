// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Gesture callback; start is true on the first step of a gesture, end on the last.
 */
public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
