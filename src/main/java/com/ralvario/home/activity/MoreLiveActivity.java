/*
 * Pages upcoming live courses into a pull-to-refresh list. init picks the train type and title
 * from the intent, wires the swipe listener and VideoLiveUtil's paging adapter, then turns the
 * refresh spinner on. A swipe resets the page to 1, and a load-more request from the adapter asks
 * for the current page; both go through loadData. The page counter is shared by both paths and
 * moves forward only on a successful reply that brought rows.
 */
package com.ralvario.home.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.VideoLiveUtil;

/**
 * All upcoming live courses of the current subject, 15 a page. Extra "isFine": true keeps to the
 * 精品直播 train type "13" (as the home list it extends), false lists every type. Rows open the
 * live details, or play / book a public lesson, through VideoLiveUtil.
 */
public class MoreLiveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private VideoLiveUtil<LiveBean> liveUtil;
    private String trainType;
    /**
     * Next page to request. It starts at 1, onRefresh resets it, and it is incremented after each
     * non-empty reply, so after pages 1 and 2 arrive it holds 3.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_more_live;
    }

    @Override
    public void init() {
        boolean isFine = getIntent().getBooleanExtra("isFine", true);
        trainType = isFine ? "13" : "";
        getBaseToolBar().setTitle(isFine ? "精品直播" : "直播课程");

        swipe.setOnRefreshListener(this);
        liveUtil = new VideoLiveUtil<>(this);
        liveUtil.setMoreAdapter(R.layout.curriculum_video_item, new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData();
            }
        });
        recycler.setAdapter(liveUtil.getAdapter());
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    private void loadData() {
        service.loadLiveList("Y", "N", page, trainType, "", new RetrofitObserver<BasePage<LiveBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<LiveBean> bean) {
                swipe.setRefreshing(false);
                // Page 1 replaces the list even when the reply is empty, so a refresh that finds
                // nothing clears the old rows before the no-data view shows, and page stays 1.
                if (page == 1) {
                    liveUtil.setNewDatas(bean.datas);
                    if (bean.datas == null || bean.datas.size() == 0) {
                        emp.showNoData();
                        liveUtil.setLoadSuccess();
                        return;
                    }
                } else {
                    // An empty later page ends paging without moving the counter.
                    if (bean.datas == null || bean.datas.size() == 0) {
                        liveUtil.setDataDrain();
                        return;
                    }
                    liveUtil.addDatas(bean.datas);
                }
                emp.hideNoData();
                page++;
                // lastPage ends paging; otherwise an empty page does.
                if (!bean.lastPage) {
                    liveUtil.setLoadSuccess();
                } else {
                    liveUtil.setDataDrain();
                }
            }

            @Override
            public void onFailure(String msg) {
                swipe.setRefreshing(false);
                toast(msg);
                // page is left unchanged, so the next load asks for the same page again.
                liveUtil.setLoadFailed();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        if (event.isTag("switch_subject")) {
            swipe.setRefreshing(true);
        }
    }
}
