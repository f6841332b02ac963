/*
 * Shows a paged, pull-to-refresh list of "Analog" papers loaded through ExaminationPaperUtil,
 * sorted by one of three entries picked from a popup on the toolbar's right button. The pager
 * field holds the page to request next. A refresh resets it to 1, each successful load advances
 * it, and load-more asks for whatever page it holds. rankPosition picks which entry's tag is sent
 * with every request.
 */
package com.ralvario.home.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.RankBean;
import com.ralvario.utils.ExaminationPaperUtil;
import com.ralvario.widget.popupwindow.PopCharpterPracticeTypeChoose;

import java.util.ArrayList;

public class SimulationPaperActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ArrayList<RankBean> rankBeans;
    private PopCharpterPracticeTypeChoose pop;
    private int rankPosition = 0;
    private int pager = 1;
    private ExaminationPaperUtil paperUtil;

    @Override
    public void init() {
        // Insertion order sets the popup positions: 0, 1 and 2 map to these three entries, and
        // rankPosition indexes this list.
        rankBeans = new ArrayList<>();

        RankBean rankBean = new RankBean();
        rankBean.setTitle("测试价格");
        rankBean.setTag("discountPrice.asc");
        RankBean rankBean1 = new RankBean();
        rankBean1.setTitle("发布时间");
        rankBean1.setTag("create_time.desc");
        RankBean rankBean2 = new RankBean();
        rankBean2.setTitle("练习次数");
        rankBean2.setTag("exercise_num.desc");
        rankBeans.add(rankBean);
        rankBeans.add(rankBean1);
        rankBeans.add(rankBean2);

        // rankPosition starts at 0, so the toolbar first shows the first entry's title.
        getBaseToolBar().setRightTitle(rankBeans.get(rankPosition).getTitle());
        swipe.setOnRefreshListener(this);

        pop = new PopCharpterPracticeTypeChoose(this, getBaseToolBar(), new BasePopupWindow.OnPopClickListener<RankBean>() {
            @Override
            public void show() {

            }

            @Override
            public void onItemClick(int position, RankBean rankBean) {
                // Only the index and title change here; the new tag is sent by the next setData
                // call, which reads rankPosition.
                rankPosition = position;
                getBaseToolBar().setRightTitle(rankBean.getTitle());
                swipe.setRefreshing(true);
            }

            @Override
            public void dismiss() {

            }
        });

        paperUtil = new ExaminationPaperUtil(this, emp, recycler, new ExaminationPaperUtil.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe.setRefreshing(false);
                // Trace: a refresh sets pager to 1, success makes it 2, and the next loadMore asks
                // for page 2. A failure leaves pager unchanged, so load-more asks for the same
                // page again.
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
    public int getContentView() {
        return R.layout.activity_simulation_paper;
    }

    @Override
    public void onEventBusMain(EvenBusBean rxBean) {

    }

    @Override
    public void onRefresh() {
        setData(1);
    }

    /**
     * Stores the page before loading so that the success callback increments the page that was
     * just requested.
     */
    private void setData(int pager) {
        this.pager = pager;
        paperUtil.loadPaperDataList("Analog", this.pager, rankBeans.get(rankPosition).getTag(), "");
    }

    @Override
    public void toolRight() {
        super.toolRight();
        pop.show(rankBeans);
    }
}
