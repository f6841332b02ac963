/*
 * Lists items from a paged endpoint with swipe-to-refresh and load-more. A refresh requests page 1
 * and replaces the list; load-more requests the page stored in pager and appends it, and that
 * counter advances only after a page arrives. An empty first page shows the empty view, and an
 * empty later page marks the list as drained. Tapping a row's examine view opens
 * PresentSituationDetailsActivity with the item's id.
 */
package com.ralvario.qesbank.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseRecycleLoadmoreAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.OnLoadMoreListener;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.PresentSituationDetailsBean;
import com.ralvario.bean.base.BasePage;
import com.ralvario.network.RetrofitObserver;

public class PresentSituationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    private BaseRecycleLoadmoreAdapter<PresentSituationDetailsBean> adapter;
    /**
     * The next page to request. It is set to the requested page when the call starts and increased
     * by one after a non-empty success.
     */
    private int pager = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_present_situation;
    }

    @Override
    public void init() {

        swipe.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<PresentSituationDetailsBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_present_situation;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public boolean needLoadMoreSupport() {
                return true;
            }
        };

        // Load-more reuses the shared counter, so the page asked for depends on how many earlier
        // loads succeeded.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                setData(pager);
            }
        });

        recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only turns on the refresh indicator.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // A user who is not logged in is sent to login, and this screen closes instead of loading.
        if (isLogin()) {
            setData(1);
        } else {
            toLogin();
            finish();
        }
    }

    private void setData(final int page) {
        // Example: setData(1) sets pager to 1, and success makes it 2. Load-more then calls
        // setData(2); a non-empty page makes pager 3, while an empty page calls setDataDrain and
        // leaves pager at 2.
        pager = page;
        service.loadLunwenDataList(page, new RetrofitObserver<BasePage<PresentSituationDetailsBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(BasePage<PresentSituationDetailsBean> bean) {
                swipe.setRefreshing(false);

                // With a null body, the indicator is stopped but the list and the counter are left
                // unchanged.
                if (bean!=null) {
                    if (page == 1) {
                        // Page 1 always replaces the data and increments pager, even when it is
                        // empty, so a later load-more would ask for page 2.
                        if (bean.datas == null || bean.datas != null && bean.datas.size() == 0) {
                            emp.showNoData();
                        } else {
                            emp.hideNoData();
                        }

                        adapter.setNewDatas(bean.datas);
                        adapter.setLoadSuccess();
                        pager++;
                    } else {
                        // Later pages are appended before the emptiness check, and the empty view
                        // is hidden, since earlier rows are still shown.
                        adapter.addDatas(bean.datas);
                        emp.hideNoData();
                        if (bean.datas == null || bean.datas != null && bean.datas.size() == 0) {
                            adapter.setDataDrain();
                        } else {
                            adapter.setLoadSuccess();
                            pager++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                // A failed first page only stops the indicator; a failed later page sets the
                // load-failed state and leaves pager where it was, so the next load-more retries
                // the same page.
                if (page == 1) {
                    swipe.setRefreshing(false);
                } else {
                    adapter.setLoadFailed();
                }
                emp.hideNoData();
                toast(e);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * Fills a row from a PresentSituationDetailsBean. Only the title is shown; subject and type
     * are hidden for every row.
     */
    class ViewHolder extends BaseViewHolder<PresentSituationDetailsBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.examine)
        TextView examine;

        @Override
        public void setContent(PresentSituationDetailsBean bean, int position) {
            title.setText(bean.getName());
            subject.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
            // The bean is stored on the view and read back when it is clicked, so the click always
            // opens the item this row was most recently bound to, even after the holder has been
            // recycled.
            examine.setTag(bean);
            examine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PresentSituationDetailsBean tag = (PresentSituationDetailsBean) view.getTag();
                    Intent intent = new Intent(PresentSituationActivity.this, PresentSituationDetailsActivity.class);
                    // The id is passed under the key "id", which PresentSituationDetailsActivity
                    // reads back with getIntExtra.
                    intent.putExtra("id", tag.getId());
                    startActivity(intent);
                }
            });
        }

        public ViewHolder(Context context, View v) {
            super(context, v);
        }
    }
}
