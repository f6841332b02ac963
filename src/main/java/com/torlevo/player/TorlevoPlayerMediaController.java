/*
 * Builds two translucent bars on top of the base controller in code and keeps them in step with
 * the attached player. show makes the bars visible, restarts a 500 ms loop that copies position,
 * length and play state into the widgets, and restarts a 5 s auto-hide timer. hide stops both
 * loops. The showing and dragging flags keep the loop and the seek bar from fighting a user drag,
 * and opened and disabled gate show across the page lifecycle. The full-screen button only
 * requests an orientation from the hosting Activity; the resize of the player area happens later,
 * in onConfigurationChanged.
 */
package com.torlevo.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.torlevo.TorlevoPlayerActivity;
import com.torlevo.util.MediaControllerListener;
import com.ralvario.utils.DateUtil;

/**
 * The player's controls over the video: a top bar with back, and a bottom bar with play/pause,
 * position, seek bar, length, download (port_download) and full screen. The bars show on
 * show(), follow the playback while shown and hide by themselves after a while.
 */
public class TorlevoPlayerMediaController extends PolyvBaseMediaController {
    /**
     * Each show restarts this countdown, so the bars hide 5 s after the last interaction that
     * called show.
     */
    private static final int SHOW_TIMEOUT_MS = 5000;
    /**
     * The progress loop polls the player at this interval only while the bars are shown.
     */
    private static final int UPDATE_INTERVAL_MS = 500;

    private PolyvVideoView player;
    private MediaControllerListener mediaControllerListener;
    private RelativeLayout viewLayout;
    private TorlevoPlayerAudioCoverView audioCoverView;

    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private TextView playPause;
    private TextView currentTime;
    private SeekBar seekBar;
    private TextView totalTime;
    private TextView portDownload;
    private TextView fullScreen;

