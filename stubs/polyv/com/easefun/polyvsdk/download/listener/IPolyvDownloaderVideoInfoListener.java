// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * Receives the video's info once the downloader has it.
 */
public interface IPolyvDownloaderVideoInfoListener {
    void onVideoInfo(PolyvVideoVO video);
}
