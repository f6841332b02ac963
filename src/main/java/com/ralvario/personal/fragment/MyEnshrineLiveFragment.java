/*
 * Shows the user's collected live courses as a paged list with pull-to-refresh and swipeable rows.
 * onRefresh resets pager to 1 and load-more reuses pager as it stands, and both go through
 * setData. setData fetches one page with service.loadLiveCollect. On success it replaces the rows
 * (page 1) or appends them, records each item's id in ids, and advances pager. Each ViewHolder
 * fills a row from a LiveBean. A tap on the row opens the live details, and the delete button
 * cancels the collection and removes the row from the adapter.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.LiveBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class MyEnshrineLiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next 1-based page to request. onRefresh resets it, and it is incremented only after a reply
     * that returns rows.
     */
    private int pager = 1;
    private BaseRecycleLoadmoreAdapter<LiveBean> loadmoreAdapter;
    /**
     * Ids of every loaded item in load order, rebuilt from scratch whenever page 1 arrives.
     */
    private ArrayList<Integer> ids;


    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        ids = new ArrayList<>();
        // The adapter inflates item_enshrine_live for every view type and wraps each row in the
        // ViewHolder below.
        loadmoreAdapter = new BaseRecycleLoadmoreAdapter<LiveBean>(mContext) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_enshrine_live;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View item_view) {
                return new ViewHolder(mContext,item_view);
            }

        };
        // Load-more does not touch pager, because a successful page already advanced it to the
        // next page number.
        loadmoreAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                setData();
            }
        });
        recycler.setAdapter(loadmoreAdapter);

    }

    @Override
    public void lazyLoad() {
        // Only switches the refresh indicator on; the list data is fetched in setData.
        swipe.setRefreshing(true);
    }

    private void setData() {
        // Example: page 3 is requested, then the user refreshes and pager becomes 1. The late
        // page-3 reply sees 3 != 1 and is dropped, so it cannot append onto the fresh list.
        final int requestPage = pager;
        service.loadLiveCollect(pager, new RetrofitObserver<BasePage<LiveBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<LiveBean> data) {
                // A response for a page other than the current pager is stale and is ignored.
                if (requestPage != pager) {
                    return;
                }
                // Page 1 means a full reload, so the ids from earlier pages are dropped before the
                // new ones are added.
                if (pager == 1) {
                    ids.clear();
                }
                for (int j = 0; j < data.datas.size(); j++) {
                    LiveBean liveBean = data.datas.get(j);
                    ids.add(liveBean.getId());
                }
                // Page 1 replaces the adapter data even when it is empty, so old rows disappear
                // before the empty view is shown. The refresh indicator is also stopped here.
                if (pager == 1) {
                    loadmoreAdapter.setNewDatas(data.datas);
                    swipe.setRefreshing(false);
                    if (data.datas.size() == 0) {
                        emp.showNoData();
                        return;
                    }
                } else {
                    // An empty later page marks the adapter as drained and returns before pager is
                    // advanced.
                    if (data.datas.size() == 0) {
                        loadmoreAdapter.setDataDrain();
                        return;
                    } else {
                        loadmoreAdapter.addDatas(data.datas);
                    }

                }
                // Example: after page 1 comes back with rows, pager becomes 2, and the next
                // load-more asks for page 2.
                pager++;
                loadmoreAdapter.setLoadSuccess();
                emp.hideNoData();
            }

            @Override
            public void onFailure(String msg) {
                // Failure leaves pager unchanged, so the next load-more asks for the same page
                // again.
                if (requestPage != pager) {
                    return;
                }
                toast(msg);
                swipe.setRefreshing(false);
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
        pager = 1;
        setData();
    }

    class ViewHolder extends BaseViewHolder<LiveBean>{

        @BindView(R.id.video_img)
        TextView video_img;
        @BindView(R.id.video_title)
        TextView video_title;
        @BindView(R.id.video_calendar)
        TextView video_calendar;
        @BindView(R.id.video_teacher)
        TextView video_teacher;
        @BindView(R.id.video_price)
        TextView video_price;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(LiveBean item, int position) {

            video_img.setBackgroundResource(R.drawable.live_img_shape);
            video_img.setText(item.getSubjectName());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.calendar);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Train types 122 and 123 show the time limit in days; every other type shows the open
            // date.
            if (item.getTrainType() == 122 || item.getTrainType() == 123) {
                video_calendar.setText(String.format("有效期：%1$s 天", item.getTimeLimit()));
            } else {
                video_calendar.setText(String.format("%1$s开课", item.getOpenDateStr()));
            }
            // The bought state is checked first, so a bought item of type 121 still shows the
            // study label.
            if (item.isBuy()) {
                video_price.setText("进入学习");
            } else if (item.getTrainType() == 121) {
                video_price.setText("免费");
            } else {
                video_price.setText("立即购买");
            }
            video_calendar.setCompoundDrawables(drawable, null, null, null);
            video_title.setText(item.getName());
            video_teacher.setText("讲师:  " + item.getTeacherName());

            // Listeners are replaced on every bind, so each recycled row captures its current item
            // and position.
            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivity.jumpLiveDetailsActivity(mContext, item.getId());
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the row is removed at the position captured when the row was
                    // bound; on failure only the message is shown.
                    RetrofitService.getInstance().cancelCollect(item.getId(), "Zhibo", new RetrofitObserver<Object>(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                            loadmoreAdapter.removeDatas(position);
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
