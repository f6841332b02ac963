/*
 * Lists past exam papers filtered by year, with paging and pull-to-refresh. The year field is
 * shared by the toolbar's right title, the year popup and every load request. Picking a year in
 * the popup stores it and turns the refresh spinner on. Loading goes through ExaminationPaperUtil:
 * a refresh resets the page to 1 and loads, the util's load-more callback loads the next page, and
 * each success advances the page counter.
 */
package com.ralvario.qesbank.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.RankBean;
import com.ralvario.utils.ExaminationPaperUtil;
import com.ralvario.widget.popupwindow.PopYearSubjectTypeChoose;

import java.util.ArrayList;

/**
 * Describe: 真题年份专区
 */
public class YearSubjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page to request next. onRefresh resets it to 1, and only a successful load increments it, so
     * a failed load asks for the same page again.
     */
    private int pager = 1;
    private PopYearSubjectTypeChoose pop;
    /**
     * Current year filter. "全部" is the all-years choice and is sent as an empty year.
     */
    private String year = "全部";
    private ExaminationPaperUtil paperUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_year_subject;
    }

    @Override
    public void onEventBusMain(EvenBusBean obj) {

    }

    @Override
    public void init() {
        getBaseToolBar().setRightTitle(year);
        swipe.setOnRefreshListener(this);
        pop = new PopYearSubjectTypeChoose(this, getBaseToolBar(), new BasePopupWindow.OnPopClickListener<RankBean>() {
            @Override
            public void show() {

            }

            @Override
            public void dismiss() {

            }

            @Override
            public void onItemClick(int position, RankBean rankBean) {
                year = rankBean.getTitle();
                getBaseToolBar().setRightTitle(year);
                swipe.setRefreshing(true);
            }
        });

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

    private void setData(){
        // Maps the all-years choice to an empty string. With year "2017" the request is ("ZhenTi",
        // pager, "2017"); with "全部" it is ("ZhenTi", pager, "").
        paperUtil.loadPaperDataList("ZhenTi", pager, year.equals("全部")?"":year);
    }

    @Override
    public void toolRight() {
        super.toolRight();
        ArrayList<RankBean> list = new ArrayList<>();
        // Builds ten year entries counting down from 2019, so i = 0 gives "2019" and i = 9 gives
        // "2010". The entry equal to the current filter is marked selected.
        for (int i = 0; i < 10; i++) {
            RankBean rankBean = new RankBean();
            rankBean.setTitle(String.valueOf(2019 - i));
            if (year.equals(rankBean.getTitle())) {
                rankBean.select = true;
            }
            list.add(rankBean);
        }
        // The all-years entry goes last, giving eleven choices in total.
        RankBean rankBean = new RankBean();
        rankBean.setTitle("全部");
        if (year.equals(rankBean.getTitle())) {
            rankBean.select = true;
        }
        list.add(rankBean);
        pop.show(list);
    }
}
