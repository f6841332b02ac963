// Stand-in for com.gensee.media.VODPlayer, the recording player of the Gensee SDK (not served by
// any registry). No recording server can be reached, so it plays an empty recording of
// VodObject.STAND_IN_DURATION on the clock.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

/**
 * Plays a recording: it keeps the position while playing, paused or sought, reports it once a
 * second and stops at the end. Positions and lengths are in milliseconds; every callback arrives on
 * the main thread.
 */
public class VODPlayer {
    private static final int INIT_OK = 0;
    private static final int INIT_FAIL = 1;
    private static final int TICK = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private String vodId;
    private int duration;
    /** The position when playback last started, paused or was sought. */
    private int position;
    /** The clock (uptime) at which playback last started from position; 0 while not playing. */
    private long playingSince;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playingSince == 0 || listener == null) {
                return;
            }
            int now = currentPosition();
            if (now >= duration) {
                position = duration;
                playingSince = 0;
                listener.onPosition(duration);
                listener.onPlayStop();
                return;
            }
            listener.onPosition(now);
            main.postDelayed(this, TICK);
        }
    };

    public void setGSVideoView(GSVideoViewEx videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    /**
     * Opens the recording with this id from the start and plays it; onInit reports its length, or a
     * failure for an empty id. path names a local copy of the recording ("" plays it online); the
     * stand-in plays the same timeline either way.
     */
    public void play(String vodId, OnVodPlayListener listener, String path) {
        main.removeCallbacksAndMessages(null);
        this.listener = listener;
        playingSince = 0;
        position = 0;
        if (TextUtils.isEmpty(vodId)) {
            this.vodId = null;
            duration = 0;
            post(() -> this.listener.onInit(INIT_FAIL, 0));
            return;
        }
        this.vodId = vodId;
        duration = (int) VodObject.STAND_IN_DURATION;
        post(() -> {
            this.listener.onInit(INIT_OK, duration);
            start();
        });
    }

    public void pause() {
        if (playingSince == 0) {
            return;
        }
        position = currentPosition();
        playingSince = 0;
        main.removeCallbacks(tick);
        post(() -> listener.onPlayPause());
    }

    /** Plays on from the kept position; after the end it plays from the start again. */
    public void resume() {
        if (vodId == null || playingSince != 0) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        start();
        post(() -> listener.onPlayResume());
    }

    /** Moves to the position (clamped to the recording) and keeps playing or paused as before. */
    public void seekTo(int target) {
        if (vodId == null) {
            return;
        }
        position = Math.max(0, Math.min(target, duration));
        if (playingSince != 0) {
            playingSince = SystemClock.uptimeMillis();
        }
        final int sought = position;
        post(() -> listener.onSeek(sought));
    }

    /** Stops without reporting and lets go of the listener and the views. */
    public void release() {
        main.removeCallbacksAndMessages(null);
        playingSince = 0;
        vodId = null;
        listener = null;
        videoView = null;
        docView = null;
    }

    /**
     * true stops showing the recording's video, false shows it again. The stand-in recording has no
     * video, so there is nothing to switch; ret, when given, gets a success.
     */
    public void videoSet(boolean closeVideo, OnTaskRet ret) {
        if (ret != null) {
            post(() -> ret.onTaskRet(true, 0, ""));
        }
    }

    private void start() {
        playingSince = SystemClock.uptimeMillis();
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK);
    }

    private int currentPosition() {
        if (playingSince == 0) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - playingSince;
        return (int) Math.min(now, duration);
    }

    /** Delivers on the main thread, unless released in between. */
    private void post(Runnable callback) {
        main.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }

    /** What a playing recording reports. */
    public interface OnVodPlayListener {
        /** result 0 with the length of the recording, or another result when it cannot be played. */
        void onInit(int result, int duration);

        void onPosition(int position);

        void onSeek(int position);

        void onPlayPause();

        void onPlayResume();

        void onPlayStop();
    }
}
