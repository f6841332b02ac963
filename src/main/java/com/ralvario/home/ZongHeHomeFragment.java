/*
 * Home screen fragment that shows an entrance grid, a horizontal list of open lessons, video and
 * live course lists, and the user's answer counts, all reloaded by swipe-to-refresh.
 * onActivityCreated reads the screen width and builds the adapters and the replay-choice dialog.
 * onRefresh starts the network loads side by side. The open, video and live loads each hold a busy
 * flag and call end(), which stops the spinner only after all three flags are clear. Event-bus
 * messages reload the page on a subject switch and reload the counts after login.
 */
package com.ralvario.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.ListDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.AssessmentBean;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.OpenLessonChildBean;
import com.ralvario.bean.SubjectTKD;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.constant.Constant;
import com.ralvario.interfaces.ListDialogListener;
import com.ralvario.manager.EntranceManager;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.VideoLiveUtil;
import com.ralvario.widget.CircleImageView;
import com.ralvario.widget.EmptyView;

import java.util.ArrayList;

public class ZongHeHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.entrance_grid)
    CustomRecyclerView grid;
    @BindView(R.id.open_emp)
    EmptyView open_emp;
    @BindView(R.id.open_recycle)
    CustomRecyclerView open_recycle;
    @BindView(R.id.video_emp)
    EmptyView video_emp;
    @BindView(R.id.video_recycle)
    CustomRecyclerView video_recycle;
    @BindView(R.id.live_emp)
    EmptyView live_emp;
    @BindView(R.id.live_recycle)
    CustomRecyclerView live_recycle;
    @BindView(R.id.rightNum)
    TextView rightNum;
    @BindView(R.id.rightRate)
    TextView rightRate;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.subject_switch)
    TextView subject_switch;

    /**
     * Screen width in pixels, read once in onActivityCreated. OpenHolder sizes every row from it,
     * so it must be set before any row binds.
     */
    private int width;

    private VideoLiveUtil<VideoBean> videoUtil;
    private VideoLiveUtil<LiveBean> liveUtil;
    private BaseNormalAdapter<EntranceBean> entranceNormalAdapter;
    private BaseNormalAdapter<OpenLessonChildBean> openNormalAdapter;
    private ListDialog<GenseeBean> dialog;

    @Override
    public void onActivityCreated() {
        DisplayMetrics display = new DisplayMetrics();
        // Reads the default display's metrics rather than the fragment view, so this is the full
        // screen width even before layout has run.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(display);
        width = display.widthPixels;
        swipe.setOnRefreshListener(this);


        // One dialog is kept and reused for every replay choice. Each entry is labelled with the
        // GenseeBean's own string.
        dialog = new ListDialog<>(mActivity, new ListDialogListener<GenseeBean>() {
            @Override
            public String getStr(GenseeBean bean, int position) {
                return bean.getStr();
            }
        });

        // The label comes from the shared Constant.SUBJECT_NAME, and onEventBusMain sets it again
        // after a subject switch.
        subject_switch.setText(Constant.SUBJECT_NAME);
        // The adapters and utils must exist before any load callback runs, because the callbacks
        // write straight into them.
        setOpen();
        setVideo();
        setLive();
        setEntrance();
    }

    /**
     * The brush button only posts a tab-change event with value 2. The subject button only posts a
     * request; this fragment reacts to a switch only when a "switch_subject" event reaches
     * onEventBusMain.
     */
    @OnClick({R.id.brush, R.id.wrong, R.id.record, R.id.subject_switch, R.id.more_video, R.id.more_live, R.id.more_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brush:
                busPost("home_tag_change", 2);
                break;
            case R.id.wrong:
                JumpActivity.jumpErrorTopicRecordActivity(mActivity);
                break;
            case R.id.record:
                JumpActivity.jumpDoTopicRecordActivity(mActivity);
                break;
            case R.id.subject_switch:
                busPost("open_switch_subject");
                break;
            case R.id.more_video:
                JumpActivity.jumpMoreShipinActivity(mContext, true);
                break;
            case R.id.more_live:
                JumpActivity.jumpMoreLiveActivity(mContext, true);
                break;
            case R.id.more_open:
                JumpActivity.jumpPublicClassActivity(mContext);
                break;
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Turns on the spinner for the first visible load. end() turns it off again once the
        // tracked loads finish.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // getBanner and getRightRate are not covered by the busy flags, so the spinner can stop
        // before they return.
        getBanner(94);
        getOpenList();
        getRightRate();
        getVideo();
        getLive();
    }


    // 首页入口
    private void setEntrance() {
        // The entries come from EntranceManager for the current user and are fixed at setup. No
        // refresh path replaces them.
        entranceNormalAdapter = new BaseNormalAdapter<EntranceBean>(
                mContext, EntranceManager.getInstance(mContext).getZongHeHomeEntrance(user)) {


            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View view) {
                return new GirdViewHolder(context, view);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.entrance_item;
            }
        };

        entranceNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View v, EntranceBean data, int posion, long id) {
                // An entrance of type -1 starts with a tag and the types of every entrance now in
                // the adapter. Any other type starts with no extra data.
                if (data.type == -1) {
                    data.start(mActivity, "home_entrance_select",
                            EntranceManager.getInstance(mContext).getTypes(entranceNormalAdapter.getData()));
                } else {
                    data.start(mActivity);
                }
            }
        });
        grid.setAdapter(entranceNormalAdapter);
        grid.setDivider(40, 0);
    }

    // 公开课
    private void setOpen() {
        // Starts with no data. getOpenList fills it on each refresh.
        openNormalAdapter = new BaseNormalAdapter<OpenLessonChildBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View view) {
                return new OpenHolder(context, view);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_zonghe_open;
            }
        };
        open_recycle.setAdapter(openNormalAdapter);
    }

    class OpenHolder extends BaseViewHolder<OpenLessonChildBean> {

        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;

        public OpenHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(final OpenLessonChildBean data, int position) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Each row is three quarters of the screen wide. For example, 1080 px gives 1080 -
            // 1080/4 = 1080 - 270 = 810 px, and integer division drops any remainder before the
            // subtraction.
            params.width = width - (width / 4);
            itemView.setLayoutParams(params);

            GlideUtils.downloadImage(mContext, data.getTeacherHeadImg(), head);
            title.setText(data.getName());
            // Both parts come from the same open-date string: the clock time first, then the month
            // and day.
            String my = DateUtil.StringToString(data.getOpenDate(), "HH:mm:ss");
            String my2 = DateUtil.StringToString(data.getOpenDate(), "MM月dd日");
            time.setText(String.format("%1$s  %2$s", my, my2));

            // 未开始预约状态判断
            status.setBackgroundResource(R.drawable.oval_blue2);
            status.setTextColor(getResources().getColor(R.color.white));
            String text;
            // The checks run in a fixed order: live, then completed, then booked. A lesson that is
            // both live and booked therefore shows as live.
            if (data.isLiving()) {
                status.setBackgroundResource(R.drawable.live_ing_shape);
                status.setTextColor(getResources().getColor(R.color.white));
                text = "正在直播";
            } else if (data.isCompleted()) {
                text = "查看回放";
            } else if (data.isAppoint()) {
                status.setBackgroundResource(R.drawable.oval_grey_stroke);
                status.setTextColor(getResources().getColor(R.color.grey));
                text = "已预约";
            } else {
                text = "立即预约";
            }

            status.setText(text);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接进入
                    if (data.isCompleted()) {
                        service.loadLiveBack(data.getTcId(), new RetrofitObserver<ArrayList<GenseeBean>>(
                                getRetrofitExampleInterface(), true) {

                            @Override
                            public void onSucess(final ArrayList<GenseeBean> list) {
                                if (list != null && list.size() == 1) {
                                    GenseeParameterUtils.playPublicBackLiveGensee(mContext, data.getTcId(), data.getId(),
                                            data.getSubjectCode(), data.getName(), list.get(0).getNumber(), list.get(0).getToken());
                                } else {
                                    dialog.setNewDatas(list)
                                            .setOnItemClickListener(new ListDialog.OnItemClickListener<GenseeBean>() {
                                                @Override
                                                public void onClick(GenseeBean bean) {
                                                    GenseeParameterUtils.playPublicBackLiveGensee(mContext, data.getTcId(),
                                                            data.getId(), data.getSubjectCode(), data.getName(), bean.getNumber(), bean.getToken());
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onFailure(String result) {
                                toast(result);
                            }
                        });
                    } else if (data.isLiving() || data.isAppoint()) {
                        GenseeParameterUtils.playPublicLiveGensee(mContext, data.getTcId(), data.getId(), data.getSubjectCode(), data.getName());
                    } else { // 未开始, 立即预约
                        // Booking needs a logged-in user. Otherwise the user is sent to log in,
                        // and the click does nothing more.
                        if (!isLogin()) {
                            toLogin();
                            return;
                        }
                        openCourseAppointSave(data);
                    }
                }
            });
        }
    }

    private void openCourseAppointSave(final OpenLessonChildBean data) {
        // Books the lesson on the server. On success the bean is marked in place and the list is
        // redrawn, with no reload from the server.
        service.openCourseAppointSave(data, new RetrofitObserver(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object t) {
                data.setAppoint("Y");
                toast("预约成功");
                // After a booking, asks for the subject's details. A dialog is shown only when the
                // first entry has a non-empty qqAndroidKey.
                service.getSubjectTKDds(data.getSubjectCode(), "121", new RetrofitObserver<ArrayList<SubjectTKD>>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(ArrayList<SubjectTKD> list) {
                        if (list != null && list.size() > 0) {
                            SubjectTKD tkd = list.get(0);
                            if (!TextUtils.isEmpty(tkd.getQqAndroidKey())) {
                                new SubscribeDialog(mActivity).setKey(tkd.getQqAndroidKey())
                                        .setContent(tkd.getSubjectName(), tkd.getQq())
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        toast(result);
                    }
                });
                // This runs as soon as the follow-up request is sent, not when it returns, so the
                // row redraws as booked at once.
                openNormalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    /**
     * Busy flags for the three tracked loads. Each flag is set before its request and cleared in
     * both callbacks, and end() reads all three.
     */
    private boolean loadVideo = false;
    private boolean loadOpen = false;
    private boolean loadLive = false;

    private void getOpenList() {
        // A refresh that arrives while this load is still running is dropped, so overlapping
        // requests never race on the adapter.
        if (loadOpen) return;
        loadOpen = true;
        service.loadOpenLessonAndAppointList(new RetrofitObserver<ArrayList<OpenLessonChildBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<OpenLessonChildBean> list) {
                if (list == null || list.size() == 0) {
                    open_emp.showNoData();
                } else {
                    open_emp.hideNoData();
                }
                // The list is passed even when it is null or empty, so old rows are replaced, not
                // kept.
                openNormalAdapter.setNewDatas(list);
                loadOpen = false;
                end();
            }

            @Override
            public void onFailure(String result) {
                toast(result);
                loadOpen = false;
                end();
            }
        });
    }

    // 视频课程
    private void setVideo() {
        videoUtil = new VideoLiveUtil<>(this);
        videoUtil.setNormalAdapter(R.layout.item_zonghe_video);
        video_recycle.setAdapter(videoUtil.getAdapter());
        video_recycle.setDivider(25, 0);
    }

    private void getVideo() {
        if (loadVideo) return;
        loadVideo = true;
        // Requests the video list sorted by create_time descending, with fixed paging values.
        service.loadVideoList(1, "create_time.desc",
                "39", 4, new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
                    @Override
                    public void onSucess(BasePage<VideoBean> base) {
                        ArrayList<VideoBean> datas = base.datas;
                        if (datas == null || datas.size() == 0) {
                            video_emp.showNoData();
                        } else {
                            video_emp.hideNoData();
                        }
                        videoUtil.setNewDatas(datas);
                        loadVideo = false;
                        end();
                    }

                    @Override
                    public void onFailure(String result) {
                        toast(result);
                        // On failure the empty view is hidden and the old items stay in place,
                        // unlike the no-data case above.
                        video_emp.hideNoData();
                        loadVideo = false;
                        end();
                    }
                });
    }

    private void setLive() {
        liveUtil = new VideoLiveUtil<>(this);
        liveUtil.setNormalAdapter(R.layout.item_zonghe_live);
        live_recycle.setAdapter(liveUtil.getAdapter());
    }

    private void getLive() {
        if (loadLive) return;
        loadLive = true;
        service.loadLiveList("Y", "N",
                1, 4, "", "", new RetrofitObserver<BasePage<LiveBean>>(getRetrofitExampleInterface()) {

                    @Override
                    public void onSucess(BasePage<LiveBean> base) {
                        // A null page or a null list counts as empty, and null is passed on to the
                        // util in that case.
                        if (base == null || base.datas == null || base.datas.size() == 0) {
                            live_emp.showNoData();
                        } else {
                            live_emp.hideNoData();
                        }
                        liveUtil.setNewDatas(base == null ? null : base.datas);
                        loadLive = false;
                        end();
                    }

                    @Override
                    public void onFailure(String result) {
                        // A failed live load shows no toast. It only clears its flag so the
                        // spinner can stop.
                        loadLive = false;
                        end();
                    }
                });
    }

    private void end() {
        // Stops the spinner only when none of the three tracked loads is still running. The last
        // callback to finish is the one that stops it.
        if (!loadVideo && !loadOpen && !loadLive) {
            swipe.setRefreshing(false);
        }
    }

    private void getRightRate() {
        // Zeros are shown first, so a logged-out user or a slow reply never leaves old counts on
        // screen.
        rightNum.setText("0");
        rightRate.setText("0%");
        totalNum.setText("0");
        if (!isLogin()) return;
        service.findallAccuracy(new RetrofitObserver<AssessmentBean>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(AssessmentBean bean) {
                rightNum.setText(bean.getMy_right_num());
                // Rate text is the accuracy value followed by a percent sign. The counts are shown
                // as given.
                rightRate.setText(bean.getAccuracy() + "%");
                totalNum.setText(bean.getMy_worked_not_repeat_num());
            }
        });
    }


    @Override
    public void onEventBusMain(EvenBusBean event) {
        if (event.isTag("switch_subject")) {
            // A subject switch is ignored until isLazyLoad is true. After that it updates the
            // label and turns the spinner on again.
            if (isLazyLoad) {
                subject_switch.setText(Constant.SUBJECT_NAME);
                swipe.setRefreshing(true);
            }
        } else if (event.isTag("login_success")) {
            // After login only the counts are reloaded, because they are the only part skipped for
            // logged-out users.
            getRightRate();
        }
    }

    class GirdViewHolder extends BaseViewHolder<EntranceBean> {

        @BindView(R.id.item_img)
        ImageView img;
        @BindView(R.id.item_tv)
        TextView item_tv;

        public GirdViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(EntranceBean data, int position) {
            // An entrance with an empty imgUrl shows its local drawable. Otherwise Glide loads the
            // image tied to the fragment's lifecycle.
            if (TextUtils.isEmpty(data.imgUrl)) {
                img.setImageDrawable(data.drawable);
            } else {
                GlideUtils.downloadImage(mFragment, data.imgUrl, img);
            }

            item_tv.setText(data.title);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_home_zonghe;
    }
}
