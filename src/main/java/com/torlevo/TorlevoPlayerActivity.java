/*
 * Plays one course video at a time in a Polyv video view, with a flattened course catalog for
 * picking entries and auto-advancing to the next one. init wires the overlays and player listeners
 * first, then initTorlevo reads the "source" and "data" extras, loads the catalog, and either
 * plays a cached download directly or, after a network-type check, fetches video details online.
 * The online path runs startOnlinePlay, then isFree with its optional access check, then toPlay,
 * which sends a learning-log request whose ObserverCall result finally calls play; the local path
 * calls play straight from startLocalityPlay. torlevoBean, torlevoDownloadInfo, torlevoBeans and
 * position form the shared playback state that catalog taps, the completion countdown and nextPlay
 * all rewrite. Watch time is tracked through startTime and logId, opened when playback starts and
 * flushed by saveLog on pause, completion, a switch to a local video and destroy.
 */
package com.torlevo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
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
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.torlevo.player.TorlevoPlayerAnswerView;
import com.torlevo.player.TorlevoPlayerAudioCoverView;
import com.torlevo.player.TorlevoPlayerAuditionView;
import com.torlevo.player.TorlevoPlayerLightView;
import com.torlevo.player.TorlevoPlayerMediaController;
import com.torlevo.player.TorlevoPlayerPreviewView;
import com.torlevo.player.TorlevoPlayerProgressView;
import com.torlevo.player.TorlevoPlayerVolumeView;
import com.torlevo.util.MediaControllerListener;
import com.torlevo.util.TorlevoDownLoadUtils;
import com.torlevo.util.TorlevoErrorMessageUtils;
import com.torlevo.util.TorlevoParameterUtils;
import com.torlevo.util.TorlevoScreenUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LogBean;
import com.ralvario.bean.OfflineCurriculumBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.bean.VideoCatalogBean;
import com.ralvario.curriculum.adapter.VideoCatalogExpandableAdapter;
import com.ralvario.interfaces.NetWorkListener;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.manager.LogManager;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.activity.MyDownloadActivity;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.NetUtil;
import com.ralvario.utils.PermissionUtil;
import com.ralvario.widget.TimerUtil;
import com.ralvario.widget.popupwindow.PopQuestionNote;

import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 播放界面
 * <p>
 * Torlevo
 */
public class TorlevoPlayerActivity extends BaseActivity implements MediaControllerListener {

    //视频
    @BindView((R.id.torlevo_video_view))
    PolyvVideoView videoView;
    //标题名字
    @BindView(R.id.torlevo_title)
    TextView title;
    //时间
    @BindView(R.id.torlevo_time)
    TextView time;
    //老师
    @BindView(R.id.torlevo_teacher)
    TextView teacher;
    /**
     * Seek indicator for horizontal swipe gestures; its maximum is set from the video duration in
     * onPrepared and reset by play before each new video.
     */
    @BindView(R.id.torlevo_player_progress_view)
    TorlevoPlayerProgressView progressView;
    /**
     * Brightness indicator driven by the left-side vertical gestures, which move brightness in
     * steps of 5.
     */
    @BindView(R.id.torlevo_player_light_view)
    TorlevoPlayerLightView lightView;
    /**
     * Volume indicator driven by the right-side vertical gestures, which move volume in steps of
     * 10.
     */
    @BindView(R.id.torlevo_player_volume_view)
    TorlevoPlayerVolumeView volumeView;
    /**
     * Handed to the video view as its buffering indicator in findIdAndNew; play hides it when a
     * new video is loaded.
     */
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Start overlay that is hidden when a new video loads and shown again with the finished vid on
     * completion; its start callback sets the same vid on the video view again.
     */
    @BindView(R.id.torlevo_player_first_start_view)
    TorlevoPlayerPreviewView firstStartView;
    @BindView(R.id.torlevo_player_audition_view)
    TorlevoPlayerAuditionView auditionView;
    /**
     * Receives question events of type 0 and answer tips from the video view; questionView and
     * auditionView both get the video view in findIdAndNew.
     */
    @BindView(R.id.torlevo_player_question_view)
    TorlevoPlayerAnswerView questionView;
    /**
     * Cover animation runs while playing and stops on pause or completion; play hides it when the
     * player's priority mode is "video".
     */
    @BindView(R.id.torlevo_cover_view)
    TorlevoPlayerAudioCoverView coverView;
    @BindView(R.id.torlevo_player_media_controller)
    TorlevoPlayerMediaController mediaController;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    /**
     * Anchor view passed to PopQuestionNote, which shows the note and question popups.
     */
    @BindView(R.id.practice)
    View practice;
    /**
     * Error panel shown by showErrorView from both error listeners and hidden again by the retry
     * button.
     */
    @BindView(R.id.video_error_layout)
    LinearLayout videoErrorLayout;
    @BindView(R.id.video_error_content)
    TextView videoErrorContent;
    @BindView(R.id.video_error_retry)
    TextView videoErrorRetry;

