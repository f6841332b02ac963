/*
 * Lists the books in the user's library with pull-to-refresh, and a tap opens a book's library
 * details by subject code and id. onActivityCreated builds a plain adapter and wires the refresh
 * listener, and lazyLoad turns the indicator on. onRefresh fetches the whole list in one request,
 * with no paging. Logged-out users get the empty view and no request is sent.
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
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class MyLibraryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private BaseNormalAdapter<BookBean> adapter;

    @Override
    public int getContentView() {
        return R.layout.frag_my_library;
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    @Override
    public void onActivityCreated() {
        swipe.setOnRefreshListener(this);
        // Every row uses item_my_library and the ViewHolder below; viewType is not consulted.
        adapter = new BaseNormalAdapter<BookBean>(mContext) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View content) {
                return new ViewHolder(context, content);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_library;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookBean>() {
            @Override
            public void onItemClick(View v, BookBean data, int position, long id) {
                JumpActivity.jumpLibraryDetailsActivity(mContext, data.getSubjectCode(), data.getId());
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // super.lazyLoad runs first; after that this method only turns the indicator on and sends
        // no request itself.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // When not logged in, the adapter keeps whatever rows it had and only the empty view is
        // shown.
        if (isLogin()) {
            service.loadBookList(new RetrofitObserver<ArrayList<BookBean>>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(ArrayList<BookBean> data) {
                    // A null or empty response shows the empty view, and the adapter still
                    // receives that same value, so the list is replaced by it.
                    if (data == null || data.size() == 0) {
                        emp.showNoData();
                    } else {
                        emp.hideNoData();
                    }
                    adapter.setNewDatas(data);
                    swipe.setRefreshing(false);
                }

                @Override
                public void onFailure(String message) {
                    toast(message);
                    swipe.setRefreshing(false);
                }
            });
        } else {
            swipe.setRefreshing(false);
            emp.showNoData();
        }
    }

    class ViewHolder extends BaseViewHolder<BookBean> {
        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.author)
        TextView author;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(BookBean data, int position) {
            // img is a text view that shows the subject name, the same text that subject shows.
            img.setText(data.getSubjectName());
            title.setText(data.getName());
            subject.setText(data.getSubjectName());
            author.setText(data.getAuthor());
        }

    }
}
