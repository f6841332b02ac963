/*
 * Shows a paged list of public live lessons grouped by day, with two tabs that switch between
 * upcoming lessons and replays. select sets the tab styling and the recent/complete query flags,
 * and onRefresh resets the page to 1. loadData then fetches that page into the outer adapter, and
 * each of its rows builds a nested ChildAdapter for that day's lessons. The status button on each
 * lesson opens a replay, joins a live or booked session, sends the user to log in, or books the
 * lesson. A successful booking marks the lesson locally and rebinds the outer list so the new
 * status shows.
 */
package com.ralvario.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.ListDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.OpenLessonBean;
import com.ralvario.bean.OpenLessonChildBean;
import com.ralvario.bean.OpenLessonListBean;
import com.ralvario.bean.SubjectTKD;
import com.ralvario.bean.base.BasePage;
import com.ralvario.home.SubscribeDialog;
import com.ralvario.interfaces.ListDialogListener;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.DateUtil;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

public class PublicClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The exam tab is index 0 of select (upcoming lessons) and practice is index 1 (replays).
     */
    @BindView(R.id.exam) TextView exam;
    @BindView(R.id.practice) TextView practice;

    /**
     * Outer list with one OpenLessonListBean per day group; booking success calls
     * notifyDataSetChanged on it to redraw statuses.
     */
    private BaseRecycleLoadmoreAdapter<OpenLessonListBean> adapter;
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * True once the user has tapped a tab; while it is false, an empty first page of upcoming
     * lessons switches to the replay tab automatically.
     */
    private boolean click;
    /**
     * Query flags passed to loadOpenLessonList: "Y"/"N" for upcoming lessons and "N"/"Y" for
     * replays, always set together by select.
     */
    private String recent;
    private String complete;
    /**
     * Picker used when a replay has several recordings; created once here and reused for every
     * replay click.
     */
    private ListDialog<GenseeBean> dialog;

    @Override
    public boolean loginFinish() {
        return false;
    }

    @Override
    public void init() {
        // Pulling down calls onRefresh, which restarts from page 1.
        swipe.setOnRefreshListener(this);

        dialog = new ListDialog<>(activity, new ListDialogListener<GenseeBean>() {
            @Override
            public String getStr(GenseeBean first, int position) {
                return first.getStr();
            }
        });
        // Every outer row uses item_public_class and a ViewHolder, so viewType is ignored.
        adapter = new BaseRecycleLoadmoreAdapter<OpenLessonListBean>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View v) {
                return new ViewHolder(context, v);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_public_class;
            }
        };
        // Load-more requests whatever page the field holds, which the success handler advances.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData();
            }
        });
        recycler.setFocusable(false);
        recycler.setFocusableInTouchMode(false);
        recycler.setAdapter(adapter);

        // Starts on the upcoming tab with click false, so an empty result may fall through to
        // replays.
        click = false;
        select(0);
    }

    @OnClick({R.id.back, R.id.exam, R.id.practice, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exam:
                // Marking the tab as the user's choice stops loadData from overriding it with the
                // automatic switch to replays.
                click = true;
                select(0);
                break;
            case R.id.practice:
                click = true;
                select(1);
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * Gives one tab the selected look and the other the unselected look, then sets the empty-state
     * text, the query flags and the refresh spinner; it does not call loadData itself. Indexes
     * other than 0 and 1 change nothing.
     */
    private void select(int index) {
        switch (index) {
            case 0:
                emp.setTextTip("暂无直播");
                exam.setTextColor(getResources().getColor(R.color.white));
                exam.setBackgroundResource(R.drawable.exam_select);
                practice.setTextColor(getResources().getColor(R.color.main));
                practice.setBackgroundResource(R.drawable.exam_unselect);
                recent = "Y";
                complete = "N";
                swipe.setRefreshing(true);
                break;
            case 1:
                emp.setTextTip("暂无回放");
                practice.setTextColor(getResources().getColor(R.color.white));
                practice.setBackgroundResource(R.drawable.exam_select);
                exam.setTextColor(getResources().getColor(R.color.main));
                exam.setBackgroundResource(R.drawable.exam_unselect);
                recent = "N";
                complete = "Y";
                swipe.setRefreshing(true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the next success replaces the list instead of appending to it.
        page = 1;
        loadData();
    }

    /**
     * Requests the current page with the current flags. On page 1 the result replaces the list,
     * and an empty first page shows the empty state and leaves page at 1. Later pages are
     * appended. Example: page 1 with items sets page to 2; a load-more for page 2 that returns
     * empty calls setDataDrain and leaves page at 2.
     */
    private void loadData() {
        service.loadOpenLessonList(recent, complete, page, new RetrofitObserver<BasePage<OpenLessonListBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<OpenLessonListBean> obj) {
                swipe.setRefreshing(false);
                if (page == 1) {
                    adapter.setNewDatas(obj.datas);
                    if (obj.datas == null || obj.datas.size() == 0) {
                        emp.showNoData();
                        adapter.setLoadSuccess();
                        // No upcoming lessons: switch to replays unless the user picked the tab
                        if (recent.equals("Y") && !click) {
                            select(1);
                        }
                        return;
                    }
                } else {
                    adapter.addDatas(obj.datas);
                    if (obj.datas == null || obj.datas.size() == 0) {
                        // Earlier pages still hold data, so the empty-state view stays hidden
                        // while the list is marked as drained.
                        emp.hideNoData();
                        adapter.setDataDrain();
                        return;
                    }
                }
                // Only a non-empty page moves the counter forward.
                page++;
                adapter.setLoadSuccess();
                emp.hideNoData();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
                // page is left unchanged here, so the next load asks for the same page again.
                adapter.setLoadFailed();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_public_class;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }

    /**
     * One day group: a header describing the day and a nested list of that day's lessons.
     */
    class ViewHolder extends BaseViewHolder<OpenLessonListBean> {

        @BindView(R.id.recycler) CustomRecyclerView recycler;
        @BindView(R.id.title) TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OpenLessonListBean data, int position) {
            // Only the first day string and the first lesson decide the header, so both lists must
            // be non-empty. Today gives a fixed label. Any other day gives the date as MM月dd日 plus
            // a replay or preview suffix, chosen by whether the first lesson is completed.
            Date date = DateUtil.StringToDate(data.getDay().get(0), "yyyy-MM-dd");
            String str = "";
            if (DateUtil.isToday(date)) {
                str = "今日直播";
            } else {
                if (data.getContents().get(0).getZhiboDetail().isCompleted()) {
                    str = DateUtil.DateToString(date, "MM月dd日")+"直播回放";
                } else {
                    str = DateUtil.DateToString(date, "MM月dd日")+"直播预告";
                }
            }
            title.setText(str);

            // A new ChildAdapter is built on each bind, so rebinding the outer adapter refreshes
            // every lesson's status. This local variable shadows the activity's adapter field.
            ChildAdapter adapter = new ChildAdapter(PublicClassActivity.this.context, data.getContents());
            recycler.setFocusable(false);
            recycler.setFocusableInTouchMode(false);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * One lesson row: avatar, name, time, teacher, and a status button whose label, style and
     * click action follow the lesson's state.
     */
    class ChildViewHolder extends BaseViewHolder<OpenLessonBean> {
        @BindView(R.id.head) CircleImageView head;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.teacher) TextView teacher;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.time) TextView time;

        public ChildViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final OpenLessonBean data, int position) {
            GlideUtils.downloadImage(PublicClassActivity.this.context, data.getZhiboDetail().getTeacherHeadImg(), head);
            title.setText(data.getZhiboDetail().getName());
            time.setText(data.getZhiboDetail().getTime());
            teacher.setText(data.getZhiboDetail().getTeacherName());
            String temp = "";
            // The default orange style is applied again before the branches because a reused row
            // may still carry the live or booked style of an earlier lesson.
            status.setBackgroundResource(R.drawable.live_back_shape);
            status.setTextColor(getResources().getColor(R.color.text_orange));
            // Order matters: living is checked first, then completed, then booked. For example, a
            // lesson that is not live, not completed and already booked gets the grey booked
            // style.
            if (data.getZhiboDetail().isLiving()) {
                temp = "正在直播";
                status.setBackgroundResource(R.drawable.live_ing_shape);
                status.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (data.getZhiboDetail().isCompleted()) {
                    temp = "查看回放";
                } else {
                    if (data.isAppoint()) {
                        temp = "已预约";
                        status.setBackgroundResource(R.drawable.oval_grey_stroke);
                        status.setTextColor(getResources().getColor(R.color.grey));
                    } else {
                        temp = "立即预约";
                    }
                }
            }
            status.setText(temp);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A replay fetches its recording list first; a live or booked lesson opens the
                    // live session directly; otherwise a logged-in user books the lesson.
                    if (data.getZhiboDetail().isCompleted()) {
                        service.loadLiveBack(data.getZhiboDetail().getTcId(), new RetrofitObserver<ArrayList<GenseeBean>>(getRetrofitExampleInterface(), true) {
                            @Override
                            public void onSucess(final ArrayList<GenseeBean> entity) {
                                // The response can arrive after the screen has closed; in that
                                // case playback is not started.
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                // A single recording plays at once; any other count, including an
                                // empty list, goes through the picker dialog.
                                if (entity != null && entity.size() == 1) {
                                    GenseeBean bean = entity.get(0);
                                    GenseeParameterUtils.playPublicBackLiveGensee(PublicClassActivity.this.context
                                            , data.getZhiboDetail().getTcId()
                                            , data.getZhiboDetail().getId()
                                            , data.getZhiboDetail().getSubjectCode()
                                            , data.getZhiboDetail().getName()
                                            , bean.getNumber()
                                            , bean.getToken()
                                    );
                                } else {
                                    dialog.setNewDatas(entity)
                                            .setOnItemClickListener(new ListDialog.OnItemClickListener<GenseeBean>() {
                                                @Override
                                                public void onClick(GenseeBean bean) {
                                                    GenseeParameterUtils.playPublicBackLiveGensee(PublicClassActivity.this.context
                                                            , data.getZhiboDetail().getTcId()
                                                            , data.getZhiboDetail().getId()
                                                            , data.getZhiboDetail().getSubjectCode()
                                                            , data.getZhiboDetail().getName()
                                                            , bean.getNumber()
                                                            , bean.getToken()
                                                    );
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                toast(msg);
                            }
                        });
                    } else {
                        // Live lessons and booked lessons use the same live entry point.
                        if (data.getZhiboDetail().isLiving() || data.isAppoint()) {
                            OpenLessonChildBean bean = data.getZhiboDetail();
                            GenseeParameterUtils.playPublicLiveGensee(PublicClassActivity.this.context, bean.getTcId(), bean.getId(), bean.getSubjectCode(), bean.getName());
                        } else {
                            // Booking needs a logged-in user, so an anonymous user is sent to
                            // login and nothing is booked.
                            if (!isLogin()) {
                                toLogin();
                            } else {
                                openCourseAppointSave(data);
                            }
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Books the lesson on the server. On success it flags the lesson as booked locally, fetches
     * the subject's contact details for a subscribe dialog, and rebinds the outer list so the row
     * shows as booked without reloading.
     */
    private void openCourseAppointSave(final OpenLessonBean data) {
        service.openCourseAppointSave(data.getZhiboDetail(), new RetrofitObserver(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Object entity) {
                toast("预约成功");
                // Only the local bean changes; the list is not fetched again from the server, so
                // the next bind reads this flag.
                data.setIsAppoint("Y");

                service.getSubjectTKDds(data.getZhiboDetail().getSubjectCode(), "121", new RetrofitObserver<ArrayList<SubjectTKD>>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(ArrayList<SubjectTKD> entity) {
                        // Only the first subject entry is used, and the dialog appears only when
                        // that entry has a non-empty Android key.
                        if (entity != null && entity.size() > 0) {
                            SubjectTKD tkd = entity.get(0);
                            if (!TextUtils.isEmpty(tkd.getQqAndroidKey()))
                                new SubscribeDialog(activity).setKey(tkd.getQqAndroidKey()).setContent(tkd.getSubjectName(), tkd.getQq()).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
                // Runs in the booking callback whatever the contact request returns, so the row's
                // booked style does not depend on that second call.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Adapter for one day's lessons; every item uses item_child_public_class and a
     * ChildViewHolder, and viewType is ignored.
     */
    class ChildAdapter extends BaseNormalAdapter<OpenLessonBean> {

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View v) {
            return new ChildViewHolder(context, v);
        }

        public ChildAdapter(Context context) {
            super(context);
        }

        public ChildAdapter(Context context, ArrayList<OpenLessonBean> datas) {
            super(context, datas);
        }

        @Override
        public int getCustomView(int viewType) {
            return R.layout.item_child_public_class;
        }
    }
}
