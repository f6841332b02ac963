// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Told when the player fails while reading a source it had accepted.
 */
public interface IPolyvOnErrorListener2 {
    boolean onError();
}
