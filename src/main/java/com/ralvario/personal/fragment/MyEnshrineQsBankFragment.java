/*
 * Shows the user's collected questions as a paged list, filtered by subject tabs, with
 * pull-to-refresh. A refresh with no tabs calls groupBySubject. If there are no groups, it hides
 * the tabs and loads page 1 with an empty topCode; otherwise it builds one tab per group and sets
 * topCode to the first group's code. setData fetches page pager for topCode, fills or extends the
 * adapter, and records the loaded ids. Load-more increments pager before calling setData, and a
 * failed later page steps it back. The analysis screen receives the whole ids list, and deleting a
 * row also reloads the groups.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.SubjectDetailsBean;
import com.ralvario.bean.SubjectGroupBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.RegexUtils;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

public class MyEnshrineQsBankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupBean> tablayout;

    /**
     * Ids of all loaded questions in load order, passed with the tapped id when a question is
     * opened.
     */
    private ArrayList<Integer> ids;
    private BaseRecycleLoadmoreAdapter<SubjectDetailsBean> loadmoreAdapter;
    /**
     * Subject code sent with every page request: null until groupBySubject runs, and an empty
     * string when the server returns no groups.
     */
    private String topCode;
    private int pager =1;

    @Override
    public void onActivityCreated() {

        swipe.setOnRefreshListener(this);
        ids = new ArrayList<>();
        loadmoreAdapter = new BaseRecycleLoadmoreAdapter<SubjectDetailsBean>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_enshrine_qsbank;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View item_view) {
                return new ViewHolder(mContext,item_view);
            }

        };
        loadmoreAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more advances the page before requesting, and setData steps pager back when
                // a later page fails to load.
                pager ++;
                setData();
            }
        });
        recycler.setAdapter(loadmoreAdapter);

    }

    @Override
    public void lazyLoad() {
        swipe.setRefreshing(true);
    }

    private void setData() {
        // Example: load-more moves pager to 3, then a refresh sets it to 1. The page-3 reply sees
        // 3 != 1 and does nothing.
        final int requestPage = pager;
        service.loadShiTiCollect(topCode,pager, new RetrofitObserver<BasePage<SubjectDetailsBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<SubjectDetailsBean> s) {
                // A response for a page other than the current pager is stale and is ignored.
                if (requestPage != pager) {
                    return;
                }
                // A page-1 reply starts the id list over, so ids from a previous subject or
                // refresh are not kept.
                if (pager == 1) {
                    ids.clear();
                }

                for (int i = 0; i < s.datas.size(); i++) {
                    ids.add(s.datas.get(i).getId());
                }


                // Page 1 replaces the rows even when empty, stops the refresh indicator, and shows
                // the empty view if there are no rows.
                if (pager == 1) {
                    loadmoreAdapter.setNewDatas(s.datas);
                    swipe.setRefreshing(false);
                    if (s.datas.size() == 0) {
                        emp.showNoData();
                        return;
                    }
                } else {
                    // An empty later page marks the adapter as drained. Unlike the success path,
                    // pager stays at the number of that empty page.
                    if (s.datas.size() == 0) {
                        loadmoreAdapter.setDataDrain();
                        return;
                    } else {
                        loadmoreAdapter.addDatas(s.datas);
                    }

                }
                loadmoreAdapter.setLoadSuccess();
                emp.hideNoData();
            }

            @Override
            public void onFailure(String msg) {
                if (requestPage != pager) {
                    return;
                }
                toast(msg);
                // Example: load-more moves pager from 2 to 3 and page 3 fails, so pager returns to
                // 2 and the next load-more requests page 3 again. A failed page 1 keeps pager at
                // 1.
                if (pager > 1) {
                    pager--;
                }
                swipe.setRefreshing(false);
                loadmoreAdapter.setLoadFailed();

            }

        });

    }

    private void groupBySubject() {

        service.groupBySubject(new RetrofitObserver<ArrayList<SubjectGroupBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<SubjectGroupBean> mTopData) {
                // With no groups, the tabs are hidden and page 1 is loaded right away with an
                // empty subject code.
                if (mTopData == null || mTopData.size() == 0) {
                    topCode = "";
                    tablayout.setVisibility(View.GONE);
                    pager = 1;
                    setData();
                } else {
                    // Old tabs are removed first because this method runs again after each delete;
                    // otherwise repeated calls would stack duplicate tabs.
                    tablayout.removeAllTabs();
                    tablayout.setVisibility(View.VISIBLE);
                    topCode = mTopData.get(0).getCode();
                    tablayout.setDatas(mTopData);
                    // Selecting a tab changes topCode and switches on the refresh indicator; pager
                    // is not reset here.
                    tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupBean>() {
                        @Override
                        public void onTabSelected(SubjectGroupBean obj, int position) {
                            topCode = obj.getCode();
                            swipe.setRefreshing(true);
                        }
                    });

                    // Tabs are added in list order, so the first tab matches the topCode taken
                    // from the first group above.
                    for (int i = 0; i < mTopData.size(); i++) {
                        tablayout.addCustomTab(mTopData.get(i ).getName());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                swipe.setRefreshing(false);
                // A failed group fetch stops the refresh indicator and marks the adapter load as
                // failed; topCode and the tabs are left as they were.
                loadmoreAdapter.setLoadFailed();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_enshrine;
    }

    @Override
    public void onEventBusMain(EvenBusBean msg) {

    }

    @Override
    public void onRefresh() {
        // No tabs means the groups were never loaded or came back empty, so in the empty case
        // every refresh fetches the groups again.
        if (tablayout.getTabCount() == 0) {
            groupBySubject();
        } else {
            pager = 1;
            setData();
        }
    }

    class ViewHolder extends BaseViewHolder<SubjectDetailsBean>{
        @BindView(R.id.shiti_subject)
        TextView shiti_subject;
        @BindView(R.id.shiti_title)
        WordImgTextView shiti_title;
        @BindView(R.id.shiti_exam)
        TextView shiti_exam;
        @BindView(R.id.shiti_doQ)
        TextView shiti_doQ;
        @BindView(R.id.delete)
        TextView delete;
        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(SubjectDetailsBean item, int position) {
            shiti_subject.setText(item.getStTypeName());
            // The question text goes through RegexUtils.regexBr and is then rendered as HTML by
            // the WordImgTextView.
            shiti_title.setHtmlFromString(RegexUtils.regexBr(item.getTigan()));
            shiti_exam.setText(item.getStPropName());

            shiti_doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analysis screen receives the full ids list at the time of the tap, the
                    // tapped question's id and the mode string "C".
                    JumpActivity.jumpTopicAnalysisActivitiy(mContext, ids, item.getId(), "C");
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetrofitService.getInstance().cancelCollect(item.getId(), "ShiTi", new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                            // After the row is removed, the groups are fetched again, which
                            // rebuilds the tabs and resets topCode to the first group's code.
                            loadmoreAdapter.removeDatas(position);
                            groupBySubject();
                        }
                        @Override
                        public void onFailure(String msg) {
                            toast(msg);
                        }
                    });
                }
            });

        }
    }
}
