/*
 * Lists a course's live plans, passed in through the arguments; each row shows its start time, a
 * nested list of course hours and a status button. onActivityCreated reads the arguments and
 * builds one shared source-picker dialog and the row adapter. lazyLoad then, for a logged-in user,
 * fetches the watch log to learn the last plan watched before filling the rows, so that plan's
 * time can be highlighted. Tapping a playback row rechecks access and stores the row's id in
 * planId. It then fetches either a Torlevo source list (trainType 122) or a playback bean, whose
 * entries go to the dialog, or straight to playback when there is only one.
 */
package com.ralvario.curriculum.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.util.GenseeParameterUtils;
import com.torlevo.util.TorlevoParameterUtils;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.ListDialog;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.LiveCatalogBean;
import com.ralvario.bean.LiveCourseHourBean;
import com.ralvario.bean.PlayBackBean;
import com.ralvario.bean.TorlevoBean;
import com.ralvario.bean.WatchLogBean;
import com.ralvario.interfaces.ListDialogListener;
import com.ralvario.network.RetrofitObserver;

import java.util.ArrayList;
import java.util.List;

public class LiveCatalogFragment extends BaseFragment {
    /**
     * Plan to highlight in the rows: first the watch log's plan, then the id of the last playback
     * row tapped; it stays 0 if neither sets it.
     */
    private int planId;
    private ArrayList<LiveCatalogBean> planList;
    private BaseNormalAdapter<LiveCatalogBean> adapter;
    private String accessId;
    /**
     * Shared by every row; onDestroy dismisses and nulls it.
     */
    private ListDialog listDialog;
    private int trainType;

