/*
 * Shows a paged list of the user's collected videos, with pull-to-refresh and load-more; each row
 * opens video details or can be swiped to delete it from the collection. onActivityCreated builds
 * the adapter and routes both refresh and load-more into setData. onRefresh resets pager to 1
 * before loading, and load-more requests whatever page pager holds. pager is the shared state: it
 * advances only after a non-empty page, and each response is checked against it so stale ones are
 * dropped.
 */
package com.ralvario.personal.fragment;

import android.content.Context;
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
import com.ralvario.bean.VideoBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class MyEnshrineVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRecycleLoadmoreAdapter<VideoBean> loadmoreAdapter;
    /**
     * The next page to request, starting at 1; only onRefresh resets it and only setData's success
     * path increments it.
     */
    private int pager = 1;
    /**
     * Ids of the loaded items in list order; cleared when page 1 arrives, appended for later
     * pages.
     */
    private ArrayList<Integer> ids;

    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        ids = new ArrayList<>();
        loadmoreAdapter = new BaseRecycleLoadmoreAdapter<VideoBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View content) {
                return new ViewHolder(context, content);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_enshrine_video;
            }
        };
        // Load-more uses the current pager, which is the page after the last one that loaded with
        // items.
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
        // Only switches the refresh indicator on; this method sends no request itself.
        swipe.setRefreshing(true);
    }

    private void setData() {
        // Snapshot of the page this request asks for. Example: page 3 is in flight when the user
        // pulls to refresh, so pager becomes 1; when page 3 answers, requestPage 3 differs from
        // pager 1, and the response is dropped instead of being appended to the fresh list.
        final int requestPage = pager;
        service.loadVideoCollect(pager, new RetrofitObserver<BasePage<VideoBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<VideoBean> data) {
                // A response for a page other than the current pager is stale and is ignored.
                if (requestPage != pager) {
                    return;
                }
                if (pager == 1) {
                    ids.clear();
                }
                for (int i = 0; i < data.datas.size(); i++) {
                    ids.add(data.datas.get(i).getId());
                }
                if (pager == 1) {
                    loadmoreAdapter.setNewDatas(data.datas);
                    swipe.setRefreshing(false);
                    // An empty first page shows the empty view and returns before pager++, so
                    // pager stays 1.
                    if (data.datas.size() == 0) {
                        emp.showNoData();
                        return;
                    }
                } else {
                    // An empty later page marks the list as drained, and pager keeps its value.
                    if (data.datas.size() == 0) {
                        loadmoreAdapter.setDataDrain();
                        return;
                    } else {
                        loadmoreAdapter.addDatas(data.datas);
                    }
                }
                // Reached only when the page had items: page 1 with items moves pager to 2, and so
                // on.
                pager++;
                loadmoreAdapter.setLoadSuccess();
                emp.hideNoData();
            }

            @Override
            public void onFailure(String message) {
                // The same staleness check as onSucess, so a stale failure neither stops the
                // indicator nor marks the current load failed.
                if (requestPage != pager) {
                    return;
                }
                toast(message);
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
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void onRefresh() {
        pager = 1;
        setData();


    }

    class ViewHolder extends BaseViewHolder<VideoBean> {
        @BindView(R.id.video_img)
        TextView video_img;
        @BindView(R.id.video_title)
        TextView video_title;
        @BindView(R.id.video_label)
        TextView video_label;
        @BindView(R.id.video_price)
        TextView video_price;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;


        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(final VideoBean bean, final int position) {
            video_img.setBackgroundResource(R.drawable.video_img_shape);
            video_img.setText(bean.getSubjectName());
            video_label.setText(bean.getSubjectName());

            // Label priority: a bought item shows a study label; otherwise a zero discount price
            // shows free, then a student-only flag of "Y"; otherwise the formatted discounted
            // price.
            if (bean.isBuy()) {
                video_price.setText("进入学习");
            } else {
                if (bean.getDiscountPrice() == 0) {
                    video_price.setText("免费");
                } else if (bean.getStuSpecial().equals("Y")) {
                    video_price.setText("学员专用");
                } else {
                    video_price.setText(bean.getCourseDiscountPriceYuanStr());
                }
            }
            video_title.setText(bean.getName());
            // The click goes on the swipe layout's surface view, so tapping the row opens details
            // while the revealed delete button handles removal.
            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpActivity.jumpVideoDetailsActivity(mContext, bean.getId());
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the item id with the type "Video". On success it removes the row at
                    // the position captured when this holder was bound; on failure it only shows a
                    // toast.
                    RetrofitService.getInstance().cancelCollect(bean.getId(), "Video", new RetrofitObserver(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                            loadmoreAdapter.removeDatas(position);
                        }

                        @Override
                        public void onFailure(String message) {
                            toast(message);
                        }
                    });
                }
            });

        }

    }

}