    /**
     * Detail record of the video being played; play reads the vid from it, so it must be set
     * before play runs. It stays null until a local download record is found or toPlay stores the
     * online one.
     */
    private TorlevoDownloadInfo torlevoDownloadInfo;
    /**
     * Current catalog entry, taken from the "data" extra and replaced by catalog taps, nextPlay
     * for local entries and toPlay for online ones.
     */
    private TorlevoBean torlevoBean;
    /**
     * Leaf entries of the catalog in display order, built by addTorlevoBeans; nextPlay walks it
     * and wraps around at the end.
     */
    private ArrayList<TorlevoBean> torlevoBeans;
    private VideoCatalogExpandableAdapter adapter;

    /**
     * Note and question popup, created in initView and fed activity results from onActivityResult.
     */
    private PopQuestionNote questionNote;
    //快进位置
    private int fastForwardPos = 0;
    //是否播放过
    private boolean isPlay = false;

    private TimerUtil timerUtil;

    /**
     * Auto-next dialog, created on the first countdown tick and reused for later ticks by updating
     * its message; clearNext sets it to null so the next countdown builds a new one.
     */
    private TitleDialog nextDialog;

    /**
     * Length of the auto-next countdown in seconds, passed to TimerUtil.down.
     */
    private int timeNumber = 10;
    /**
     * Index of the current entry in torlevoBeans.
     */
    private int position;
    /**
     * Formatted with the seconds left on each tick, e.g. 7 gives "7秒后自动播放下一节".
     */
    private String nextString = "%s秒后自动播放下一节";
    //区别视频播放哪个页面
    private int source = TorlevoParameterUtils.SOURCE_COURSE;

    @Override
    public int getContentView() {
        return R.layout.activity_torlevo_player;
    }

    /**
     * Order matters: findIdAndNew and initView attach the controller, overlays and listeners
     * before initTorlevo, because initTorlevo can call play at once when a local download exists.
     */
    @Override
    public void init() {
        timerUtil = new TimerUtil();
        findIdAndNew();
        initView();
        TorlevoScreenUtils.generateHeight16_9(this);
        registerNetReceiver();
        firstStartView.setMediaControllerListener(this);
        mediaController.setMediaControllerListener(this);
        initTorlevo();
    }

