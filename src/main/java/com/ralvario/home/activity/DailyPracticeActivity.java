package com.ralvario.home.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.utils.ExaminationPaperUtil;

/**
 * 每日一练: the "DailyPractice" papers of the current subject, loaded page by page. Rows start,
 * continue or review a paper through ExaminationPaperUtil, which keeps the paper's purchase and
 * student checks.
 */
public class DailyPracticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next page to request; it advances only after a successful load.
     */
    private int pager = 1;
    private ExaminationPaperUtil paperUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_daily_practice;
    }

    @Override
    public void init() {
        swipe.setOnRefreshListener(this);
        paperUtil = new ExaminationPaperUtil(this, emp, recycler, new ExaminationPaperUtil.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                setData();
            }

            @Override
            public void onSuccess() {
                swipe.setRefreshing(false);
                pager++;
            }

            @Override
            public void onFail(String msg) {
                swipe.setRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * Reloads on every return, so a paper's button follows the attempt just made.
     */
    @Override
    public void onResume() {
        super.onResume();
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        pager = 1;
        setData();
    }

    private void setData() {
        paperUtil.loadPaperDataList("DailyPractice", pager);
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
