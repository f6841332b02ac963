/*
 * Shows a pull-to-refresh expandable list of mock-exam groups, fetched by one of two service calls
 * chosen by the "competition" argument. onActivityCreated wires the refresh listener, the adapter
 * and its click listener. lazyLoad and onResume only turn on the refresh indicator. onRefresh does
 * the fetch. The adapter's expand callback records group names in mFoldNames. Each successful
 * reload reads that list to decide, by name, whether each new group gets removeGroupExpanding or
 * addGroupExpanding before the adapter receives the list.
 */
package com.ralvario.personal.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.MockBean;
import com.ralvario.bean.MockChildBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.adapter.MockExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模考和竞赛
 */
public class MockCompetitionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Created in onActivityCreated; onRefresh's success callback uses it, so a refresh must not
     * run before setup.
     */
    private MockExpandableAdapter adapter;
    /**
     * Read once from the arguments; selects loadmk when true and loadmkzb when false.
     */
    private boolean competition;
    /**
     * Group names keyed by getGroupName, so groups with the same name share one entry; it outlives
     * each reload because onRefresh never clears it.
     */
    private List<String> mFoldNames;

    @Override
    public int getContentView() {
        return R.layout.frag_mock;
    }

    @Override
    public void onActivityCreated() {
        // getArguments() must be non-null here; a bundle without the key yields false, which
        // selects the loadmkzb call.
        competition = getArguments().getBoolean("competition");

        swipe.setOnRefreshListener(this);

        // Must exist before the adapter listener below can fire, since that listener writes to it.
        mFoldNames = new ArrayList<>();

        adapter = new MockExpandableAdapter(getRetrofitExampleInterface(), competition);

        adapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<MockBean, MockChildBean>() {
            @Override
            public boolean onInterceptGroupExpandEvent(MockBean groupPosition, boolean isExpand) {
                if (isExpand) {
                    // A repeated true event for the same group adds the name again, and a later
                    // false event removes only one copy.
                    mFoldNames.add(groupPosition.getGroupName());
                } else {
                    mFoldNames.remove(groupPosition.getGroupName());
                }
                // Returns false for both expand and collapse events.
                return false;
            }

            @Override
            public void onGroupClicked(MockBean groupPosition) {
                //点击组
            }

            @Override
            public void onChildClicked(MockBean groupPosition, MockChildBean childPosition) {
                //点击子项
            }

            @Override
            public boolean onGroupLongClicked(MockBean groupPosition) {
                //长按组
                return false;
            }
        });

        recycler.setAdapter(adapter);
    }

    /**
     * 实现懒加载
     */
    @Override
    public void lazyLoad() {
        swipe.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad){
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        RetrofitObserver<ArrayList<MockBean>> retrofitObserver = new RetrofitObserver<ArrayList<MockBean>>(
                getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<MockBean> bean) {
                swipe.setRefreshing(false);
                // An empty list shows the same no-data view as a null one.
                if (bean != null && bean.size() != 0) {
                    emp.hideNoData();
                } else {
                    emp.showNoData();
                }
                // The null check in the condition makes a null result skip the loop instead of
                // throwing.
                for (int i = 0; bean != null && i < bean.size(); i++) {
                    MockBean mockBean = bean.get(i);
                    // Matching is by name, so a group renamed on the server loses its recorded
                    // entry and goes to addGroupExpanding.
                    if (mFoldNames.contains(mockBean.getGroupName())) {
                        adapter.removeGroupExpanding(mockBean);
                    } else {
                        adapter.addGroupExpanding(mockBean);
                    }
                }
                // Called after the expand flags are set, so the new list is shown with them
                // applied; a null result is passed as is.
                adapter.notifyDataSetChanged(bean);

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // The indicator is turned off on both success and failure, so a failed load does
                // not leave it spinning.
                swipe.setRefreshing(false);
            }
        };
        if (competition) {
            service.loadmk(retrofitObserver);
        } else {
            service.loadmkzb(retrofitObserver);
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean msg) {

    }
}
