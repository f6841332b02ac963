/*
 * Runs one Gensee session screen that plays either a live broadcast or a recorded (VOD) lesson,
 * described by the GenseeBean passed in the intent extra "data". init asks for storage permission,
 * then either starts a countdown overlay (source 7) or goes straight to netWorkPlay. netWorkPlay
 * checks the network type and, once playback is allowed, fetches live credentials or goes directly
 * to startPlay. startPlay sends a progress-log request whose ObserverCall stores logId and then
 * calls goPlay, which shows the matching document fragment and joins the live room or opens the
 * VOD. Live fragments share one Player and VOD fragments share one VODPlayer, and the document
 * fragments' pause and play callbacks drive saveLog and startLog for watch-time reporting.
 */
package com.gensee;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.fragement.ChatFragment;
import com.gensee.fragement.DocFragment;
import com.gensee.fragement.LiveDocFragment;
import com.gensee.fragement.QaFragment;
import com.gensee.fragement.VideoFragment;
import com.gensee.fragement.VodChatFragment;
import com.gensee.fragement.VodDocFragment;
import com.gensee.fragement.VodFragment;
import com.gensee.fragement.VodQaFragment;
import com.gensee.fragement.VoteFragment;
import com.gensee.listener.GenseeVodListener;
import com.gensee.media.VODPlayer;
import com.gensee.player.Player;
import com.gensee.vod.VodSite;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvaluateBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.GradeBean;
import com.ralvario.bean.LiveDiffSecondBean;
import com.ralvario.bean.LogBean;
import com.ralvario.bean.PublicLessonBean;
import com.ralvario.constant.Constant;
import com.ralvario.interfaces.NetWorkListener;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.NetUtil;
import com.ralvario.utils.PermissionUtil;
import com.ralvario.widget.popupwindow.PopEvaluateTypeChoose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GenseeLiveActivity extends BaseActivity {

    /**
     * Toggle whose selected state is passed to both players' videoSet before being flipped; init
     * starts it selected.
     */
    @BindView(R.id.frequency)
    ImageView frequency;
    /**
     * Connection parameters built by getInitParam in goPlay and passed either to the live join or
     * to VodSite.getVodObject.
     */
    private InitParam p;
    /**
     * Countdown overlay; while it is visible it swallows all touches, and toolBack closes the
     * screen without asking for confirmation.
     */
    @BindView(R.id.gensee_down)
    View gensee_down;
    @BindView(R.id.top_framelayout)
    FrameLayout topFrameLayout;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager pager;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.fell)
    View fell;
    @BindView(R.id.evaluate)
    ImageView evaluate;
    private PopEvaluateTypeChoose pop;
    @BindView(R.id.vote_framelayout)
    FrameLayout vote_framelayout;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.previous)
    TextView previous;
    /**
     * Session description from the intent. Its source value selects the flow (the code's own
     * comments mark 4 playback, 5 live, 6 public-lesson playback and 7 public-lesson live), and
     * its number and token are filled in before live playback.
     */
    private GenseeBean genseeBean;

    private Player mPlayer;
    private QaFragment mQaFragment;
    private VodQaFragment mVodQaFragment;
    private ChatFragment mChatFragment;
    private VoteFragment mVoteFragment;
    private VodChatFragment mVodChatFragment;
    private LiveDocFragment mLiveDocFragment;
    private VideoFragment mVideoFragment;
    private VODPlayer mVodPlayer;
    private VodDocFragment mVodDocFragment;
    private VodFragment mVodFragment;
    private VodSite vodSite;
    /**
     * Id of the server log record returned by the start-of-play log call; 0 means there is none,
     * and saveLog then skips reporting.
     */
    private int logId;
    /**
     * Millisecond timestamp set by startLog when a document fragment reports play; saveLog resets
     * it to 0 so each play span is reported once.
     */
    private long startTime;

    /**
     * Message what code shared by every countdown tick, so removeMessages(COUNT_DOWN) cancels the
     * whole chain.
     */
    private int COUNT_DOWN = 10;
    /**
     * Ticks once per second with msg.obj holding the remaining seconds. The (long) cast in
     * handleMessage needs a boxed Long, which is why callers post 0L or a long value and never an
     * Integer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN) {
                long value = (long) msg.obj;
                // Zero or negative remaining time means the lesson has begun, so the overlay hides
                // and the network check and playback start.
                if (value <= 0) {
                    gensee_down.setVisibility(View.GONE);
                    netWorkPlay();
                } else {
                    gensee_down.setVisibility(View.VISIBLE);
                    // Splits the remaining seconds into days, hours, minutes and seconds. For
                    // example, 90061 gives 1 day (86400); the 3661 left gives 1 hour, then 1
                    // minute and 1 second.
                    int day = (int) (value / 86400);
                    int hour = (int) ((value - 86400 * day) / 3600);
                    int minute = (int) ((value - 86400 * day - 3600 * hour) / 60);
                    long second = value - 86400 * day - 3600 * hour - 60 * minute;
                    end.setText(String.format("%1$s天%2$s小时%3$s分%4$s秒", day, hour, minute, second));
                    // Posts the next tick with one second less, so the chain ends by itself at
                    // zero unless removeMessages cancels it first.
                    Message message = Message.obtain();
                    message.what = COUNT_DOWN;
                    message.obj = value - 1;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };
    /**
     * The single network-warning dialog, kept so that changeNetWork can dismiss it before showing
     * another.
     */
    private TitleDialog dialog;

    @Override
    public int getContentView() {
        return R.layout.activity_gensee_live;
    }

    @Override
    public void init() {
        //防止屏幕休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Consumes every touch on the countdown overlay so the views underneath cannot be used
        // until it hides.
        gensee_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Guests get a nickname and numeric user id built from the current time, parsed as an
        // integer from DateUtil's "Hms" format.
        genseeBean = (GenseeBean) getIntent().getSerializableExtra("data");
        int num = Integer.valueOf(DateUtil.DateToString(new Date(), "Hms"));
        genseeBean.setNickName(isLogin() ? user.getShowName() : "游客" + num);
        genseeBean.setUserId(isLogin() ? user.getId() : num);
        frequency.setSelected(true);
        pop = new PopEvaluateTypeChoose(this, getRootView(), new BasePopupWindow.OnPopClickListener<ArrayList<EvaluateBean>>() {
            @Override
            public void dismiss() {

            }

            @Override
            public void show() {

            }

            @Override
            public void onItemClick(int position, ArrayList<EvaluateBean> data) {
                // Reads the four ratings by index, so the popup's list must hold at least four
                // entries in this order.
                int performance = data.get(0).level;
                int content = data.get(1).level;
                int materials = data.get(2).level;
                int degree = data.get(3).level;
                service.stuVideoGrade(genseeBean.getVideoId(), Constant.SUBJECT_CODE, "", performance, content, materials, degree, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Object object) {
                        // A successful grade hides the evaluate button, so the lesson can be rated
                        // only once from this screen.
                        evaluate.setVisibility(View.GONE);
                        toast("评价成功");
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
            }
        });
        initView();
        // The "fell" view is shown only while the first tab is selected.
        tablayout.setSimpleViewPager(pager, new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object tab, int position) {
                if (position == 0) {
                    fell.setVisibility(View.VISIBLE);
                } else {
                    fell.setVisibility(View.GONE);
                }
            }
        });
        // These three tabs fix the page count: ViewPagerAdapter.getCount and the offscreen limit
        // in startPlay both read getTabCount.
        tablayout.addCustomTab("讲师");
        tablayout.addCustomTab("聊天");
        tablayout.addCustomTab("问答");
        // Playback starts only after the storage permission is granted; refusing it closes the
        // screen.
        PermissionUtil.setWritePermission("权限提醒", "“" + getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，否则无法观看直播", this, new OnPermissionListener() {
            @Override
            public void success() {
                if (isLogin()) {
                    // Logged-in users see the evaluate button only if the server says they have
                    // not rated this video yet; guests always see it.
                    service.stuVideoGradeLoadlog(genseeBean.getVideoId(), Constant.SUBJECT_CODE, "", new RetrofitObserver<GradeBean>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(GradeBean bean) {
                            if (bean.isAppraised()) {
                                evaluate.setVisibility(View.GONE);
                            } else {
                                evaluate.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    evaluate.setVisibility(View.VISIBLE);
                }
                // Public live lessons (source 7) first run the countdown, which calls netWorkPlay
                // itself when it reaches zero.
                if (genseeBean.getSource() == 7) {
                    initCountDown();
                } else {
                    netWorkPlay();
                }
            }

            @Override
            public void fail() {
                finish();
            }
        });
        // Later network changes arrive as "NetWorkChange" events in onEventBusMain.
        registerNetReceiver();
    }

    /**
     * Decides whether playback may go on for the given network string. "WIFI" calls play at once
     * with no dialog. The disconnected value shows a dialog whose only button calls stop. Any
     * other value shows the given message with both choices. Any dialog already showing is
     * dismissed first, so only the latest one stays.
     */
    private void changeNetWork(String net, String message, String positive, String negative, final NetWorkListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (net.equals("WIFI")) {
            listener.play();
        } else if (net.equals("未连接")) {
            dialog = new TitleDialog(activity).setMessage("暂无网络。。").setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    listener.stop();
                }
            });
            dialog.show();
        } else {
            dialog = new TitleDialog(activity).setMessage(message).setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    listener.stop();
                }
            }).setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    listener.play();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("NetWorkChange")) {//网络改变
            // Events that arrive after finish has begun are ignored, so no dialog opens on a
            // closing screen.
            if (isFinishing()) {
                return;
            }
            String net = (String) evenBusBean.getData();
            // If a VOD is playing and a live room is also joined, the live dialog shown second
            // dismisses the VOD one, leaving the VOD paused unless the network is WIFI.
            if (mVodDocFragment != null && mVodDocFragment.isPlay()) {//存在视频播放，网络改变
                mVodDocFragment.pause();
                // On "流量播放" the paused VOD plays on; on WIFI that happens at once with no dialog.
                changeNetWork(net, "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                    @Override
                    public void stop() {
                        finish();
                    }

                    @Override
                    public void play() {
                        mVodDocFragment.resume();
                    }
                });
            }
            if (mLiveDocFragment != null && mLiveDocFragment.isJoinSuccess()) {
                // Nothing is paused for a live room, so continuing needs no action; only leaving
                // is handled.
                changeNetWork(net, "请注意！您正在使用流量观看直播！", "继续", "退出", new NetWorkListener() {
                    @Override
                    public void stop() {
                        finish();
                    }

                    @Override
                    public void play() {

                    }
                });
            }
        } else if (evenBusBean.isTag("onConfigurationChanged")) {
            // The event's data says whether the content area goes full screen. The screen flips
            // orientation: it goes landscape when currently portrait and back to portrait
            // otherwise.
            boolean fullScreen = (boolean) evenBusBean.getData();
            if (ScreenUtils.isPortrait(this)) {
                changeScreenView(fullScreen, true);
            } else {
                changeScreenView(fullScreen, false);
            }
        }
    }

    private InitParam getInitParam(GenseeParam genseeParam) {
        //填写参数
        InitParam p = new InitParam();
        // Copies the room fields from the bean. The password becomes the join password, along with
        // the user id, for live rooms, or the VOD password otherwise. This local p shadows the
        // field, which goPlay assigns from the return value.
        p.setDomain(genseeParam.getDomain());
        p.setNumber(genseeParam.getNumber());
        p.setLoginAccount(genseeParam.getLoginAccount());
        p.setLoginPwd(genseeParam.getLoginPwd());
        p.setNickName(genseeParam.getNickName());
        p.setServiceType(genseeParam.getServiceType());
        if (genseeBean.isLive()) {
            p.setJoinPwd(genseeParam.getPwd());
            p.setUserId(genseeParam.getUserId());
        } else
            p.setVodPwd(genseeParam.getPwd());
        return p;
    }

    /**
     * Both helpers do nothing once onDestroy has cleared handler, so network callbacks that arrive
     * after destroy cannot restart the countdown.
     */
    private void sendMessage(Message message) {
        if (handler != null)
            handler.sendMessage(message);
    }

    private void removeMessages(int what) {
        if (handler != null)
            handler.removeMessages(what);
    }

    private void initCountDown() {
        // The previous-lesson button replaces the bean with the latest earlier public lesson, if
        // the server returns one with a room number, and plays it instead of waiting.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.loadLastOpenLesson(genseeBean.getSubjectCode(), new RetrofitObserver<PublicLessonBean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(PublicLessonBean bean) {
                        // A response that arrives after the screen has closed is dropped before it
                        // touches the bean or the views.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        if (bean != null && bean.getZhibo() != null) {
                            genseeBean = bean.updateGenseeBean(genseeBean);
                        }
                        // The bean may already have been updated, but without a room number it
                        // cannot be played, so the user is told there is no earlier lesson.
                        if (bean == null || bean.getZhibo() == null || TextUtils.isEmpty(genseeBean.getNumber())) {
                            new TitleDialog(activity).setMessage("暂无往期直播").setPositiveButton("确认", null).setCancelableOutside(false).show();
                        } else {
                            // The countdown stops only when an earlier lesson is played instead.
                            removeMessages(COUNT_DOWN);
                            // Any VOD already playing is paused before netWorkPlay starts the
                            // replacement lesson.
                            gensee_down.setVisibility(View.GONE);
                            if (mVodDocFragment != null && mVodDocFragment.isPlay()) {
                                mVodDocFragment.pause();
                            }
                            netWorkPlay();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
            }
        });
        // Fetches the seconds left before the lesson starts and feeds them to the handler. With no
        // data it posts 0L, so the first tick ends the countdown and playback begins at once.
        service.getLiveDiffSecond(genseeBean.getTcId(), new RetrofitObserver<LiveDiffSecondBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(LiveDiffSecondBean bean) {
                if (bean == null) {
                    Message message = Message.obtain();
                    message.what = COUNT_DOWN;
                    message.obj = 0L;
                    sendMessage(message);
                } else {
                    if (bean.getZhibo() == null) {
                        start.setText("未知");
                    } else {
                        start.setText(bean.getZhibo().getOpenLessonTimeStr());
                    }
                    Message message = Message.obtain();
                    message.what = COUNT_DOWN;
                    message.obj = bean.getRestTime();
                    sendMessage(message);
                }
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    /**
     * Entry point to playback after the network check. Live public lessons and other live lessons
     * fetch room credentials from different endpoints, while recorded lessons already carry what
     * they need and go straight to startPlay.
     */
    private void netWorkPlay() {
        changeNetWork(NetUtil.GetNetworkType(context), "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
            @Override
            public void stop() {
                GenseeLiveActivity.this.finish();
            }

            @Override
            public void play() {
                if (genseeBean.isLive()) {
                    if (genseeBean.getSource() == 7) {//公开课直播
                        getPublicLiveData();
                    } else {
                        getLiveData();
                    }
                } else {
                    startPlay();
                }
            }
        });
    }

    //初始化
    private void initView() {
        //投票层级优先级比文档的高
        vote_framelayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // One Player is shared by the vote, video, chat, question and live-document fragments, and
        // one VODPlayer by the VOD and VOD-document fragments, so every view of a session follows
        // the same player.
        mPlayer = new Player();
        mVoteFragment = new VoteFragment();
        // The vote layer shows above the document area only while VoteFragment reports it visible,
        // and its touch listener keeps touches from reaching the document beneath.
        mVoteFragment.setmPlayer(mPlayer, new VoteFragment.OnVisibilityListener() {
            @Override
            public void visibility(boolean visibility) {
                if (visibility)
                    vote_framelayout.setVisibility(View.VISIBLE);
                else
                    vote_framelayout.setVisibility(View.GONE);
            }
        });
        mLiveDocFragment = new LiveDocFragment();
        // Document play and pause bracket each watch span: play records startTime, pause reports
        // the elapsed seconds through saveLog, and exit goes through toolBack's back-handling
        // order.
        mLiveDocFragment.setOnExitListener(new DocFragment.OnPlayListener() {
            @Override
            public void pause() {
                saveLog();
            }

            @Override
            public void play() {
                startLog();
            }

            @Override
            public void exit() {
                toolBack();
            }
        });
        mLiveDocFragment.setTitle(genseeBean.getStr());
        mVideoFragment = new VideoFragment();
        mChatFragment = new ChatFragment();
        mQaFragment = new QaFragment();
        mVideoFragment.setmPlayer(mPlayer);
        mChatFragment.setmPlayer(mPlayer);
        mQaFragment.setmPlayer(mPlayer);
        mLiveDocFragment.setPlayer(mPlayer);
        mVodPlayer = new VODPlayer();
        mVodDocFragment = new VodDocFragment();
        mVodDocFragment.setOnExitListener(new DocFragment.OnPlayListener() {
            @Override
            public void pause() {
                saveLog();
            }

            @Override
            public void play() {
                startLog();
            }

            @Override
            public void exit() {
                toolBack();
            }
        });
        mVodDocFragment.setTitle(genseeBean.getStr());
        mVodFragment = new VodFragment();
        mVodChatFragment = new VodChatFragment();
        mVodQaFragment = new VodQaFragment();
        mVodFragment.setmVodPlayer(mVodPlayer);
        mVodDocFragment.setVodPlayer(mVodPlayer);
        // Both document fragments go into the same container, hidden; showFragment later reveals
        // the one matching isLive. commitAllowingStateLoss lets this run even after the activity
        // state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.top_framelayout, mLiveDocFragment);
        transaction.add(R.id.vote_framelayout, mVoteFragment);
        transaction.add(R.id.top_framelayout, mVodDocFragment);
        transaction.hide(mLiveDocFragment);
        transaction.hide(mVodDocFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the live or VOD document fragment and hides the other one, following isLive.
     */
    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (genseeBean.isLive()) {
            transaction.show(mLiveDocFragment);
            transaction.hide(mVodDocFragment);
        } else {
            transaction.show(mVodDocFragment);
            transaction.hide(mLiveDocFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    //获取公开课直播的直播数据
    private void getPublicLiveData() {
        // Playback needs both a third-party number and a passport, which become the bean's room
        // number and token before startPlay; if either is missing, a toast is shown and the flow
        // stops here.
        RetrofitService.getInstance().loadOpenLive(genseeBean.getTcId(), new RetrofitObserver<GenseeBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(GenseeBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.getThirdNo()) || TextUtils.isEmpty(bean.getPassport())) {
                    toast("直播不存在");
                } else {
                    genseeBean.setNumber(bean.getThirdNo());
                    genseeBean.setToken(bean.getPassport());
                    startPlay();
                }
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    //获取直播数据
    private void getLiveData() {
        // Same handling as getPublicLiveData, but through the regular live endpoint on the shared
        // service.
        service.loadLive(genseeBean.getTcId(), new RetrofitObserver<GenseeBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(GenseeBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.getThirdNo()) || TextUtils.isEmpty(bean.getPassport())) {
                    toast("直播不存在");
                } else {
                    genseeBean.setNumber(bean.getThirdNo());
                    genseeBean.setToken(bean.getPassport());
                    startPlay();
                }
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    //更新上课进度
    private void startPlay() {
        // A response that arrives after the screen has closed does nothing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The adapter is set here rather than in init, so the tab pages are created only when
        // playback is about to start; an offscreen limit equal to the tab count keeps all three
        // pages alive.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        int source = genseeBean.getSource();
        // Each source reports the start of viewing to its own log endpoint. ObserverCall then
        // calls goPlay from both onSucess and onFailure, so a failed log request still leads to
        // playback.
        switch (source) {
            case 5://直播
                service.logLive(genseeBean.getTcId(), genseeBean.getPlanId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
            case 6://公开课点播
                service.logOpenPlayback(genseeBean.getTcId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
            case 7://公开课直播
                service.logOpenLive(genseeBean.getTcId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
            default:
                service.logPlayback(genseeBean.getTcId(), genseeBean.getPlanId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
        }
    }

    /**
     * Reports the seconds watched since startLog; for example, a span started 125,500 ms ago
     * reports 125. It returns early without a log id or a running span. Clearing startTime means a
     * repeat call, such as from onDestroy after a pause, does not report the same span twice.
     */
    private void saveLog() {
        if (logId == 0 || startTime == 0) {
            return;
        }
        int time = (int) (System.currentTimeMillis() - startTime) / 1000;
        startTime = 0;
        // Public lessons (sources 6 and 7) use the open-lesson refresh endpoint, and all other
        // sources use the regular one.
        int source = genseeBean.getSource();
        switch (source) {
            case 6://公开课点播
            case 7://公开课直播
                service.logRefreshopen(logId, time);
                break;
            default:
                service.logRefresh(logId, time);
                break;
        }
    }

    private void startLog() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Only for logged-in users on playback sources 4 and 6, marks the lesson as played with
     * position 0; other sources send nothing.
     */
    private void learningRate() {
        if (genseeBean == null || !isLogin()) {
            return;
        }
        int source = genseeBean.getSource();
        switch (source) {
            case 4://回放
                service.zhiboSignLog(genseeBean.getTcId(), 0, genseeBean.getPlanId(), "Playback");
                break;
            case 6://公开课点播
                service.zhiboSignLog(genseeBean.getTcId(), 0, genseeBean.getPlanId(), "Playback");
                break;
        }
    }

    /**
     * Final startup step, reached from ObserverCall once the start-of-play log call has returned.
     */
    private void goPlay() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        showFragment();
        //填写参数
        p = getInitParam(genseeBean);
        // Live rooms are joined through the document fragment. Recorded lessons are resolved
        // through VodSite: its onVodObject callback hands the id to the document, chat and
        // question fragments, and its history callbacks fill chat and questions.
        if (genseeBean.isLive()) {
            mLiveDocFragment.setTitle(genseeBean.getStr());
            mLiveDocFragment.join(p);
        } else {
            mVodDocFragment.setTitle(genseeBean.getStr());
            //初始化点播
            VodSite.init(context, null);
            vodSite = new VodSite(context);
            vodSite.setVodListener(new GenseeVodListener(activity) {
                @Override
                public void onChatHistory(String vodId, List<ChatMsg> chat, int pos, boolean more) {
                    mVodChatFragment.onChatHistory(vodId, chat, pos, more);
                }

                @Override
                public void onQaHistory(String vodId, List<QAMsg> qa, int pos, boolean more) {
                    mVodQaFragment.onQaHistory(vodId, qa, pos, more);
                }

                @Override
                public void onVodObject(String id) {
                    mVodDocFragment.play(id, "");
                    mVodChatFragment.play(vodSite, id);
                    mVodQaFragment.play(vodSite, id);
                }
            });
            vodSite.getVodObject(p);
        }
        //获取登录状态，用来控制暂停播放
        loginTimer(new LoginTimerCall() {
            // The login timer's callback pauses both players whatever login state it reports.
            @Override
            public void login(boolean isLogin) {
                pausePlayer();
            }
        });
        learningRate();
    }

    @OnClick({R.id.frequency, R.id.evaluate})
    public void onClick(View view) {
        // The frequency toggle sends the current selected state to both players and then flips it,
        // so each click alternates the value passed.
        switch (view.getId()) {
            case R.id.frequency:
                if (mVodPlayer != null) {
                    mVodPlayer.videoSet(frequency.isSelected(), null);
                }
                if (mPlayer != null) {
                    mPlayer.videoSet(frequency.isSelected());
                }
                frequency.setSelected(!frequency.isSelected());
                break;
            case R.id.evaluate:
                pop.show();
                break;
        }
    }

    @Override
    public boolean loginFinish() {
        return false;
    }


    /**
     * Asks for confirmation before closing. Only the confirm button finishes the screen, and
     * tapping outside does not dismiss the dialog.
     */
    private void dialogLeave() {
        new TitleDialog(this)
                .setTitle("提示").setMessage("确定离开")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelableOutside(false).show();
    }

    /**
     * 横屏切换时候的画面处理
     */
    private void changeScreenView(boolean isContent, boolean isLandscape) {
        // In landscape with isContent true, it hides the video view and the lower content area,
        // leaving the document area. With isContent false, it pauses the document and hides the
        // top area, leaving the tab content. Portrait restores both areas, makes the video view
        // visible and resumes the document.
        if (isLandscape) {
            tablayout.setVisibility(View.GONE);
            if (isContent) {//隐藏视屏操作
                if (genseeBean.isLive()) {
                    if (mVideoFragment != null)
                        mVideoFragment.setVideoViewVisible(false);
                } else {
                    if (mVodFragment != null)
                        mVodFragment.setVideoViewVisible(false);
                }
                content.setVisibility(View.GONE);
            } else {//隐藏文档播放
                if (genseeBean.isLive()) {
                    if (mLiveDocFragment != null)
                        mLiveDocFragment.pauseDoc();
                } else {
                    if (mVodDocFragment != null)
                        mVodDocFragment.pauseDoc();
                }
                topFrameLayout.setVisibility(View.GONE);
            }
            ScreenUtils.setLandscape(this);
        } else {//竖屏
            tablayout.setVisibility(View.VISIBLE);
            if (genseeBean.isLive()) {
                if (mVideoFragment != null)
                    mVideoFragment.setVideoViewVisible(true);
                if (mLiveDocFragment != null)
                    mLiveDocFragment.resumeDoc();
            } else {
                if (mVodFragment != null)
                    mVodFragment.setVideoViewVisible(true);
                if (mVodDocFragment != null)
                    mVodDocFragment.resumeDoc();
            }
            content.setVisibility(View.VISIBLE);
            topFrameLayout.setVisibility(View.VISIBLE);
            ScreenUtils.setPortrait(this);
        }
    }

    @Override
    public void toolBack() {
        // Back handling in priority order: leave landscape first, then close the vote layer, then
        // exit directly while the countdown shows, and otherwise ask for confirmation.
        if (ScreenUtils.isLandscape(this)) {
            changeScreenView(false, false);
            ScreenUtils.setPortrait(this);
        } else if (vote_framelayout.getVisibility() == View.VISIBLE) {//弹题界面显示时候，需要退出这个
            vote_framelayout.setVisibility(View.GONE);
        } else if (gensee_down.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            dialogLeave();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the players, stops the countdown and clears handler so late posts are ignored,
        // then flushes any open watch span through saveLog.
        releasePlayer();
        removeMessages(COUNT_DOWN);
        handler = null;
        saveLog();
        super.onDestroy();
    }

    /**
     * 暂停播放
     */
    private void pausePlayer() {
        // Pauses both document fragments whichever mode is active, since both always exist after
        // initView.
        if (mLiveDocFragment != null) {
            mLiveDocFragment.pauseDoc();
        }
        if (mVodDocFragment != null) {
            mVodDocFragment.pause();
        }
    }

    private void releasePlayer() {
        if (mLiveDocFragment != null) {
            mLiveDocFragment.release();
        }
        if (mVodDocFragment != null) {
            mVodDocFragment.release();
        }
    }

    /**
     * Maps each tab to the live or VOD fragment for the same role, chosen by isLive; positions
     * beyond the third return an empty Fragment.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (genseeBean.isLive()) {
                        return mVideoFragment;
                    } else {
                        return mVodFragment;
                    }
                case 1:
                    if (genseeBean.isLive()) {
                        return mChatFragment;
                    } else {
                        return mVodChatFragment;
                    }
                case 2:
                    if (genseeBean.isLive()) {
                        return mQaFragment;
                    } else {
                        return mVodQaFragment;
                    }
            }
            return new Fragment();
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }

    /**
     * Callback for the start-of-play log requests in startPlay. It keeps the returned id, which
     * saveLog reports against, and continues to goPlay on both success and failure.
     */
    private class ObserverCall extends RetrofitObserver<LogBean> {

        public ObserverCall(RetrofitExampleInterface rei, boolean t) {
            super(rei, t);
        }

        @Override
        public void onSucess(LogBean object) {
            // A record flagged as over leaves logId unchanged, so saveLog reports against an
            // earlier id or skips reporting if none was set.
            if (!object.isOver()) {
                logId = object.getId();
            }
            goPlay();
        }

        @Override
        public void onFailure(String error) {
            goPlay();
        }
    }
}