    /**
     * This flag mirrors the bars' visibility. updateRunnable keeps rescheduling itself only while
     * it is true.
     */
    private boolean showing;
    /**
     * True between touch start and stop on the seek bar. While set, updateProgress leaves the bar
     * and the time text alone, so the user's thumb position is not overwritten.
     */
    private boolean dragging;
    /**
     * False while the page is paused; set for good by disable.
     */
    private boolean opened = true;
    /**
     * Only disable sets this, and nothing in the class clears it, so after disable, show and open
     * are refused for good.
     */
    private boolean disabled;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Rescheduling stops once showing is false, and hide also removes any run already
            // queued.
            if (showing) {
                postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public TorlevoPlayerMediaController(Context context) {
        this(context, null);
    }

    public TorlevoPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // This 10 dp side padding is applied to the seek bar; labels and buttons get their own
        // padding in newLabel.
        int padding = dp(10);

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x99000000);
        TextView back = newButton(context, "返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControllerListener != null) {
                    mediaControllerListener.back();
                }
            }
        });
        topBar.addView(back);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x99000000);

        playPause = newButton(context, "播放");
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
                // Calling show after toggling restarts the auto-hide countdown, so the bars stay
                // up after a tap.
                show();
            }
        });
        bottomBar.addView(playPause);

        currentTime = newLabel(context);
        bottomBar.addView(currentTime);

        seekBar = new SeekBar(context);
        seekBar.setPadding(padding, 0, padding, 0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user write the time text here; updateProgress sets the bar and
                // the text itself.
                if (fromUser) {
                    currentTime.setText(DateUtil.generateTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // The pending auto-hide is dropped so the bars cannot vanish mid-drag;
                // onStopTrackingTouch calls show to start a new countdown.
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    // The seek bar's maximum is the duration, so its progress is a position in the
                    // same unit. After the video has completed, a seek alone would not resume, so
                    // start is called too.
                    player.seekTo(bar.getProgress());
                    if (player.isCompletedState()) {
                        player.start();
                    }
                }
                show();
            }
        });
        // A width of 0 with weight 1 lets the seek bar take all the width the labels and buttons
        // leave.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        totalTime = newLabel(context);
        bottomBar.addView(totalTime);

        portDownload = newButton(context, "下载");
        portDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControllerListener != null) {
                    mediaControllerListener.download();
                }
            }
        });
        bottomBar.addView(portDownload);

        // The label comes from the orientation at construction; later turns relabel it in
        // resizeViewLayout.
        fullScreen = newButton(context, isLandscape() ? "竖屏" : "全屏");
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles by the current orientation, not by its label.
                if (isLandscape()) {
                    changeToPortrait();
                } else {
                    changeMode(TorlevoPlayerActivity.PlayMode.landScape);
                }
            }
        });
        bottomBar.addView(fullScreen);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Both times start at the value 0 until preparedView supplies the length.
        currentTime.setText(DateUtil.generateTime(0));
        totalTime.setText(DateUtil.generateTime(0));
        // The bars start hidden, matching showing = false.
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(PolyvVideoView player) {
        this.player = player;
    }

    public void setMediaControllerListener(MediaControllerListener mediaControllerListener) {
        this.mediaControllerListener = mediaControllerListener;
    }

    /**
     * The download button of the portrait bar.
     */
    public View getPort_download() {
        return portDownload;
    }

    /**
     * The player area, resized when the screen turns.
     */
    public void initConfig(RelativeLayout viewLayout) {
        this.viewLayout = viewLayout;
    }

    public void setAudioCoverView(TorlevoPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    /**
     * The video is prepared: the bars take its length and show.
     */
    public void preparedView() {
        if (player == null) {
            return;
        }
        // The length is read once here and updateProgress reads it again, so a length that arrives
        // late still reaches the bar.
        seekBar.setMax(player.getDuration());
        totalTime.setText(DateUtil.generateTime(player.getDuration()));
        updateProgress();
        show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        // show is ignored while the page is in the background or the controller is disabled.
        if (disabled || !opened) {
            return;
        }
        showing = true;
        topBar.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
        // Removing before posting keeps a single update loop and a single hide timer even when
        // show is called repeatedly.
        removeCallbacks(updateRunnable);
        post(updateRunnable);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIMEOUT_MS);
    }

    public void hide() {
        showing = false;
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        removeCallbacks(updateRunnable);
        removeCallbacks(hideRunnable);
    }

    /**
     * The page is back in front: the controls work again and the cover turns if the video plays.
     */
    public void open() {
        // disable wins over open, so a disabled controller stays off.
        if (disabled) {
            return;
        }
        opened = true;
        // open does not show the bars itself; it only restarts the cover's turn if playback is
        // running, and the cover still refuses unless it is visible.
        if (audioCoverView != null && player != null && player.isPlaying()) {
            audioCoverView.startAnimation();
        }
    }

    /**
     * The page went to the background: the bars hide and the cover stops turning.
     */
    public void close() {
        // Clearing opened first makes any show during the background a no-op.
        opened = false;
        hide();
        if (audioCoverView != null) {
            audioCoverView.stopAnimation();
        }
    }

    /**
     * The page is gone: the controls stop for good.
     */
    public void disable() {
        // The flag is set first so show refuses. hide drops the queued runnables, and nulling the
        // player makes updateProgress and togglePlay return early.
        disabled = true;
        hide();
        player = null;
        mediaControllerListener = null;
    }

    public void changeToPortrait() {
        changeMode(TorlevoPlayerActivity.PlayMode.portrait);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation, not the requested one, decides the size, so turns the system makes
        // itself also resize the area.
        resizeViewLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Turns the screen; the player area is resized when the new configuration arrives.
     */
    private void changeMode(TorlevoPlayerActivity.PlayMode mode) {
        Context context = getContext();
        // Screen mode can only change when the view's context is itself an Activity; otherwise the
        // call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (mode == TorlevoPlayerActivity.PlayMode.landScape) {
            // Landscape adds the full-screen window flag and allows either landscape side through
            // the sensor. Portrait clears the flag and fixes the orientation to portrait.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Landscape fills the screen; portrait is 9/16 of the screen width high.
     */
    private void resizeViewLayout(boolean landscape) {
        // The label is refreshed even when no player area was given through initConfig.
        fullScreen.setText(landscape ? "竖屏" : "全屏");
        if (viewLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = viewLayout.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // gives 1080 × 9 / 16 = 607 px.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        viewLayout.setLayoutParams(params);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // The label is refreshed right away, so the button flips without waiting for the next
        // poll.
        updateProgress();
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        // The play/pause label is set before the dragging check, so it stays current even during a
        // drag.
        playPause.setText(player.isPlaying() ? "暂停" : "播放");
        if (dragging) {
            return;
        }
        int duration = player.getDuration();
        // The maximum and the length text are rewritten only when the duration has changed since
        // the last poll.
        if (seekBar.getMax() != duration) {
            seekBar.setMax(duration);
            totalTime.setText(DateUtil.generateTime(duration));
        }
        int position = player.getCurrentPosition();
        seekBar.setProgress(position);
        currentTime.setText(DateUtil.generateTime(position));
    }

    private TextView newButton(Context context, String text) {
        TextView button = newLabel(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return button;
    }

    private TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = dp(10);
        label.setPadding(padding, padding, padding, padding);
        return label;
    }

    /**
     * Rounds to the nearest pixel, for example 10 dp at density 1.5 gives 15 + 0.5, so 15 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
