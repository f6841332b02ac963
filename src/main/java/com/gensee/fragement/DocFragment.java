/*
 * Base fragment that shows a document view with an overlay toolbar and playback controller,
 * leaving init, isLive, seekTo and startPlay to subclasses. onActivityCreated loads the slide
 * animations, wires the seek bar and the single-tap listener, hides the time controls when isLive
 * is true, and then calls init. A single tap on the document slides the overlay out or in, and the
 * toolbar animation listeners keep isAnimGoing and isOperateVisiable in step so that taps while
 * the toolbar animates are ignored. Exit clicks go to an OnPlayListener set from outside, and
 * releasing the seek bar calls seekTo with its progress.
 */
package com.gensee.fragement;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;
import com.gensee.view.GSDocViewGx;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.EvenBusBean;

public abstract class DocFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.imGlDocView)
    GSDocViewGx mGlDocView;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.exit)
    View exit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.seekbarpalyviedo)
    SeekBar mSeekBarPlayViedo;
    @BindView(R.id.palynowtime)
    TextView mNowTimeTextview;
    @BindView(R.id.palyalltime)
    TextView mAllTimeTextView;
    @BindView(R.id.pauseresumeplay)
    ImageView mPauseScreenplay;
    @BindView(R.id.controller)
    View controller;
    @BindView(R.id.operate)
    FrameLayout operate;
    @BindView(R.id.netline)
    TextView netline;

    /**
     * Loaded in initAnim; only the two toolbar animations carry listeners, so they alone drive
     * isAnimGoing and isOperateVisiable.
     */
    private Animation toolbarAppearAnim;
    private Animation toolbarDisappearAnim;
    private Animation controllerAppearAnim;
    private Animation controllerDisappearAnim;

    /**
     * duration and maxDuration are read through the getters below but are not assigned in this
     * class; isTouch is set when the user starts dragging the seek bar.
     */
    protected int duration = 0;
    protected int maxDuration = 0;
    protected boolean isTouch = false;
    /**
     * True from the start to the end of a toolbar animation; single taps are dropped while it is
     * set.
     */
    boolean isAnimGoing;
    /**
     * Whether the overlay counts as shown; seeded from the operate layout's visibility in
     * onActivityCreated and then updated when each toolbar animation ends.
     */
    boolean isOperateVisiable = true;

    /**
     * Kept so a title set before the views exist can still be applied in onActivityCreated.
     */
    private String titleText;

    @Override
    public void onActivityCreated() {
        initAnim(mContext);
        title.setText(titleText);
        // Syncs the flag with the layout's initial state; otherwise the first tap could run the
        // opposite animation.
        isOperateVisiable = operate.getVisibility() == View.VISIBLE;

        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);
        mGlDocView.setOnDocViewClickedListener(new OnDocViewEventListener() {
            @Override
            public boolean onDoubleClicked(IGSDocView view) {
                return false;
            }

            @Override
            public boolean onEndHDirection(IGSDocView view, int diffX, int totalX) {
                return false;
            }

            @Override
            public boolean onSingleClicked(IGSDocView view) {
                // When hiding, the operate container becomes GONE only after the disappear
                // animation ends. When showing, it is made VISIBLE before the animations start so
                // they play on a visible view.
                if (!isAnimGoing) {
                    if (isOperateVisiable) {
                        toolbar.startAnimation(toolbarDisappearAnim);
                        controller.startAnimation(controllerDisappearAnim);
                    } else {
                        operate.setVisibility(View.VISIBLE);
                        toolbar.startAnimation(toolbarAppearAnim);
                        controller.startAnimation(controllerAppearAnim);
                    }
                }
                return false;
            }
        });
        // When isLive is true, the seek bar, both time labels and the pause button are made
        // INVISIBLE, which keeps their space in the layout; otherwise all four are shown.
        if (isLive()) {
            mSeekBarPlayViedo.setVisibility(View.INVISIBLE);
            mNowTimeTextview.setVisibility(View.INVISIBLE);
            mAllTimeTextView.setVisibility(View.INVISIBLE);
            mPauseScreenplay.setVisibility(View.INVISIBLE);
        } else {
            //点播
            mSeekBarPlayViedo.setVisibility(View.VISIBLE);
            mNowTimeTextview.setVisibility(View.VISIBLE);
            mAllTimeTextView.setVisibility(View.VISIBLE);
            mPauseScreenplay.setVisibility(View.VISIBLE);
        }
        // Subclass setup runs last, after the views, listeners and flags above are ready.
        init();
    }

    abstract void init();

    abstract boolean isLive();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mGlDocView) {
            mGlDocView.closeDoc();
        }
    }

    /**
     * Callbacks supplied through setOnExitListener; within this class only exit is ever called.
     */
    public interface OnPlayListener {
        void play();

        void pause();

        void exit();
    }

    protected OnPlayListener onPlayListener;

    @OnClick({R.id.exit, R.id.full_screen, R.id.pauseresumeplay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                //返回键
                if (onPlayListener != null) {
                    onPlayListener.exit();
                }
                break;
            case R.id.full_screen:
                //全屏
                busPost("onConfigurationChanged", true);
                break;
            case R.id.pauseresumeplay:
                //播放或暂停 点播
                startPlay();
                break;
            default: {
            }
        }
    }

    abstract void startPlay();

    /**
     * Pauses rendering before hiding the view; resumeDoc undoes both steps in the reverse order.
     */
    public void pauseDoc() {
        if (null != mGlDocView) {
            mGlDocView.onPause();
            mGlDocView.setVisibility(View.GONE);
        }
    }

    public void resumeDoc() {
        if (null != mGlDocView) {
            mGlDocView.setVisibility(View.VISIBLE);
            mGlDocView.onResume();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
    }

    /**
     * Formats a count of seconds as hh:mm:ss with two-digit fields, e.g. 3725 gives 01:02:05;
     * hours do not wrap, so 360000 gives 100:00:00.
     */
    protected String getTime(int timel) {
        return String.format("%02d", timel / 3600) + ":" + String.format("%02d", (timel % 3600) / 60) + ":" + String.format("%02d", timel % 60);
    }

    abstract void seekTo(int progress);

    public int getDuration() {
        return duration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks that the user has started dragging the seek bar.
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once, with the final progress, when the drag ends instead of on each
        // onProgressChanged update.
        seekTo(seekBar.getProgress());
    }

    private void initAnim(Context context) {
        // All four slides are set to 350 ms, overriding any duration the anim resources define.
        toolbarAppearAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_dowm);
        toolbarAppearAnim.setDuration(350);
        toolbarDisappearAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dowm_top);
        toolbarDisappearAnim.setDuration(350);
        toolbarAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimGoing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimGoing = false;
                // Once the toolbar has slid in, the overlay counts as visible for the next tap.
                isOperateVisiable = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolbarDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimGoing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimGoing = false;
                isOperateVisiable = false;
                // The whole operate container is removed only after the slide-out finishes, so the
                // toolbar stays drawn while it animates.
                operate.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        controllerAppearAnim = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_top);
        controllerAppearAnim.setDuration(350);
        controllerDisappearAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_bottom);
        controllerDisappearAnim.setDuration(350);
    }

    /**
     * Stores the title for onActivityCreated and also updates the view right away if the fragment
     * is already added.
     */
    public void setTitle(String title) {
        titleText = title;
        if (isAdded()) {
            this.title.setText(title);
        }
    }

    public void setOnExitListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    @Override
    public int getContentView() {
        return R.layout.imdoc;
    }

    @Override
    public void onEventBusMain(EvenBusBean message) {

    }
}
