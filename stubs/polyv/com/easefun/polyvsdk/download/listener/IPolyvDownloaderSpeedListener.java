// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.download.listener;

/**
 * Receives the transfer speed in bytes per second, about once a second.
 */
public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
