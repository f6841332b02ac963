/*
 * Pages video courses into a pull-to-refresh list in one of two sort orders. init turns the intent
 * extra into the sort sent to the server and into the title, then attaches the swipe listener and
 * VideoLiveUtil's paging adapter and turns the refresh spinner on. Swipes and the adapter's
 * load-more requests both go through loadData, which keeps the shared page counter in step with
 * what the list holds.
 */
package com.ralvario.home.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.VideoLiveUtil;

/**
 * All video courses of the current subject, 15 a page. Extra "isNew": true lists the newest first
 * (最新课程), false the most watched first (精品课程). A row opens the course's details.
 */
public class MoreShipinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private VideoLiveUtil<VideoBean> videoUtil;
    private String ordseg;
    /**
     * Next page to ask for. After pages 1 to 3 have arrived it holds 4, and a swipe sets it back
     * to 1.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_more_shipin;
    }

    @Override
    public void init() {
        boolean isNew = getIntent().getBooleanExtra("isNew", true);
        // The sort is passed as a field name plus a direction: newest first by creation time, or
        // highest view count first.
        ordseg = isNew ? "create_time.desc" : "virt_view_num.desc";
        getBaseToolBar().setTitle(isNew ? "最新课程" : "精品课程");

        swipe.setOnRefreshListener(this);
        videoUtil = new VideoLiveUtil<>(this);
        videoUtil.setMoreAdapter(R.layout.curriculum_video_item, new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData();
            }
        });
        recycler.setAdapter(videoUtil.getAdapter());
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    /**
     * Page 1 replaces the rows, later pages append; the page advances only after rows arrive.
     */
    private void loadData() {
        service.loadVideoList(page, ordseg, "39", new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoBean> bean) {
                swipe.setRefreshing(false);
                if (page == 1) {
                    videoUtil.setNewDatas(bean.datas);
                    // An empty first page shows the no-data view and leaves page at 1, so the next
                    // load asks for page 1 again.
                    if (bean.datas == null || bean.datas.size() == 0) {
                        emp.showNoData();
                        videoUtil.setLoadSuccess();
                        return;
                    }
                } else {
                    if (bean.datas == null || bean.datas.size() == 0) {
                        videoUtil.setDataDrain();
                        return;
                    }
                    videoUtil.addDatas(bean.datas);
                }
                emp.hideNoData();
                page++;
                // lastPage ends paging; otherwise an empty page does.
                if (!bean.lastPage) {
                    videoUtil.setLoadSuccess();
                } else {
                    videoUtil.setDataDrain();
                }
            }

            @Override
            public void onFailure(String msg) {
                swipe.setRefreshing(false);
                toast(msg);
                // A failed request keeps page unchanged, so the next load asks for the same page.
                videoUtil.setLoadFailed();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
        // A subject switch only turns the spinner on here; this method itself sends no request.
        if (event.isTag("switch_subject")) {
            swipe.setRefreshing(true);
        }
    }
}
