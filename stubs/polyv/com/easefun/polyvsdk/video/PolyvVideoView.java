// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), which no registry serves.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A video view that plays a video by its vid: the downloaded file "vid.mp4" in the download folder
 * when there is one, else the backend's path /video/vid on the host named by the system property
 * "ralvario.backend". The stand-in does not decode pictures: it checks that the source can be
 * read, takes its length from the platform's MediaMetadataRetriever, and runs a playback clock
 * over that length, with its position kept across pauses and seeks. Prepared, info, play, pause,
 * completion and error are reported to the listeners on the main thread, and touch gestures
 * to the gesture listeners. It has no advertisements, teasers, questions, subtitles, marquee,
 * preloading or audio mode: those switches and listeners are kept, and nothing triggers them.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private static final String DEFAULT_BACKEND = "https://mapi.edu-portal.example";
    /**
     * Length of the playback clock when the platform cannot read the source's duration.
     */
    private static final int UNKNOWN_DURATION_MS = 10 * 60 * 1000;
    private static final float GESTURE_STEP_DP = 12;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private static final int SIDE_NONE = 0;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 2;
    private static final int SIDE_HORIZONTAL = 3;

    private static final int GESTURE_LEFT_UP = 1;
    private static final int GESTURE_LEFT_DOWN = 2;
    private static final int GESTURE_RIGHT_UP = 3;
    private static final int GESTURE_RIGHT_DOWN = 4;
    private static final int GESTURE_SWIPE_LEFT = 5;
    private static final int GESTURE_SWIPE_RIGHT = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            state = STATE_COMPLETED;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
        }
    };

    private int state = STATE_IDLE;
    private boolean localPlay;
    private int duration;
    /**
     * Position in ms when playback last started, or the position itself when not playing.
     */
    private int position;
    private long playStartedAt;
    /**
     * Raised by every new source and release, so a late answer for an old source is dropped.
     */
    private int generation;
    private boolean resumeOnActivityResume;

    private PolyvBaseMediaController mediaController;
    private View bufferingIndicator;

    private boolean openAd;
    private boolean openTeaser;
    private boolean openQuestion;
    private boolean openSRT;
    private boolean openPreload;
    private int preloadCount;
    private boolean openMarquee;
    private boolean autoContinue;

    private boolean needGestureDetector;
    private GestureDetector gestureDetector;
    private int gestureSide = SIDE_NONE;
    private boolean gestureStarted;
    private int lastGesture;
    private float gestureDownX;
    private float gestureTravel;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    /**
     * A view shown while the source is being prepared.
     */
    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setOpenAd(boolean openAd) {
        this.openAd = openAd;
    }

    public void setOpenTeaser(boolean openTeaser) {
        this.openTeaser = openTeaser;
    }

    public void setOpenQuestion(boolean openQuestion) {
        this.openQuestion = openQuestion;
    }

    public void setOpenSRT(boolean openSRT) {
        this.openSRT = openSRT;
    }

    public void setOpenPreload(boolean openPreload, int count) {
        this.openPreload = openPreload;
        this.preloadCount = count;
    }

    public void setOpenMarquee(boolean openMarquee) {
        this.openMarquee = openMarquee;
    }

    /**
     * Switch lines when one stalls. The stand-in has one line.
     */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    /**
     * Drops the current source and prepares the video with this vid; playback starts as soon as
     * it is prepared.
     */
    public void setVid(String vid) {
        release();
        if (TextUtils.isEmpty(vid)) {
            playError(PolyvPlayErrorReason.VID_ERROR);
            return;
        }
        File file = new File(downloadDir(getContext()), vid + ".mp4");
        final boolean local = file.isFile();
        final String source = local ? file.getAbsolutePath() : videoUrl(vid).toString();
        localPlay = local;
        state = STATE_PREPARING;
        showBuffering(true);
        info(MediaPlayer.MEDIA_INFO_BUFFERING_START);
        final int token = generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int reason = local ? 0 : probe(source);
                final int length = reason == 0 ? readDuration(source, local) : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token != generation) {
                            return;
                        }
                        if (reason != 0) {
                            playError(reason);
                        } else if (length < 0) {
                            mediaError();
                        } else {
                            prepared(length);
                        }
                    }
                });
            }
        }, "PolyvVideoView-prepare").start();
    }

    public void start() {
        if (state != STATE_PREPARED && state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        if (state == STATE_COMPLETED && position >= duration) {
            position = 0;
        }
        state = STATE_PLAYING;
        playStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        position = getCurrentPosition();
        state = STATE_PAUSED;
        handler.removeCallbacks(completion);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * Moves to the position (ms), kept within the video. A completed video stays completed until
     * start is called.
     */
    public void seekTo(int msec) {
        if (!isInPlaybackState()) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (state == STATE_PLAYING) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    /**
     * Pauses playback while the screen is away; onActivityResume plays on if it was playing.
     */
    public void onActivityStop() {
        if (state == STATE_PLAYING) {
            pause();
            resumeOnActivityResume = true;
        }
    }

    public void onActivityResume() {
        if (resumeOnActivityResume && state == STATE_PAUSED) {
            start();
        }
        resumeOnActivityResume = false;
    }

    /**
     * Drops the source and goes back to idle; nothing is reported.
     */
    public void release() {
        generation++;
        handler.removeCallbacks(completion);
        state = STATE_IDLE;
        localPlay = false;
        duration = 0;
        position = 0;
        resumeOnActivityResume = false;
        showBuffering(false);
    }

    /**
     * Releases the view for good and drops its listeners.
     */
    public void destroy() {
        release();
        clearListeners();
        mediaController = null;
        bufferingIndicator = null;
    }

    /**
     * Length in ms, 0 before the source is prepared.
     */
    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        if (state == STATE_PLAYING) {
            long played = SystemClock.uptimeMillis() - playStartedAt;
            return (int) Math.min(duration, position + played);
        }
        return position;
    }

    /**
     * Prepared and not failed: playing, paused or completed.
     */
    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED;
    }

    public boolean isPreparedState() {
        return isInPlaybackState();
    }

    public boolean isCompletedState() {
        return state == STATE_COMPLETED;
    }

    /**
     * True when playback ended in an error.
     */
    public boolean isExceptionCompleted() {
        return state == STATE_ERROR;
    }

    /**
     * True when the current source is the downloaded file.
     */
    public boolean isLocalPlay() {
        return localPlay;
    }

    /**
     * "video"; the stand-in has no audio mode.
     */
    public String getPriorityMode() {
        return "video";
    }

    /**
     * The window's brightness, 0 to 100; the system's while the window has none of its own.
     */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            return Math.round(system * 100f / 255);
        }
        return Math.round(brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The music stream's volume, 0 to 100.
     */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0) {
            return 0;
        }
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value = Math.round(Math.max(0, Math.min(100, volume)) * max / 100f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    /**
     * Forgets a gesture in progress, so no end callback follows for it.
     */
    public void clearGestureInfo() {
        gestureSide = SIDE_NONE;
        gestureStarted = false;
        gestureTravel = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureListener());
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureStarted) {
                gesture(lastGesture, false, true);
            }
            clearGestureInfo();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearGestureInfo();
    }

    private void prepared(int length) {
        duration = length;
        position = 0;
        state = STATE_PREPARED;
        showBuffering(false);
        info(MediaPlayer.MEDIA_INFO_BUFFERING_END);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        start();
    }

    private void playError(int reason) {
        state = STATE_ERROR;
        showBuffering(false);
        boolean handled = onVideoPlayErrorListener != null && onVideoPlayErrorListener.onVideoPlayError(reason);
        if (!handled && onErrorListener != null) {
            onErrorListener.onError();
        }
    }

    private void mediaError() {
        state = STATE_ERROR;
        showBuffering(false);
        if (onErrorListener != null) {
            onErrorListener.onError();
        }
    }

    private void info(int what) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, 0);
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, duration - position));
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the server for the first byte of the video. Returns 0 when it answers, else a
     * PolyvPlayErrorReason.
     */
    private static int probe(String url) {
        Request request = new Request.Builder().url(url).header("Range", "bytes=0-0").build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful() ? 0 : PolyvPlayErrorReason.LOAD_VIDEO_ERROR;
        } catch (IOException e) {
            return PolyvPlayErrorReason.NETWORK_DENIED;
        }
    }

    /**
     * The source's length in ms; UNKNOWN_DURATION_MS when the platform cannot tell it, -1 when it
     * cannot read the source at all.
     */
    private static int readDuration(String source, boolean local) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local) {
                retriever.setDataSource(source);
            } else {
                retriever.setDataSource(source, new HashMap<String, String>());
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value == null) {
                return UNKNOWN_DURATION_MS;
            }
            int length = Integer.parseInt(value);
            return length > 0 ? length : UNKNOWN_DURATION_MS;
        } catch (NumberFormatException e) {
            return UNKNOWN_DURATION_MS;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private void gesture(int type, boolean start, boolean end) {
        switch (type) {
            case GESTURE_LEFT_UP:
                if (onGestureLeftUpListener != null) {
                    onGestureLeftUpListener.callback(start, end);
                }
                break;
            case GESTURE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) {
                    onGestureLeftDownListener.callback(start, end);
                }
                break;
            case GESTURE_RIGHT_UP:
                if (onGestureRightUpListener != null) {
                    onGestureRightUpListener.callback(start, end);
                }
                break;
            case GESTURE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) {
                    onGestureRightDownListener.callback(start, end);
                }
                break;
            case GESTURE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) {
                    onGestureSwipeLeftListener.callback(start, end);
                }
                break;
            case GESTURE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) {
                    onGestureSwipeRightListener.callback(start, end);
                }
                break;
        }
    }

    /**
     * Turns scrolls into steps: one callback each time the finger travels GESTURE_STEP_DP on the
     * gesture's axis. Vertical moves on the left half are brightness (left up/down), on the right
     * half volume (right up/down); horizontal moves are seeks (swipe left/right).
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            clearGestureInfo();
            gestureDownX = e.getX();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onGestureClickListener != null) {
                onGestureClickListener.callback(true, true);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (gestureSide == SIDE_NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    gestureSide = SIDE_HORIZONTAL;
                } else {
                    gestureSide = gestureDownX < getWidth() / 2f ? SIDE_LEFT : SIDE_RIGHT;
                }
            }
            // distanceX > 0 moves left; distanceY > 0 moves up.
            gestureTravel += gestureSide == SIDE_HORIZONTAL ? distanceX : distanceY;
            float step = GESTURE_STEP_DP * getResources().getDisplayMetrics().density;
            while (Math.abs(gestureTravel) >= step) {
                boolean positive = gestureTravel > 0;
                gestureTravel += positive ? -step : step;
                int type;
                if (gestureSide == SIDE_HORIZONTAL) {
                    type = positive ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                } else if (gestureSide == SIDE_LEFT) {
                    type = positive ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN;
                } else {
                    type = positive ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN;
                }
                gesture(type, !gestureStarted, false);
                gestureStarted = true;
                lastGesture = type;
            }
            return true;
        }
    }

    private static File downloadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "polyvdownload");
    }

    private static HttpUrl videoUrl(String vid) {
        String backend = System.getProperty("ralvario.backend", DEFAULT_BACKEND);
        return HttpUrl.get(backend).newBuilder().addPathSegment("video").addPathSegment(vid).build();
    }
}