    @Override
    public void onActivityCreated() {
        planList = (ArrayList<LiveCatalogBean>) getArguments().getSerializable("planList");
        trainType = getArguments().getInt("trainType");
        accessId = getArguments().getString("accessId");
        // One dialog is shared by all rows and lists playback sources, either GenseeBean or
        // TorlevoBean items. Any other type gets an empty label and is ignored on click.
        listDialog = new ListDialog(mActivity, new ListDialogListener<Object>() {
            @Override
            public String getStr(Object o, int pos) {
                if (o instanceof GenseeBean) {
                    return ((GenseeBean) o).getStr();
                } else if (o instanceof TorlevoBean) {
                    return ((TorlevoBean) o).getStr();
                }
                return "";
            }
        }).setOnItemClickListener(new ListDialog.OnItemClickListener<Object>() {
            @Override
            public void onClick(Object o) {
                // Rebinds all rows so the time highlight follows planId, which the playback tap
                // already changed before this choice.
                adapter.notifyDataSetChanged();
                if (o instanceof GenseeBean) {
                    GenseeBean bean = (GenseeBean) o;
                    GenseeParameterUtils.playBackLiveGensee(mContext, bean.getTcId(), bean.getVideoId(), planId, bean.getSubjectCode(), bean.getSubject(), bean.getNumber(), bean.getToken());
                } else if (o instanceof TorlevoBean) {
                    TorlevoBean bean = (TorlevoBean) o;
                    TorlevoParameterUtils.liveTo(mContext, bean);
                }
            }
        });
        adapter = new BaseNormalAdapter<LiveCatalogBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int i, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                // trainType 122 uses the second row layout and, on playback, the Torlevo list with a
                // "立即学习" label.
                if (trainType == 122){
                    return R.layout.item_live_catalog2;
                }
                return R.layout.item_live_catalog;
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        int tcId = getArguments().getInt("tcId");
        // Only a logged-in user has a watch log; otherwise the rows are shown with no plan
        // highlighted from the log.
        if (isLogin()) {
            service.loadWatchLog(tcId, "Playback", new RetrofitObserver<WatchLogBean>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(WatchLogBean bean) {
                    // A null log leaves planId as it was.
                    if (bean != null) {
                        planId = bean.getCoursePlanId();
                    }
                    // Rows are filled only after planId is settled, so the first bind already
                    // highlights the right plan.
                    loadLiveChildList();
                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                    // A failed log request still shows the list, just without the logged plan.
                    loadLiveChildList();
                }
            });
        } else {
            loadLiveChildList();
        }
    }

    //直播子列表
    private void loadLiveChildList() {
        if (planList != null && planList.size() != 0) {
            emp.hideNoData();
            List<String> timeList = new ArrayList<>();
            for (int i = 0; i < planList.size(); i++) {
                timeList.add(planList.get(i).getStartTime());
            }
        } else {
            emp.showNoData();
        }
        adapter.setNewDatas(planList);
    }

    /**
     * The result is not handled here: either a live start carrying the plan id or a purchase
     * prompt is posted on the event bus.
     */
    public void isLiveBuy(final int id) {
        isLoginAndIsFree(accessId, true, new BaseActivity.OnIsListener() {
            @Override
            public void yes() {
                busPost("live_start", id);
            }

            @Override
            public void no() {
                busPost("live_buy");
            }
        });
    }

    /**
     * Row of the outer list; its views are bound by LiveCatalogFragment$ViewHolder_ViewBinding,
     * where time is optional.
     */
    class ViewHolder extends BaseViewHolder<LiveCatalogBean> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.play)
        TextView play;
        @BindView(R.id.live_recycler)
        CustomRecyclerView live_recycler;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LiveCatalogBean bean, int pos) {
            // Null when the inflated layout lacks the time view.
            if (time != null) {
                time.setText(bean.getStartTime());
            }
            // A recycled row refills its nested list even when this plan has no hours.
            if (bean.getCourseHourList().size() > 0 || live_recycler.getAdapter() != null) {
                // The first bind of this row view creates the nested adapter with this plan's
                // hours; later binds reuse it and only swap the data.
                if (live_recycler.getAdapter() ==  null) {
                    BaseNormalAdapter<LiveCourseHourBean> courseHourBeanBaseNormalAdapter = new BaseNormalAdapter<LiveCourseHourBean>(mContext, bean.getCourseHourList()) {
                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int i, View view) {
                            return new CourseHolder(context, view);
                        }

                        @Override
                        public int getCustomView(int position) {
                            return R.layout.fine_quality_three_item;
                        }
                    };
                    live_recycler.setAdapter(courseHourBeanBaseNormalAdapter);
                }else{
                    ((BaseNormalAdapter<LiveCourseHourBean>)live_recycler.getAdapter()).setNewDatas(bean.getCourseHourList());
                }
            }

            // The checks run in a fixed order: live wins over playback, playback over
            // not-yet-started, and anything else falls to the last branch.
            if (bean.isLive()) {//直播中
                play.setText("直播中");
                play.setBackgroundResource(R.drawable.live_ing_shape);
                play.setTextColor(getResources().getColor(R.color.white));
                // The listener reads the plan id back from the tag; it is stored as an Integer,
                // hence the unboxing cast on click.
                play.setTag(bean.getId());
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = (int) view.getTag();
                        isLiveBuy(id);
                    }
                });
            } else if (bean.isPlayBack()) {//回放
                if (time != null) {
                    // Only the row whose id equals planId gets the main color; every other
                    // playback row is reset to black, which undoes a highlight left by recycling.
                    if (planId == bean.getId()) {
                        time.setTextColor(mContext.getResources().getColor(R.color.main));
                    } else {
                        time.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    }
                }
                if (trainType == 122){
                    play.setText("立即学习");
                    // Resource 0 removes any background set by an earlier bind of this row.
                    play.setBackgroundResource(0);
                }else {
                    play.setText("回放");
                    play.setBackgroundResource(R.drawable.live_back_shape);
                }
                play.setTextColor(getResources().getColor(R.color.text_orange));
                play.setTag(bean.getId());
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Access is checked again on every tap, not once per bind.
                        isLoginAndIsFree(accessId, true, new BaseActivity.OnIsListener() {
                            @Override
                            public void yes() {
                                // Stored before the request, so the later adapter refresh
                                // highlights this row.
                                planId = (int) v.getTag();
                                if (trainType == 122){
                                    service.loadLiveTorlevoList(planId, new RetrofitObserver<ArrayList<TorlevoBean>>(getRetrofitExampleInterface(), true) {
                                        @Override
                                        public void onSucess(ArrayList<TorlevoBean> list) {
                                            // The request may finish after the activity is
                                            // closing; in that case the dialog is not touched.
                                            if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                                                return;
                                            }
                                            // Exactly one source skips the dialog and goes
                                            // straight to l.onClick; zero or several sources open
                                            // the dialog with the whole list.
                                            if (list.size() == 1){
                                                listDialog.l.onClick(list.get(0));
                                            }else {
                                                listDialog.setNewDatas(list).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            toast(msg);
                                        }
                                    });
                                }else {
                                    service.loadPlayBack(planId, new RetrofitObserver<PlayBackBean>(getRetrofitExampleInterface(), true) {
                                        @Override
                                        public void onSucess(PlayBackBean playBackBean) {
                                            if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                                                return;
                                            }
                                            // Click entries are placed before playback entries in
                                            // the one list the dialog shows; the shared item
                                            // listener dispatches each entry by its type.
                                            ArrayList<Object> onlyList = new ArrayList<>();
                                            onlyList.addAll(playBackBean.getClick());
                                            onlyList.addAll(playBackBean.getPlayback());
                                            // listDialog is null once onDestroy has run, so a late
                                            // response does nothing here.
                                            if (listDialog != null) {
                                                if (onlyList.size() == 1) {
                                                    // Same single-entry shortcut as the Torlevo branch:
                                                    // one entry goes straight to l.onClick.
                                                    listDialog.l.onClick(onlyList.get(0));
                                                } else {
                                                    listDialog.setNewDatas(onlyList).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            toast(msg);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void no() {
                                busPost("live_buy");
                            }
                        });
                    }
                });
            } else if (bean.isExpect()) {//未开课
                play.setText("未开课");
                // Listener and tag are cleared because a recycled row may still carry those of a
                // live or playback plan.
                play.setOnClickListener(null);
                play.setTag(null);
                play.setBackgroundResource(R.drawable.live_back_shape);
                play.setTextColor(getResources().getColor(R.color.text_grey));
            } else {//后期提供
                play.setText("敬请期待");
                play.setOnClickListener(null);
                play.setTag(null);
                play.setBackgroundResource(R.drawable.live_not_shape);
                play.setTextColor(getResources().getColor(R.color.text_grey));
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_live_catalog;
    }

    /**
     * Bus events that reach this fragment are ignored.
     */
    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }

    @Override
    public void onDestroy() {
        // Dismissing keeps the dialog window from outliving the fragment; nulling it lets the
        // playback callback's null check skip late responses.
        if (listDialog != null) {
            listDialog.dismiss();
        }
        listDialog = null;
        super.onDestroy();
    }


    /**
     * Row of the nested course-hour list; it shows only the hour's title.
     */
    class CourseHolder extends BaseViewHolder<LiveCourseHourBean> {
        @BindView(R.id.content)
        TextView content;
        public CourseHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LiveCourseHourBean liveCourseHourBean, int pos) {
            content.setText(liveCourseHourBean.getTitle());
        }
    }

}
