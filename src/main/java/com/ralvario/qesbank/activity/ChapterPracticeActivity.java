/*
 * Lists after-class practice papers with a sort choice in the toolbar, using ExaminationPaperUtil
 * to fetch pages into the recycler and report back through its listener. A pull-to-refresh reloads
 * from page 1, while the util's loadMore asks for the current pager; each success moves pager on
 * by one so the next loadMore fetches the following page. The toolbar's right button opens a popup
 * of three sort options, and the chosen option's tag is sent with each request.
 */
package com.ralvario.qesbank.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.RankBean;
import com.ralvario.utils.ExaminationPaperUtil;
import com.ralvario.widget.popupwindow.PopCharpterPracticeTypeChoose;

import java.util.ArrayList;

public class ChapterPracticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private PopCharpterPracticeTypeChoose pop;
    /**
     * Next page to request; reset to 1 by refresh and advanced only on success, so a failed load
     * retries the same page.
     */
    private int pager = 1;
    private ArrayList<RankBean> rankBeans;
    /**
     * Index into rankBeans of the chosen sort; its tag goes with every request and its title shows
     * on the toolbar.
     */
    private int rankPosition = 0;
    private ExaminationPaperUtil paperUtil;

    @Override
    public void init() {
        rankBeans = new ArrayList<>();
        RankBean rankBean1 = new RankBean();
        rankBean1.setTitle("测试价格");
        rankBean1.setTag("discountPrice.asc");
        RankBean rankBean2 = new RankBean();
        rankBean2.setTitle("发布时间");
        rankBean2.setTag("create_time.desc");
        RankBean rankBean3 = new RankBean();
        rankBean3.setTitle("练习次数");
        rankBean3.setTag("exercise_num.desc");
        rankBeans.add(rankBean1);
        rankBeans.add(rankBean2);
        rankBeans.add(rankBean3);
        getBaseToolBar().setRightTitle(rankBeans.get(rankPosition).getTitle());
        pop = new PopCharpterPracticeTypeChoose(this, getBaseToolBar(), new BasePopupWindow.OnPopClickListener<RankBean>() {
            @Override
            public void show() {

            }

            @Override
            public void onItemClick(int position, RankBean bean) {
                // Only the index and the title change here; the list is fetched with the new tag
                // on the next setData call.
                rankPosition = position;
                getBaseToolBar().setRightTitle(bean.getTitle());
                swipe.setRefreshing(true);

            }

            @Override
            public void dismiss() {

            }
        });
        swipe.setOnRefreshListener(this);
        paperUtil = new ExaminationPaperUtil(this, emp, recycler, new ExaminationPaperUtil.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe.setRefreshing(false);
                pager++;
            }

            @Override
            public void onFail(String errorMessage) {
                swipe.setRefreshing(false);
                toast(errorMessage);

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
        setData(1);

    }

    /**
     * The parameter shadows the field: refresh calls setData(1), pager becomes 1, and after
     * success it is 2, so loadMore then requests page 2.
     */
    private void setData(int pager) {
        this.pager = pager;
        paperUtil.loadPaperDataList("AfterClassPractice", this.pager, rankBeans.get(rankPosition).getTag(), "");
    }

    @Override
    public void toolRight() {
        super.toolRight();
        pop.show(rankBeans);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }
}
