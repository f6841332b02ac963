// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * Told when the source cannot be played; the reason is a PolyvPlayErrorReason value.
 */
public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason);
}
