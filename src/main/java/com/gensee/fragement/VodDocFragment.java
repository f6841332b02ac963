package com.gensee.fragement;

import com.gensee.media.VODPlayer;

/**
 * Replay document view that also drives the recording player. The seek bar, time labels and
 * play/pause button follow what the player reports, and play and pause reach the host through
 * onPlayListener so its study log starts and stops. duration and maxDuration hold the position and
 * the length in milliseconds.
 */
public class VodDocFragment extends DocFragment implements VODPlayer.OnVodPlayListener {
    private VODPlayer mVodPlayer;
    private String vodId;
    private boolean isPlay = false;

    /**
     * The player may arrive before or after the views exist, so init() runs here and again from the
     * fragment's own setup.
     */
    public void setVodPlayer(VODPlayer vodPlayer) {
        this.mVodPlayer = vodPlayer;
        init();
    }

    @Override
    void init() {
        if (!isAdded() || mVodPlayer == null || mGlDocView == null) {
            return;
        }
        mVodPlayer.setGSDocViewGx(mGlDocView);
        // A recording may have been opened before the views existed.
        showPosition();
    }

    /**
     * Opens the recording with this id and plays it from the start; path names a local copy of it,
     * "" plays it online. The outcome arrives in onInit.
     */
    public void play(String vodId, String path) {
        this.vodId = vodId;
        if (mVodPlayer == null) return;
        showProgress();
        mVodPlayer.play(vodId, this, path);
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * Pauses a playing recording; the pause reaches the host through onPlayPause.
     */
    public void pause() {
        if (mVodPlayer != null && isPlay) {
            mVodPlayer.pause();
        }
    }

    /**
     * Plays on a recording that pause() stopped.
     */
    public void resume() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    /**
     * Stops the player for good. No callback follows, so the host saves its own log after this.
     */
    public void release() {
        if (mVodPlayer != null) {
            mVodPlayer.release();
        }
        mVodPlayer = null;
        isPlay = false;
    }

    /**
     * The play/pause button: pauses a playing recording, otherwise plays on (from the start once
     * it has ended).
     */
    @Override
    void startPlay() {
        if (mVodPlayer == null || vodId == null) {
            return;
        }
        if (isPlay) {
            mVodPlayer.pause();
        } else {
            mVodPlayer.resume();
        }
    }

    /**
     * The seek bar was let go at this position. The player takes the new position at once, so the
     * bar may follow its reports again.
     */
    @Override
    void seekTo(int progress) {
        isTouch = false;
        if (mVodPlayer != null) {
            mVodPlayer.seekTo(progress);
        }
    }

    @Override
    boolean isLive() {
        return false;
    }

    @Override
    public void onInit(int result, int length) {
        hideProgress();
        if (result != 0) {
            toast("点播初始化失败");
            return;
        }
        maxDuration = length;
        duration = 0;
        isPlay = true;
        showPosition();
        if (onPlayListener != null) {
            onPlayListener.play();
        }
    }

    @Override
    public void onPosition(int position) {
        // While the bar is being dragged it shows the finger, not the player.
        if (isTouch) {
            return;
        }
        duration = position;
        showPosition();
    }

    @Override
    public void onSeek(int position) {
        duration = position;
        showPosition();
    }

    @Override
    public void onPlayPause() {
        isPlay = false;
        showPosition();
        if (onPlayListener != null) {
            onPlayListener.pause();
        }
    }

    @Override
    public void onPlayResume() {
        isPlay = true;
        showPosition();
        if (onPlayListener != null) {
            onPlayListener.play();
        }
    }

    @Override
    public void onPlayStop() {
        isPlay = false;
        showPosition();
        if (onPlayListener != null) {
            onPlayListener.pause();
        }
    }

    /**
     * Shows the kept position and length; the play/pause button is selected while playing. Nothing
     * is shown until the fragment is added, because the views are bound only then.
     */
    private void showPosition() {
        if (!isAdded()) {
            return;
        }
        mSeekBarPlayViedo.setMax(maxDuration);
        mSeekBarPlayViedo.setProgress(duration);
        mNowTimeTextview.setText(getTime(duration / 1000));
        mAllTimeTextView.setText(getTime(maxDuration / 1000));
        mPauseScreenplay.setSelected(isPlay);
    }
}
