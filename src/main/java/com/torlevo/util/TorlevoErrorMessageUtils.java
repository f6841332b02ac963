/*
 * Maps the SDK's play-error codes and downloader error types to fixed messages for the user. Each
 * switch has a default branch, so any code not listed gets a generic message and never null.
 */
package com.torlevo.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * Turns the video SDK's error codes into text for the user.
 */
public class TorlevoErrorMessageUtils {

    /**
     * 播放错误
     */
    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {
        // The int code is matched against the SDK's constants, and unknown values fall to the
        // default.
        switch (errorReason) {
            case PolyvPlayErrorReason.VID_ERROR:
                return "视频id不正确，无法播放";
            case PolyvPlayErrorReason.NETWORK_DENIED:
                return "网络连接失败，请检查网络后重试";
            case PolyvPlayErrorReason.LOAD_VIDEO_ERROR:
                return "视频加载失败，请稍后重试或者向管理员反馈";
            default:
                return "视频播放失败，请向管理员反馈";
        }
    }

    /**
     * 下载错误
     */
    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType) {
        // A switch on an enum throws NullPointerException for a null errorType, so callers must
        // pass a value.
        switch (errorType) {
            case VID_IS_NULL:
                return "视频id为空，无法下载";
            case NETWORK_ERROR:
                return "网络异常，下载中断";
            case RESPONSE_ERROR:
                return "视频获取失败，无法下载";
            case WRITE_FILE_ERROR:
                return "存储空间不可用，下载失败";
            default:
                return "下载失败";
        }
    }
}