    /**
     * Chooses between cached and online playback for the video passed in the intent; source
     * defaults to SOURCE_COURSE when the extra is absent.
     */
    private void initTorlevo() {
        source = getIntent().getIntExtra("source", TorlevoParameterUtils.SOURCE_COURSE);
        torlevoBean = (TorlevoBean) getIntent().getSerializableExtra("data");

        // A missing "data" extra is replaced by an empty bean so the getters below and in
        // loadVideoTree do not hit null.
        if (torlevoBean == null) {
            torlevoBean = new TorlevoBean();
        }
        torlevoBeans = new ArrayList<>();

        int videoId = torlevoBean.getVideoId();

        // The catalog is requested before playback starts; online it arrives asynchronously, so
        // torlevoBeans and position may still be empty while the first video is being prepared.
        loadVideoTree();

        // A stored download record for this videoId means the video is cached, so it plays locally
        // without the network dialog.
        torlevoDownloadInfo = TorlevoDownInfoHelper.getInstance().query(videoId);
        if (torlevoDownloadInfo == null) {
            // On WIFI changeNetWork calls play() at once; with no connection it only offers exit;
            // on any other network type the user chooses between mobile-data playback and leaving
            // the activity.
            changeNetWork(NetUtil.GetNetworkType(context), "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                @Override
                public void play() {
                    startOnlinePlay(torlevoBean);
                }

                @Override
                public void stop() {
                    finish();
                }
            });
        } else {
            startLocalityPlay();
        }
    }

    /**
     * 启动在线播放
     */
    private void startOnlinePlay(TorlevoBean torlevoBean) {
        // Shows the progress indicator until the detail request answers, then hands the first
        // detail record to isFree; on failure it only toasts the message.
        showProgress();
        TorlevoDownLoadUtils.getDetailsInfo(torlevoBean.getTcId(), torlevoBean.getVideoId(), new TorlevoDownLoadUtils.OnDetailsListener() {
            @Override
            public void success(ArrayList<TorlevoDownloadInfo> list) {
                TorlevoDownloadInfo info = list.get(0);
                // A parentCode of 0 marks the entry as free, which makes isFree skip the access
                // check.
                if (info.getParentCode() == 0) {
                    torlevoBean.setFree(true);
                }
                // The detail record's accessId is passed as the vid argument used for the access
                // check, and isStuSpecial picks which refusal message is shown.
                isFree(torlevoBean, info, info.getAccessId(), info.isStuSpecial());
                // Runs right after isFree returns, not after the access check finishes.
                loadQuestionNote();
                hideProgress();
            }

            @Override
            public void fail(String message) {
                toast(message);
                hideProgress();
            }


        });
    }

    /**
     * 启动本地缓存播放
     */
    private void startLocalityPlay() {
        // Plays the cached video described by torlevoDownloadInfo; callers assign that field
        // before calling.
        if (torlevoDownloadInfo == null) {
            return;
        }

        // The download button is hidden because this video is already stored locally.
        mediaController.getPort_download().setVisibility(View.GONE);
        // Flushes the watch time of the previous video before logId is cleared. Local play never
        // gets a server log id, so saveLog does nothing until an online video sets a new logId.
        saveLog();
        logId = 0;

        time.setText(DateUtil.generateTime(torlevoDownloadInfo.getDuration()));
        title.setText(torlevoDownloadInfo.getTitle());
        teacher.setText("讲师：" + torlevoDownloadInfo.getTeacher());

        play();
    }

    /**
     * Counts timeNumber seconds on the computation scheduler, so every dialog update and the final
     * nextPlay are posted back with runOnUiThread.
     */
    private void startCountDownTimer() {
        if (timerUtil == null) {
            timerUtil = new TimerUtil();
        }
        timerUtil.down(timeNumber, Schedulers.computation(), new TimerUtil.OnTimeElapseListener() {

            @Override
            public void onChanged(int hour, int minute, int second, final int secondsLeft) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks can arrive after the activity starts finishing, so the dialog is
                        // only touched while it is still alive.
                        if (!isFinishing() && !isDestroyed()) {
                            if (nextDialog == null) {
                                nextDialog = new TitleDialog(activity)
                                        .setMessage(String.format(nextString, secondsLeft))
                                        .setPositiveButton("播放", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                nextPlay();
                                                // nextPlay already calls clearNext, which stops the
                                                // timer; this second stop has no further effect.
                                                stopCountDownTimer();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                stopCountDownTimer();
                                                // Cancelling keeps the finished video at its start,
                                                // which the completion handler already sought to.
                                                videoView.seekTo(0);
                                            }
                                        });
                                // Outside taps cannot close the dialog, so the countdown ends only
                                // through a button or onEnd.
                                nextDialog.setCancelableOutside(false);
                            } else {
                                nextDialog.getMsg().setText(String.format(nextString, secondsLeft));
                            }
                            if (!nextDialog.isShowing()) {
                                nextDialog.show();
                            }
                        }
                    }
                });

            }

            @Override
            public void onEnd() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nextPlay();
                    }
                });

            }
        });
    }

    private void stopCountDownTimer() {
        if (timerUtil != null) {
            timerUtil.destroy();
        }
    }

    /**
     * 加载目录树
     */
    private void loadVideoTree() {
        adapter = new VideoCatalogExpandableAdapter(this);
        adapter.setPlayListener(new VideoCatalogExpandableAdapter.OnPlayListener() {
            // A tapped entry becomes current, position moves to its first match in torlevoBeans,
            // and any pending auto-next countdown is cancelled before switching.
            @Override
            public void play(TorlevoBean torlevoBeanTemp) {
                torlevoBean = torlevoBeanTemp;
                for (int i = 0; i < torlevoBeans.size(); i++) {
                    if (torlevoBeans.get(i).getVideoId() == torlevoBean.getVideoId()) {
                        position = i;
                        break;
                    }
                }
                clearNext();

                //如果未下载且无网路，则提示
                TorlevoDownloadInfo torlevoDownloadInfo = TorlevoDownInfoHelper.getInstance().query(torlevoBeanTemp.getVideoId());
                // An entry that is not downloaded cannot play offline, so the tap only toasts and
                // the current video keeps playing.
                if (torlevoDownloadInfo == null && !NetUtil.isNetworkConnected(context)) {
                    toast("该视频未下载");
                    return;
                }

                // The current video is stopped before either path loads the new one.
                videoView.onActivityStop();
                if (torlevoDownloadInfo == null) {
                    //列表点击播放
                    startOnlinePlay(torlevoBeanTemp);
                } else {
                    // The local variable shadows the field, so the field is assigned explicitly
                    // before startLocalityPlay reads it.
                    TorlevoPlayerActivity.this.torlevoDownloadInfo = torlevoDownloadInfo;
                    startLocalityPlay();
                }
            }
        });
        recycler.setAdapter(adapter);

        //取出课程树
        final OfflineCurriculumBean curriculumBean = OfflineCurriculumInfoHelper.getInstance().query(torlevoBean.getTcId());

        if (NetUtil.isNetworkConnected(this)) {
            service.loadVideoTree(torlevoBean.getTcId(), new RetrofitObserver<ArrayList<VideoCatalogBean>>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(ArrayList<VideoCatalogBean> data) {
                    if (curriculumBean != null) {
                        String json = GsonUtils.toJson(data);
                        // The cached catalog is rewritten only when the serialized server tree
                        // differs from the stored JSON, so unchanged trees cause no database
                        // update.
                        if (!json.equals(curriculumBean.getCatalogJson())) {
                            curriculumBean.setCatalogJson(json);
                            OfflineCurriculumInfoHelper.getInstance().update(curriculumBean);
                        }
                    }
                    if (data == null || data.size() == 0) {
                        emp.showNoData();
                    } else {
                        emp.hideNoData();
                    }
                    // Clearing first keeps repeated loads, such as the reload after a payment
                    // event, from appending duplicate entries.
                    torlevoBeans.clear();
                    addTorlevoBeans(data == null ? new ArrayList<VideoCatalogBean>() : data);
                    adapter.notifyDataSetChanged(data);
                }
            });
        } else {
            // Offline the cached tree is the only source; a missing cache gives an empty list and
            // the no-data view.
            if (curriculumBean == null || curriculumBean.getVideoCatalogBeans().size() == 0) {
                emp.showNoData();
            } else {
                emp.hideNoData();
            }
            torlevoBeans.clear();
            addTorlevoBeans(curriculumBean == null ? new ArrayList<VideoCatalogBean>() : curriculumBean.getVideoCatalogBeans());
            adapter.notifyDataSetChanged(curriculumBean == null ? new ArrayList<VideoCatalogBean>() : curriculumBean.getVideoCatalogBeans());
        }
    }

    /**
     * Flattens the catalog tree depth-first into torlevoBeans. Only nodes without children are
     * added; branch nodes are only descended into. position becomes the index of the current
     * video. Example: chapters [A:[v1,v2], B:[v3]] with current v3 give the list [v1,v2,v3] and
     * position 2.
     */
    private void addTorlevoBeans(ArrayList<VideoCatalogBean> data) {
        for (int i = 0; i < data.size(); i++) {
            VideoCatalogBean videoCatalogBean = data.get(i);
            // getChildren() must return a list, since only its size decides between a leaf and a
            // branch.
            if (videoCatalogBean.getChildren().size() == 0) {
                // If the current videoId occurs more than once, the last occurrence sets position.
                if (torlevoBean.getVideoId() == videoCatalogBean.getVideoId()) {
                    position = torlevoBeans.size();
                }
                torlevoBeans.add(videoCatalogBean);
            } else {
                addTorlevoBeans(videoCatalogBean.getChildren());
            }
        }
    }

    /**
     * Network prompt; changeNetWork dismisses a showing one before creating another, so at most
     * one is visible.
     */
    private TitleDialog dialog;

    /**
     * Branches on the network type string: "WIFI" calls play() immediately, "未连接" shows a
     * no-network dialog whose only button calls stop(), and any other value shows content with a
     * button for each path. Neither dialog action runs until the user presses a button.
     */
    private void changeNetWork(String netWorkType, String content, String s, String s1, NetWorkListener linstener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (netWorkType.equals("WIFI")) {
            linstener.play();
        } else if (netWorkType.equals("未连接")) {
            dialog = new TitleDialog(activity)
                    .setMessage("暂无网络。。")
                    .setNegativeButton(s1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.stop();
                        }
                    });
            dialog.show();
        } else {
            dialog = new TitleDialog(activity)
                    .setMessage(content)
                    .setNegativeButton(s1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.stop();
                        }
                    })
                    .setPositiveButton(s, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linstener.play();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Handles three event tags: a network change while streaming, a payment result, and a request
     * to close the player.
     */
    @Override
    public void onEventBusMain(EvenBusBean bean) {

        if (bean.isTag("NetWorkChange")) {
            // Only streamed playback reacts; local files keep playing across network changes, and
            // nothing happens unless the view is in a playback state.
            if (!isFinishing() && videoView != null && !videoView.isLocalPlay()) {
                if (videoView != null && videoView.isInPlaybackState()) {
                    final String info = (String) bean.getData();
                    // Playback is paused before asking; the dialog's play path resumes it, and on
                    // WIFI that happens without any dialog.
                    videoView.onActivityStop();
                    changeNetWork(info, "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                        @Override
                        public void play() {
                            videoView.onActivityResume();
                        }

                        @Override
                        public void stop() {
                            finish();
                        }
                    });
                }
            }
        } else if (bean.isTag("pay_status")) {//支付成功
            // The payment event carries a Boolean; only true reloads the catalog so newly bought
            // entries appear.
            Boolean status = (Boolean) bean.getData();
            if (status) {
                loadVideoTree();
            }
        } else if (bean.isTag("polyvplayer")) {
            finish();
        }
    }

    /**
     * Opens the note or question popup for the current video; both are ignored until a detail
     * record exists.
     */
    @OnClick({R.id.note, R.id.questionsTo})
    public void onClick(View view) {
        if (torlevoDownloadInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.note:
                questionNote.noteShow(torlevoDownloadInfo.getSubjectCode(), torlevoDownloadInfo.getParentCode(),
                        "Video", String.valueOf(torlevoDownloadInfo.getVideoDetailsId()));
                break;
            case R.id.questionsTo:
                String type = "";
                String code = "";
                // Only the knowledge source passes the entry's section code with type "N"; all
                // other sources pass empty strings.
                if (source == TorlevoParameterUtils.SOURCE_KNOWLEDGE) {
                    code = torlevoBean.getSectionCode();
                    type = "N";
                }

                questionNote.questionShow(torlevoDownloadInfo.getSubjectCode(), torlevoDownloadInfo.getVideoDetailsId(), torlevoDownloadInfo.getParentCode(), "Video", type, code);
                break;
        }
    }

    private void findIdAndNew() {
        // Connects the controller, audio cover and question overlays to the video view before any
        // listener or video is set.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        questionView.setTorlevoVideoView(videoView);
        auditionView.setTorlevoVideoView(videoView);

        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
    }

    /**
     * Enables the player's features and registers every playback, error, question and gesture
     * listener on the video view.
     */
    private void initView() {
        questionNote = new PopQuestionNote(this, practice);

        videoView.setOpenAd(true);//广告
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);//试题功能
        videoView.setOpenSRT(true);//字幕功能
        // Preloading is turned on with a count of 2 videos.
        videoView.setOpenPreload(true, 2);//预加载功能，预加载2个视频
        videoView.setOpenMarquee(true);//开启跑马灯

        videoView.setAutoContinue(true);//线路卡顿时，自动切换线路

        videoView.setNeedGestureDetector(true);//开启手势检测

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
                if (torlevoDownloadInfo != null) {
                    torlevoDownloadInfo.setDuration(videoView.getDuration());
                }
                time.setText(DateUtil.generateTime(videoView.getDuration()));
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });

        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Every info event is reported as handled and is otherwise ignored.
                return true;
            }
        });

        // Watch time accounting: onPlay stamps startTime, while onPause and onCompletion call
        // saveLog to report the elapsed seconds.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
                saveLog();
            }

            @Override
            public void onPlay() {
                // Lets onResume resume playback only after something has played at least once.
                isPlay = true;
                coverView.startAnimation();
                startLog();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();

                saveLog();
                if (torlevoDownloadInfo != null) {
                    // The start overlay reappears with the finished vid, so the user can restart
                    // it.
                    firstStartView.show(torlevoDownloadInfo.getVid());
                }
                videoView.seekTo(0);

                // With one entry or none there is nothing to advance to, so no countdown starts.
                if (torlevoBeans.size() <= 1) {
                    return;
                }

                startCountDownTimer();
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String vid) {
                coverView.changeModeFitCover(videoView, vid);
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                if (statusCode < 60) {
                    TorlevoPlayerActivity.this.toast("状态错误 " + statusCode);
                } else {
                    LogManager.e(String.format("状态正常 %d", statusCode));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int what) {
                String errorMsg = TorlevoErrorMessageUtils.getPlayErrorMessage(what);
                errorMsg += "(error code " + what + ")";
                showErrorView(errorMsg);
                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                String errorMsg = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";
                showErrorView(errorMsg);
                toast(errorMsg);
                return true;
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            public void onShow(final PolyvADMatterVO data) {
                LogManager.e("开始播放视频广告");
            }

            public void onClick(final PolyvADMatterVO data) {
                // The advertisement address is opened only if it is non-empty and parses as a URL;
                // a malformed one is logged and the click is dropped.
                if (TextUtils.isEmpty(data.getAddrUrl())) {
                    return;
                }
                try {
                    new URL(data.getAddrUrl());
                } catch (MalformedURLException e) {
                    LogManager.e(PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    return;
                }

                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(data.getAddrUrl()));
                startActivity(it);
            }
        });

        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO data) {
                // Type 0 goes to the answer view and type 1 to the audition view; other types are
                // ignored.
                switch (data.getType()) {
                    case 0:
                        questionView.showAnswerContent(data);
                        break;
                    case 1:
                        auditionView.show(data);
                        break;
                }
            }
        });

        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(String message) {
                questionView.showAnswerTips(message);
            }

            @Override
            public void onTips(String message, int duration) {
                questionView.showAnswerTips(message, duration);
            }
        });

        // Raises brightness by 5 and clamps at 100, e.g. 97 becomes 100 and 60 becomes 65, then
        // shows the value on the indicator.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("LeftUp %b %b brightness %d", start, end, videoView.getBrightness(TorlevoPlayerActivity.this)));
                int curBrightness = videoView.getBrightness(TorlevoPlayerActivity.this);
                if (curBrightness + 5 > 100) {
                    curBrightness = 100;
                } else {
                    curBrightness = curBrightness + 5;
                }
                videoView.setBrightness(TorlevoPlayerActivity.this, curBrightness);
                lightView.setViewLightValue(curBrightness, end);
            }
        });

        // Lowers brightness by 5 and clamps at 0, e.g. 3 becomes 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("LeftDown %b %b brightness %d", start, end, videoView.getBrightness(TorlevoPlayerActivity.this)));
                int curBrightness = videoView.getBrightness(TorlevoPlayerActivity.this);
                if (curBrightness - 5 < 0) {
                    curBrightness = 0;
                } else {
                    curBrightness = curBrightness - 5;
                }
                videoView.setBrightness(TorlevoPlayerActivity.this, curBrightness);
                lightView.setViewLightValue(curBrightness, end);
            }
        });

        // Raises volume by 10 and clamps at 100, e.g. 95 becomes 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("RightUp %b %b volume %d", start, end, videoView.getVolume()));
                int curVolume = videoView.getVolume();
                if (curVolume + 10 > 100) {
                    curVolume = 100;
                } else {
                    curVolume = curVolume + 10;
                }
                videoView.setVolume(curVolume);
                volumeView.setViewVolumeValue(curVolume, end);
            }
        });

        // Lowers volume by 10 and clamps at 0, e.g. 4 becomes 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("RightDown %b %b volume %d", start, end, videoView.getVolume()));
                int curVolume = videoView.getVolume();
                if (curVolume - 10 < 0) {
                    curVolume = 0;
                } else {
                    curVolume = curVolume - 10;
                }
                videoView.setVolume(curVolume);
                volumeView.setViewVolumeValue(curVolume, end);
            }
        });

        // Rewind gesture: fastForwardPos is an accumulator where 0 means no gesture in progress,
        // so the first callback snapshots the current position. Each intermediate callback
        // subtracts 10000, and a result at or below 0 becomes -1 so the next callback does not
        // take a fresh snapshot. From 25000 the steps give 15000, 5000, then -1; on release -1 is
        // clamped to 0 and the video seeks there.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("SwipeLeft %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos <= 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    // A completed video would not move after seeking, so it is started again.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, false);
            }
        });

        // Fast-forward gesture: each intermediate callback adds 10000, capped at the duration.
        // With duration 60000 and a start at 45000 the steps give 55000 then 60000.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                LogManager.e(String.format("SwipeRight %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos >= videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    // On release a completed video restarts only when the target is before the
                    // end; a target equal to the duration leaves it completed without seeking.
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, true);
            }
        });

        // Taps toggle the controller, but only while the view is in a playback state or completed
        // after an exception.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (!videoView.isInPlaybackState() && !(videoView.isExceptionCompleted() && mediaController != null))
                    return;
                if (mediaController.isShowing()) {
                    mediaController.hide();
                } else {
                    mediaController.show();
                }
            }
        });

        // Retry hides the error view and restarts the current torlevoDownloadInfo.
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play();
            }
        });
    }

    /**
     * Results are forwarded so the note and question popup can handle what it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean loginFinish() {
        return false;
    }

    /**
     * 加载笔记和提问
     */
    private void loadQuestionNote() {
        isLogin();
    }

    /**
     * Stops any auto-next countdown and drops its dialog, so the next completion starts a fresh
     * countdown and dialog.
     */
    private void clearNext() {
        stopCountDownTimer();
        if (nextDialog != null && nextDialog.isShowing()) {
            nextDialog.dismiss();
        }
        nextDialog = null;
    }

    /**
     * The attempt budget equals the list size, so while offline every entry is tried at most once
     * per call.
     */
    private void nextPlay() {
        nextPlay(torlevoBeans.size());
    }

    // remaining: how many list entries may still be tried before giving up
    private void nextPlay(int remaining) {
        videoView.onActivityStop();
        clearNext();
        // The index wraps to the first entry, e.g. with 3 entries position 2 moves to 0.
        position++;
        if (position >= torlevoBeans.size()) {
            position = 0;
        }
        TorlevoBean temp = torlevoBeans.get(position);

        TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(temp.getVideoId());
        if (info != null) {
            torlevoBean = temp;
            torlevoDownloadInfo = info;
            startLocalityPlay();
        } else {
            if (NetUtil.isNetworkConnected(this)) {
                // For online play, torlevoBean and torlevoDownloadInfo are replaced only later, in
                // toPlay, once the detail request and access check succeed.
                startOnlinePlay(temp);
            } else if (remaining > 1) {
                nextPlay(remaining - 1);
            }
        }
    }

    /**
     * Free entries play at once; otherwise isLoginAndIsFree checks access for vid and either plays
     * or shows a refusal, whose wording depends on sale.
     */
    private void isFree(final TorlevoBean torlevoBean, final TorlevoDownloadInfo torlevoDownloadInfo, String vid, final boolean sale) {
        if (torlevoBean.isFree()) {
            toPlay(torlevoBean, torlevoDownloadInfo);
        } else {
            isLoginAndIsFree(vid, true, new OnIsListener() {
                @Override
                public void yes() {
                    toPlay(torlevoBean, torlevoDownloadInfo);
                }

                @Override
                public void no() {
                    if (sale) {
                        new TitleDialog(activity).setMessage("暂无权限，请联系客服！").setPositiveButton("确定", null).show();
                    } else {
                        new TitleDialog(activity).setMessage("未购买该视频，请先购买").setPositiveButton("确定", null).show();
                    }
                }
            });
        }
    }

    /**
     * Makes the checked entry current, sets position to its last match, shows the download button
     * only for entries with isDown, then sends a source-specific learning-log request. Playback
     * does not start here: ObserverCall calls play when that request returns, whether it succeeds
     * or fails.
     */
    private void toPlay(TorlevoBean torlevoBean, TorlevoDownloadInfo torlevoDownloadInfo) {
        this.torlevoBean = torlevoBean;
        for (int i = 0; i < torlevoBeans.size(); i++) {
            if (torlevoBeans.get(i).getVideoId() == torlevoBean.getVideoId()) {
                position = i;
            }
        }

        if (torlevoBean.isDown()) {
            mediaController.getPort_download().setVisibility(View.VISIBLE);
        } else {
            mediaController.getPort_download().setVisibility(View.GONE);
        }
        this.torlevoDownloadInfo = torlevoDownloadInfo;
        if (this.torlevoDownloadInfo == null) {
            return;
        }
        if (videoView != null && videoView.isPreparedState()) {
            this.torlevoDownloadInfo.setDuration(videoView.getDuration());
        }
        title.setText(this.torlevoDownloadInfo.getTitle());
        teacher.setText("讲师：" + this.torlevoDownloadInfo.getTeacher());

        switch (source) {
            case TorlevoParameterUtils.SOURCE_KNOWLEDGE:
                //记录学习情况
                service.logVideoSection(this.torlevoDownloadInfo.getVideoDetailsId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
            case TorlevoParameterUtils.SOURCE_LIVE:
                // Live entries with a course plan id log a click on the plan; those without one
                // log the video like the default source.
                if (TextUtils.isEmpty(torlevoBean.getCoursePlanId())) {
                    //记录学习情况
                    service.logVideo(this.torlevoDownloadInfo.getParentCode(), this.torlevoDownloadInfo.getVideoDetailsId(), new ObserverCall(getRetrofitExampleInterface(), true));
                } else {
                    service.logClick(torlevoBean.getCoursePlanId(), new ObserverCall(getRetrofitExampleInterface(), true));
                }
                break;
            default:
                //记录学习情况
                service.logVideo(this.torlevoDownloadInfo.getParentCode(), this.torlevoDownloadInfo.getVideoDetailsId(), new ObserverCall(getRetrofitExampleInterface(), true));
                break;
        }
    }

    /**
     * Handles every learning-log response from toPlay: logId is kept for later logRefresh calls
     * unless the server reports the log as over, and both success and failure go on to play.
     */
    private class ObserverCall extends RetrofitObserver<LogBean> {

        public ObserverCall(RetrofitExampleInterface service, boolean show) {
            super(service, show);
        }

        @Override
        public void onSucess(LogBean logBean) {
            if (!logBean.isOver()) {
                logId = logBean.getId();
            } else {
                logId = 0;
            }

            play();
        }

        @Override
        public void onFailure(String errorMsg) {
            logId = 0;
            play();
        }
    }

    /**
     * Starts the video held in torlevoDownloadInfo, so callers must set it first. An empty vid is
     * ignored. The previous video is stopped and released, and all overlays are reset before the
     * new vid is set.
     */
    private void play() {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (videoView == null) {
            return;
        }
        String vid = torlevoDownloadInfo.getVid();
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // Marks the video in the catalog before loading it, so the list highlights what is
        // playing.
        adapter.setVideoId(torlevoDownloadInfo.getVideoDetailsId());
        adapter.notifyDataSetChanged();
        // The previous video is stopped and released before the new vid is set.
        videoView.onActivityStop();
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        questionView.hide();
        auditionView.hide();
        firstStartView.hide();
        progressView.resetMaxValue();

        // The start overlay's callback captures this vid, so pressing start on it reloads the same
        // video.
        firstStartView.setCallback(new TorlevoPlayerPreviewView.Callback() {
            @Override
            public void onClickStart() {
                videoView.setVid(vid);
            }
        });
        videoView.setVid(vid);

        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }

        //登录定时器
        loginTimer(new LoginTimerCall() {
            @Override
            public void login(boolean isLogin) {
                if (!isLogin) {
                    videoView.onActivityStop();
                }
            }
        });
        // Sends the study-progress record for the video that was just loaded.
        learningRate();
    }

    /**
     * Resets the player's gesture state and hides the three gesture indicators; called from
     * onPause.
     */
    private void clearGestureInfo() {

        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * Playback resumes only if something has played before, so a freshly opened screen does not
     * start by itself; open pairs with close in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            videoView.onActivityResume();
        }
        mediaController.open();
    }

    /**
     * 学习日志
     */
    private void videoDoLog() {
        if (videoView.isInPlaybackState() && isLogin()) {
            if (torlevoDownloadInfo == null) {
                return;
            }
            if (source == TorlevoParameterUtils.SOURCE_LIVE) {
                // Live entries with a course plan id send video detail id 0 together with the plan
                // id; all others send the detail id and an empty plan id.
                if (TextUtils.isEmpty(torlevoBean.getCoursePlanId())) {
                    service.setWatchLog(torlevoDownloadInfo.getParentCode(), torlevoDownloadInfo.getVideoDetailsId(), "");
                } else {
                    service.setWatchLog(torlevoDownloadInfo.getParentCode(), 0, torlevoBean.getCoursePlanId());
                }
            } else {
                service.setWatchLog(torlevoDownloadInfo.getParentCode(), torlevoDownloadInfo.getVideoDetailsId(), "");
            }
        }
    }

    /**
     * 记录网路学习的数据
     */
    private void learningRate() {
        if (torlevoDownloadInfo == null || torlevoBean == null) {
            return;
        }
        if (isLogin()) {
            switch (source) {
                case TorlevoParameterUtils.SOURCE_LIVE:
                    if (TextUtils.isEmpty(torlevoBean.getCoursePlanId())) {
                        //记录学习情况
                        service.zhiboSignLog(torlevoDownloadInfo.getParentCode(), torlevoDownloadInfo.getVideoDetailsId(), 0, "Click");
                    } else {
                        //记录学习情况
                        service.zhiboSignLog(torlevoDownloadInfo.getParentCode(), 0, Integer.valueOf(torlevoBean.getCoursePlanId()), "Click");
                    }
                    break;
                case TorlevoParameterUtils.SOURCE_KNOWLEDGE:
                    //记录学习情况
                    service.saveStudyPlan("VideoCourse", torlevoDownloadInfo.getParentCode(), torlevoBean.getId());
                    break;
                default:
                    //记录学习情况
                    service.saveStudyPlan("VideoCourse", torlevoDownloadInfo.getParentCode(), torlevoBean.getId());
                    break;
            }
        }
    }

    /**
     * Start of the current watch segment in milliseconds; 0 means no segment is open.
     */
    private long startTime;
    /**
     * Server log id from ObserverCall; 0 means there is no log to refresh.
     */
    private int logId;

    /**
     * Reports the seconds watched since startTime and closes the segment. Example: 95400 ms
     * elapsed gives 95 seconds, since the division truncates. Clearing startTime keeps a pause
     * followed by completion from counting the same time twice.
     */
    private void saveLog() {
        if (logId == 0 || startTime == 0) {
            return;
        }

        int studyTime = (int) (System.currentTimeMillis() - startTime) / 1000;

        startTime = 0;
        service.logRefresh(logId, studyTime);
    }

    private void startLog() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Hides the gesture indicators, closes the controller and sends the watch log each time the
     * activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        clearGestureInfo();
        mediaController.close();
        videoDoLog();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The last watch segment is flushed before the timer, dialog and video view are torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveLog();
        clearNext();
        stopCountDownTimer();
        timerUtil = null;
        nextDialog = null;
        videoView.destroy();
        questionView.hide();
        auditionView.hide();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
    }

    /**
     * 播放模式
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        static public PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    /**
     * In landscape the first back press only switches the controller to portrait; leaving the
     * activity happens on a back press in portrait.
     */
    @Override
    public void toolBack() {
        if (TorlevoScreenUtils.isLandscape(this)) {
            if (mediaController != null) {
                mediaController.changeToPortrait();
                return;
            }
        }
        super.toolBack();
    }

    /**
     * Download flow: write permission first, then the network-type dialog, then a lookup for an
     * existing record by videoDetailsId. A download starts only when no record exists; when it
     * ends, the "download_start" event is posted and the download list for the course opens.
     */
    @Override
    public void download() {
        PermissionUtil.setWritePermission("权限提醒",
                "\u201c" + getResources().getString(R.string.app_name) + "\u201d请求使用SD卡读写权限，来帮您实现视频下载保存",
                TorlevoPlayerActivity.this, new OnPermissionListener() {
                    @Override
                    public void success() {
                        changeNetWork(NetUtil.GetNetworkType(context), "正在使用非WIFI下载视频，是否继续", "继续", "取消", new NetWorkListener() {
                            @Override
                            public void play() {
                                TorlevoDownloadInfo query = TorlevoDownInfoHelper.getInstance().query(torlevoDownloadInfo.getVideoDetailsId());
                                if (query != null) {
                                    toast("视频已在缓存中");
                                } else {
                                    showProgress();
                                    TorlevoDownLoadUtils.startDownLoad(context, torlevoDownloadInfo, new TorlevoDownLoadUtils.OnDownLoadListeners() {
                                        @Override
                                        public void fail(String message) {
                                            toast(message);
                                            hideProgress();
                                        }

                                        @Override
                                        public void end() {
                                            hideProgress();
                                            // Posts the "download_start" event once the download
                                            // has been handed off.
                                            busPost("download_start");
                                            MyDownloadActivity.intentTo(context, torlevoDownloadInfo.getParentCode());
                                        }
                                    });
                                }
                            }

                            @Override
                            public void stop() {

                            }
                        });
                    }

                    @Override
                    public void fail() {
                        toast("未允许存储权限，下载视频失败..");
                    }
                });
    }

    @Override
    public void back() {
        toolBack();
    }

    /**
     * Shows the error panel with the message; the retry button hides it and calls play for the
     * current torlevoDownloadInfo.
     */
    public void showErrorView(String msg) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(msg);
    }
}
