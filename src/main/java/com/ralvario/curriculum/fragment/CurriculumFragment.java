/*
 * Shows a course screen with three parts: a grid of shortcut entries, two tabs (live and recorded)
 * that share one video list, and a separate zhaosheng list. Pages load on pull-to-refresh, on
 * scrolling to the bottom, or on tapping the footer. The selected tab is kept in STATUS, the next
 * page in pager and the footer state in LOAD_DATA_FLAG. loadDtaList reads STATUS to choose a
 * request, and its callbacks fill the list, advance pager and report through setLoading.
 * getCurriculumData switches tabs, onRefresh restarts from page 1, and onEventBusMain reacts to
 * subject changes, entry selection and tab requests. Callbacks check STATUS so that a response for
 * a tab the user has left does not fill the list.
 */
package com.ralvario.curriculum.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.ZhaoShengBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.constant.Constant;
import com.ralvario.manager.EntranceManager;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.VideoLiveUtil;

import java.util.ArrayList;

public class CurriculumFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedscroll;
    @BindView(R.id.entrance_grid)
    CustomRecyclerView grid;
    @BindView(R.id.video_recycle)
    CustomRecyclerView video;
    @BindView(R.id.zhaosheng_recycle)
    CustomRecyclerView zhaosheng;
    @BindView(R.id.live_layout)
    LinearLayout live_title;
    @BindView(R.id.video_layout)
    LinearLayout video_title;
    @BindView(R.id.loading)
    TextView loading;

    /**
     * Holds live_title at index 0 and video_title at index 1, so a tab's index equals the STATUS
     * value it selects in getCurriculumData.
     */
    private ArrayList<LinearLayout> tabs;
    private BaseNormalAdapter<EntranceBean> entranceNormalAdapter;
    /**
     * Current tab: 0 is live (or the zhaosheng list), 1 is recorded video.
     */
    private int STATUS = 0;
    private VideoLiveUtil videoLiveUtil;
    /**
     * Page number of the next request. onRefresh resets it to 1, and it is incremented only after
     * a page has been taken into the list.
     */
    private int pager = 1;
    private BaseNormalAdapter<ZhaoShengBean> zhaoshengAdapter;
    /**
     * True from lazyLoad until the recorded tab is loaded. While it is true, an empty first result
     * on tab 0 switches to tab 1 instead of showing the empty tip.
     */
    private boolean isFrist = false;

    @Override
    public int getContentView() {
        return R.layout.frag_curriculum;
    }

    @Override
    public void onActivityCreated() {
        // Pull-to-refresh calls onRefresh, which restarts paging.
        swipe.setOnRefreshListener(this);
        nestedscroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                // Only MORE_SUCCESS and MORE_FAIL let a scroll start a load. No request starts
                // while one is running, after the last page, or after an empty result.
                if (LOAD_DATA_FLAG == MORE_NOT || LOAD_DATA_FLAG == ONE_NOT || LOAD_DATA_FLAG == MORE_ING) return;
                //判断滚动到底部
                if (y == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    loadDtaList();
                }
            }
        });
        tabs = new ArrayList<>();
        tabs.add(live_title);
        tabs.add(video_title);
        // The initial entries come from EntranceManager for the current user.
        entranceNormalAdapter = new BaseNormalAdapter<EntranceBean>(mContext, EntranceManager.getInstance(mContext).getCurriculumEntrance(user)) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.entrance_item;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new GirdViewHolder(mContext, view);
            }
        };
        entranceNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View view, EntranceBean bean, int position, long id) {
                // An entry of type -1 opens a selection screen. It passes the grid's current types
                // and the tag that onEventBusMain later handles to save the choice.
                if (bean.type == -1) {
                    bean.start(mActivity, "curriculum_entrance_select", EntranceManager.getInstance(mContext).getTypes(entranceNormalAdapter.getData()));
                } else {
                    bean.start(mActivity);
                }
            }
        });
        // Starts with no data; loadDtaList fills it.
        zhaoshengAdapter = new BaseNormalAdapter<ZhaoShengBean>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_home_zhaosheng;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ZhaoShengHolder(mContext, view);
            }
        };
        zhaoshengAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ZhaoShengBean>() {
            @Override
            public void onItemClick(View view, ZhaoShengBean bean, int position, long id) {
                // Opens the entry's url in a web page titled with its name.
                WebUrlActivity.startActivity(mContext, bean.getName(), bean.getUrl());
            }
        });
        zhaosheng.setAdapter(zhaoshengAdapter);
        grid.setAdapter(entranceNormalAdapter);
        grid.setDivider(40, 0);
        // One VideoLiveUtil and its adapter serve both tabs, which is why getCurriculumData clears
        // its data when the tab changes.
        videoLiveUtil = new VideoLiveUtil(this);
        videoLiveUtil.setNormalAdapter(R.layout.curriculum_video_item);
        video.setAdapter(videoLiveUtil.getAdapter());
    }

    @Override
    public void lazyLoad() {
        // Marks the first load so that an empty tab 0 falls back to tab 1.
        isFrist = true;
        // Re-selects the current tab and shows the refresh spinner.
        getCurriculumData(STATUS);
    }

    /**
     * Highlights the selected tab's label (child 0) and shows its indicator (child 1). Other tabs
     * go grey, and their indicators turn invisible but still take up space.
     */
    private void getCurriculumData(int newType) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView text = (TextView) tabs.get(i).getChildAt(0);
            View view = tabs.get(i).getChildAt(1);
            if (newType == i) {
                text.setTextColor(getResources().getColor(R.color.text_black));
                view.setVisibility(View.VISIBLE);
            } else {
                text.setTextColor(getResources().getColor(R.color.TXT_MA_grey));
                view.setVisibility(View.INVISIBLE);
            }
        }
        // Clears the shared list only on a real tab change, so re-selecting the same tab keeps its
        // items.
        if (STATUS != newType) {
            videoLiveUtil.setNewDatas(null);
        }
        STATUS = newType;
        // Only shows the spinner; the data request itself is made in loadDtaList.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Resets the flag so that a scroll guard left at MORE_NOT or ONE_NOT by the last load does
        // not block the new list.
        LOAD_DATA_FLAG = MORE_SUCCESS;
        getBanner(96);
        // pager must be 1 before loadDtaList runs, because its callbacks replace rather than
        // append the list when pager is 1.
        pager = 1;
        loadDtaList();
    }

    private void loadDtaList() {
        // Setting MORE_ING first makes the scroll listener ignore further bottom hits until this
        // request finishes.
        setLoading(MORE_ING);
        //这里 分别加载数据
        switch (STATUS) {
            case 0://直播
                // For this one subject code, tab 0 shows the zhaosheng list instead of live items,
                // and the shared video list is emptied.
                if (Constant.SUBJECT_CODE.equals("10211006")) {//招生简章
                    videoLiveUtil.setNewDatas(null);
                    service.getZhaoShengList(Constant.SUBJECT_CODE, new RetrofitObserver<ArrayList<ZhaoShengBean>>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(ArrayList<ZhaoShengBean> beans) {
                            // A result that arrives after the user has left tab 0 only hides the
                            // list.
                            if (STATUS != 0) {
                                zhaosheng.setVisibility(View.GONE);
                                return;
                            }
                            zhaoshengAdapter.setNewDatas(beans);
                            // A null or empty list on the first load falls back to the recorded
                            // tab. On later loads it shows the empty tip and hides the footer.
                            if (beans == null || beans.size() <= 0) {
                                if (isFrist) {
                                    getCurriculumData(1);
                                } else {
                                    emp.setTextTip("暂无数据,敬请期待!");
                                    setLoading(ONE_NOT);
                                }
                            } else {
                                zhaosheng.setVisibility(View.VISIBLE);
                                // The zhaosheng list arrives in a single response, so the footer
                                // goes straight to no more data.
                                setLoading(MORE_NOT);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            zhaosheng.setVisibility(View.GONE);
                            toast(msg);
                            setLoading(MORE_FAIL);
                        }
                    });
                } else {
                    service.loadLiveList("Y", "N", pager, "", "", new RetrofitObserver<BasePage<LiveBean>>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(BasePage<LiveBean> liveBeanBasePage) {
                            // Drops a live page that arrives after the tab has changed.
                            if (STATUS != 0) return;
                            zhaosheng.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append. An empty page 1
                            // returns before pager++, so the next request asks for page 1 again.
                            if (pager == 1) {//第一次设置数据
                                videoLiveUtil.setNewDatas(liveBeanBasePage.datas);
                                if (liveBeanBasePage.datas == null || liveBeanBasePage.datas.size() == 0) {//只是提示一次   没数据
                                    if (isFrist) {
                                        getCurriculumData(1);
                                    } else {
                                        emp.setTextTip("暂无直播,敬请期待!");
                                        setLoading(ONE_NOT);
                                    }
                                    return;
                                }
                            } else {
                                videoLiveUtil.addDatas(liveBeanBasePage.datas);
                            }
                            pager++;
                            // Both flags must allow another page. For example, page 1 with 10
                            // items, hasNextPage true and lastPage false leaves pager at 2 and the
                            // footer on load more.
                            if (liveBeanBasePage.hasNextPage && !liveBeanBasePage.lastPage) {//有下一页
                                setLoading(MORE_SUCCESS);
                            } else {
                                setLoading(MORE_NOT);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            toast(msg);
                            setLoading(MORE_FAIL);
                        }
                    });
                }
                break;
            case 1://录播
                // From here on, an empty tab 0 shows its empty tip instead of switching tabs.
                isFrist = false;
                // Follows the same paging rules as the live branch, except that an empty page 1
                // always shows the tip.
                service.loadVideoList(pager, "create_time.desc", "39", new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
                    @Override
                    public void onSucess(BasePage<VideoBean> videoBeanBasePage) {
                        if (STATUS != 1) return;
                        zhaosheng.setVisibility(View.GONE);
                        if (pager == 1) {//第一次设置数据
                            videoLiveUtil.setNewDatas(videoBeanBasePage.datas);
                            if (videoBeanBasePage.datas == null || videoBeanBasePage.datas.size() == 0) {//只是提示一次   没数据
                                emp.setTextTip("暂无视频,敬请期待!");
                                setLoading(ONE_NOT);
                                return;
                            }
                        } else {
                            videoLiveUtil.addDatas(videoBeanBasePage.datas);
                        }
                        pager++;
                        if (videoBeanBasePage.hasNextPage && !videoBeanBasePage.lastPage) {//有下一页
                            setLoading(MORE_SUCCESS);
                        } else {
                            setLoading(MORE_NOT);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                        setLoading(MORE_FAIL);
                    }
                });
                break;
        }
    }

    /**
     * Footer states stored in LOAD_DATA_FLAG; both the scroll listener and setLoading read them.
     */
    private final int MORE_ING = 0;
    private final int MORE_SUCCESS = 1;
    private final int MORE_FAIL = 2;
    private final int MORE_NOT = 3;
    private final int ONE_NOT = 4;
    /**
     * Starts at MORE_SUCCESS so the first scroll to the bottom may load.
     */
    private int LOAD_DATA_FLAG = MORE_SUCCESS;

    /**
     * Records the state, then sets up the footer. Only MORE_SUCCESS and MORE_FAIL make it
     * clickable, so a tap loads more or retries. Every state except MORE_ING stops the refresh
     * spinner. ONE_NOT hides the footer and shows the empty view instead.
     */
    private void setLoading(int flag) {
        LOAD_DATA_FLAG = flag;
        loading.setVisibility(View.VISIBLE);
        switch (flag) {
            case MORE_ING://拼命加载
                loading.setClickable(false);
                loading.setText(R.string.zhengzaijiazai);
                emp.hideNoData();
                break;
            case MORE_SUCCESS://成功
                loading.setClickable(true);
                loading.setText(R.string.jiazaigengduo);
                swipe.setRefreshing(false);
                emp.hideNoData();
                break;
            case MORE_FAIL://失败
                loading.setClickable(true);
                loading.setText(R.string.dianjichongshi);
                swipe.setRefreshing(false);
                emp.hideNoData();
                break;
            case MORE_NOT:
                loading.setClickable(false);
                loading.setText(R.string.meiyoushuju);
                swipe.setRefreshing(false);
                emp.hideNoData();
                break;
            case ONE_NOT://一条数据都没
                swipe.setRefreshing(false);
                emp.showNoData();
                loading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The tab headers switch tabs. The footer calls loadDtaList with the current pager, so after a
     * failure it retries the same page.
     */
    @OnClick({R.id.live_layout, R.id.loading, R.id.video_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_layout:
                getCurriculumData(0);
                break;
            case R.id.video_layout:
                getCurriculumData(1);
                break;
            case R.id.loading:
                loadDtaList();
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        // On a subject change the spinner is shown only if isLazyLoad is set.
        if (evenBusBean.isTag("switch_subject")) {
            if (isLazyLoad) {
                swipe.setRefreshing(true);
            }
        } else if (evenBusBean.isTag("curriculum_entrance_select")) {
            // The list posted with this tag is saved for the user, and the entries it selects
            // become the grid's new data.
            ArrayList data = (ArrayList) evenBusBean.getData();
            EntranceManager.getInstance(mContext).saveCurriculumEntrance(user, data);
            entranceNormalAdapter.setNewDatas(EntranceManager.getInstance(mContext).getSelectEntrances(data));
        } else if (evenBusBean.isTag("home_tag_change")) {
            int data = (int) evenBusBean.getData();
            // Only 0 and 1 name a tab; any other value is ignored.
            if (data == 0 || data == 1)
                getCurriculumData((int) evenBusBean.getData());
        }
    }

    class GirdViewHolder extends BaseViewHolder<EntranceBean> {

        @BindView(R.id.item_tv)
        TextView item_tv;
        @BindView(R.id.item_img)
        ImageView img;


        public GirdViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(final EntranceBean entranceBean, int position) {
            // An entry without an image url shows its bundled drawable; otherwise GlideUtils loads
            // the image from the url.
            if (TextUtils.isEmpty(entranceBean.imgUrl)) {
                img.setImageDrawable(entranceBean.drawable);
            } else {
                GlideUtils.downloadImage(mFragment, entranceBean.imgUrl, img);
            }
            item_tv.setText(entranceBean.title);
        }
    }

    class ZhaoShengHolder extends BaseViewHolder<ZhaoShengBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.img)
        TextView img;

        public ZhaoShengHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(ZhaoShengBean zhaoShengBean, int position) {
            // img is a TextView used as a badge: it gets a shaped background with the type name as
            // its text.
            img.setBackgroundResource(R.drawable.live_img_shape);
            img.setText(zhaoShengBean.getTypeName());
            title.setText(zhaoShengBean.getName());
        }
    }

}
