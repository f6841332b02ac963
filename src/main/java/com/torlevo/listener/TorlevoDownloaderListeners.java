/*
 * Adapts the Polyv downloader's video-info, speed, progress, start and stop callbacks into one
 * object tied to a video id. Every callback is empty except onDownload. That method turns raw byte
 * counts into a 0–100 percentage and passes it to the overridable onDownloadProgress, so
 * subclasses override only the events they need.
 */
package com.torlevo.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderVideoInfoListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * 需要监听的视频下载事件列表
 */
public class TorlevoDownloaderListeners implements IPolyvDownloaderVideoInfoListener, IPolyvDownloaderSpeedListener, IPolyvDownloaderProgressListener2, IPolyvDownloaderStartListener, IPolyvDownloaderStopListener {

    public String vid;

    public TorlevoDownloaderListeners(String vid) {
        this.vid = vid;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or log the id without a null
     * check.
     */
    public String getVid() {
        return vid == null ? "" : vid;
    }

    @Override
    public void onVideoInfo(PolyvVideoVO torlevoVideoVO) {

    }

    @Override
    public void onSpeed(int i) {

    }

    @Override
    public void onDownload(long current, long total) {
        int percent = 0;
        if (total != 0) {
            // Computed in long before the cast, so large byte counts do not overflow; e.g. current
            // 512, total 2048 gives 25. A zero total keeps 0.
            percent = (int) (100 * current / total);
        }

        // Clamps at 100 in case current exceeds total.
        onDownloadProgress(percent < 100 ? percent : 100);
    }

    public void onDownloadProgress(int progress) {

    }

    @Override
    public void onDownloadSuccess(int i) {

    }

    @Override
    public void onDownloadFail(PolyvDownloaderErrorReason torlevoDownloaderErrorReason) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
