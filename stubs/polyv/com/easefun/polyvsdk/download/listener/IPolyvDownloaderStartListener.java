// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.download.listener;

/**
 * Told when a download really begins (after waiting in the queue).
 */
public interface IPolyvDownloaderStartListener {
    void onStart();
}
