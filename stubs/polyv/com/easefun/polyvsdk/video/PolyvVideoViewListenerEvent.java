// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

/**
 * Holds the listeners of a PolyvVideoView. Every listener is called on the main thread.
 */
public abstract class PolyvVideoViewListenerEvent extends FrameLayout {
    IPolyvOnPreparedListener2 onPreparedListener;
    IPolyvOnInfoListener2 onInfoListener;
    IPolyvOnPreloadPlayListener onPreloadPlayListener;
    IPolyvOnPlayPauseListener onPlayPauseListener;
    IPolyvOnChangeModeListener onChangeModeListener;
    IPolyvOnVideoStatusListener onVideoStatusListener;
    IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    IPolyvOnErrorListener2 onErrorListener;
    IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener;
    IPolyvOnQuestionOutListener2 onQuestionOutListener;
    IPolyvOnQuestionAnswerTipsListener onQuestionAnswerTipsListener;
    IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    IPolyvOnGestureRightUpListener onGestureRightUpListener;
    IPolyvOnGestureRightDownListener onGestureRightDownListener;
    IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;
    IPolyvOnGestureClickListener onGestureClickListener;

    public PolyvVideoViewListenerEvent(Context context) {
        super(context);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        onInfoListener = listener;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
        onPreloadPlayListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener listener) {
        onChangeModeListener = listener;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
        onVideoStatusListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        onVideoPlayErrorListener = listener;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        onErrorListener = listener;
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
        onAdvertisementEventListener = listener;
    }

    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 listener) {
        onQuestionOutListener = listener;
    }

    public void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener listener) {
        onQuestionAnswerTipsListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        onGestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        onGestureSwipeRightListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        onGestureClickListener = listener;
    }

    /**
     * Drops every listener; used when the view is destroyed.
     */
    void clearListeners() {
        onPreparedListener = null;
        onInfoListener = null;
        onPreloadPlayListener = null;
        onPlayPauseListener = null;
        onChangeModeListener = null;
        onVideoStatusListener = null;
        onVideoPlayErrorListener = null;
        onErrorListener = null;
        onAdvertisementEventListener = null;
        onQuestionOutListener = null;
        onQuestionAnswerTipsListener = null;
        onGestureLeftUpListener = null;
        onGestureLeftDownListener = null;
        onGestureRightUpListener = null;
        onGestureRightDownListener = null;
        onGestureSwipeLeftListener = null;
        onGestureSwipeRightListener = null;
        onGestureClickListener = null;
    }
}
