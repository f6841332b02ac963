// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.download.listener;

/**
 * Told when a waiting or running download is stopped.
 */
public interface IPolyvDownloaderStopListener {
    void onStop();
}
