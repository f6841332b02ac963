// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video.listener;

/**
 * Receives status codes about the source.
 */
public interface IPolyvOnVideoStatusListener {
    void onStatus(int statusCode);
}
