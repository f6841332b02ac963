/*
 * Builds the home screen: a grid of entrances the user can choose, plus short live and video lists
 * that pull-to-refresh reloads together. onActivityCreated wires the swipe listener and three
 * adapters, and onRefresh starts the banner, live and video requests. The loadLive and loadVideo
 * flags track the two list requests, and setLoading stops the spinner only after both have ended,
 * in either order. An event carrying the chosen entrance types saves them and rebuilds the grid.
 */
package com.ralvario.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.manager.EntranceManager;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.GlideUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.VideoLiveUtil;
import com.ralvario.widget.EmptyView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.entrance_grid)
    CustomRecyclerView grid;

    @BindView(R.id.live_layout)
    View live_layout;

    @BindView(R.id.fine_recycle)
    CustomRecyclerView fine;

    @BindView(R.id.video_emp)
    EmptyView video_emp;
    @BindView(R.id.video_recycle)
    CustomRecyclerView video;

    /**
     * Kept as a field so the item click handler and onEventBusMain can read and replace the grid's
     * data.
     */
    private BaseNormalAdapter<EntranceBean> entranceNormalAdapter;
    private VideoLiveUtil<LiveBean> liveUtil;
    private VideoLiveUtil<VideoBean> videoUtil;

    /**
     * Each flag is true while its request is in flight, and both must be false before the refresh
     * indicator stops.
     */
    private boolean loadLive = false;
    private boolean loadVideo = false;

    public HomeFragment() {
    }

    @Override
    public void onActivityCreated() {
        // A pull gesture on swipe now calls onRefresh.
        swipe.setOnRefreshListener(this);

        setGrid();
        setFine();
        setVideo();
    }

    @Override
    public void lazyLoad() {
        // lazyLoad only sets the refresh indicator on; the network requests themselves are started
        // in onRefresh.
        swipe.setRefreshing(true);
    }

    /**
     * Renders one entrance cell: a local drawable when imgUrl is empty, otherwise an image that
     * GlideUtils loads into img.
     */
    class GirdViewHolder extends BaseViewHolder<EntranceBean> {
        @BindView(R.id.item_img)
        ImageView img;
        @BindView(R.id.item_tv)
        TextView item_tv;

        public GirdViewHolder(Context context, View root) {
            super(context, root);
        }

        @Override
        public void setContent(EntranceBean item, int position) {
            // The "all" tile built in onEventBusMain has a drawable but no imgUrl, so it takes
            // this branch.
            if (TextUtils.isEmpty(item.imgUrl)) {
                img.setImageDrawable(item.drawable);
            } else {
                GlideUtils.downloadImage(mFragment, item.imgUrl, img);
            }
            item_tv.setText(item.title);
        }
    }

    private void setGrid() {
        // The first grid contents are the home entrances that EntranceManager has stored for the
        // current user.
        entranceNormalAdapter = new BaseNormalAdapter<EntranceBean>(mContext, EntranceManager.getInstance(mContext).getHomeEntrance(user)) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new GirdViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.entrance_item;
            }
        };
        entranceNormalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(View view, EntranceBean item, int position, long itemId) {
                // type -1 marks the trailing "all" tile; clicking it passes the types of the
                // current grid items and the tag home_entrance_select, the same tag onEventBusMain
                // handles.
                if (item.type == -1) {
                    item.start(mActivity, "home_entrance_select", EntranceManager.getInstance(mContext).getTypes(entranceNormalAdapter.getData()));
                } else {
                    item.start(mActivity);
                }
            }
        });
        grid.setAdapter(entranceNormalAdapter);
        grid.setDivider(40, 0);
    }

    private void setFine() {
        // liveUtil and videoUtil each own an adapter with the same item layout; their setNewDatas
        // replaces the list that is shown.
        liveUtil = new VideoLiveUtil<>(this);
        liveUtil.setNormalAdapter(R.layout.curriculum_video_item);
        fine.setAdapter(liveUtil.getAdapter());
    }

    private void setVideo() {
        videoUtil = new VideoLiveUtil<>(this);
        videoUtil.setNormalAdapter(R.layout.curriculum_video_item);
        video.setAdapter(videoUtil.getAdapter());
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag("home_entrance_select")) {
            // Unchecked cast: the event data must be an ArrayList<Integer> of entrance types, or a
            // ClassCastException follows.
            ArrayList<Integer> datas = (ArrayList<Integer>) bean.getData();
            // The selection is saved for this user first, then rebuilt into beans, and the "all"
            // tile with type -1 is appended last so the click handler can tell it apart.
            EntranceManager.getInstance(mContext).saveHomeEntrance(user, datas);
            ArrayList<EntranceBean> entranceBeans = EntranceManager.getInstance(mContext).getSelectEntrances(datas);
            EntranceBean all = new EntranceBean();
            all.drawable = getResources().getDrawable(R.drawable.entrance_all);
            all.type = -1;
            all.title = "全部";
            entranceBeans.add(all);
            entranceNormalAdapter.setNewDatas(entranceBeans);
        } else if (bean.isTag("switch_subject") && isLazyLoad) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        // Three requests start at once, but setLoading waits only on the live and video flags, not
        // on getBanner.
        getBanner(94);
        getLiveData();
        getVideoData();
    }

    /**
     * 获取精品直播数据
     */
    private void getLiveData() {
        // The flag is raised before the request, so a video callback that ends first still sees
        // loadLive true and keeps the spinner on.
        loadLive = true;
        service.loadLiveList("Y", "N", 1, 4, "13", "", new RetrofitObserver<BasePage<LiveBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<LiveBean> bean) {
                // A null or empty result hides the whole live section; the result is still passed
                // to liveUtil so the old items are replaced.
                if (bean.datas == null || bean.datas.size() == 0) {
                    live_layout.setVisibility(View.GONE);
                } else {
                    live_layout.setVisibility(View.VISIBLE);
                }
                liveUtil.setNewDatas(bean.datas);
                // The flag is cleared on both success and failure, before setLoading, so a failed
                // request cannot leave the spinner running.
                loadLive = false;
                setLoading();
            }

            @Override
            public void onFailure(String msg) {
                loadLive = false;
                toast(msg);
                setLoading();
            }
        });
    }

    /**
     * 获取视频数据
     */
    private void getVideoData() {
        loadVideo = true;
        service.loadVideoList(1, 4, "create_time.desc", "39", new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {

            @Override
            public void onSucess(BasePage<VideoBean> bean) {
                // Unlike the live section, an empty video result keeps the section visible and
                // shows the EmptyView no-data state.
                if (bean.datas == null || bean.datas.size() == 0) {
                    video_emp.showNoData();
                } else {
                    video_emp.hideNoData();
                }
                videoUtil.setNewDatas(bean.datas);
                loadVideo = false;
                setLoading();
            }

            @Override
            public void onFailure(String msg) {
                loadVideo = false;
                toast(msg);
                setLoading();
            }
        });
    }

    /**
     * Example: live finishes first (loadLive false, loadVideo true), so nothing happens; when
     * video finishes both are false and refreshing stops.
     */
    private void setLoading() {
        if (!loadLive && !loadVideo) {
            swipe.setRefreshing(false);
        }
    }

    @OnClick({R.id.more_live, R.id.more_video})
    public void onClick(View view) {
        // more_live opens the more-live screen and more_video opens the more-video screen; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.more_live:
                JumpActivity.jumpMoreLiveActivity(mContext, true);
                break;
            case R.id.more_video:
                JumpActivity.jumpMoreShipinActivity(mContext, true);
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_home;
    }

}
