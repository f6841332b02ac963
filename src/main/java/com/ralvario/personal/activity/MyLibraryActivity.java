/*
 * Shows the user's books in a pull-to-refresh list, and opens a book's detail screen when a row is
 * tapped. init sets this activity as the swipe listener and builds an adapter whose rows use
 * item_my_library and the inner ViewHolder. It attaches the adapter to recycler and turns the
 * spinner on. onRefresh asks service.loadBookList for the list, sets the empty view, hands the
 * list to the adapter and stops the spinner. swipe, recycler, emp, service and context are
 * inherited from BaseActivity.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;

public class MyLibraryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseNormalAdapter<BookBean> adapter;

    @Override
    public void init() {

        swipe.setOnRefreshListener(this);
        // getCustomView ignores the view type, so every row uses the same layout and holder.
        adapter = new BaseNormalAdapter<BookBean>(this) {
            @Override
            public int getCustomView(int type) {
                return R.layout.item_my_library;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemlayout) {
                return new ViewHolder(context, itemlayout);
            }
        };

        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookBean>() {
            @Override
            public void onItemClick(View itemView, BookBean item, int position, long itemId) {
                // Opens the detail screen with the tapped book's subject code and id, read from
                // the BookBean the adapter passes in.
                JumpActivity.jumpLibraryDetailsActivity(context, item.getSubjectCode(), item.getId());
            }
        });

        recycler.setAdapter(adapter);
        // Shows the loading indicator as the screen opens; onRefresh turns it off once
        // loadBookList answers.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        service.loadBookList(new RetrofitObserver<ArrayList<BookBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<BookBean> data) {
                // A null or empty list shows the empty view. Any other list hides it, so an empty
                // state from an earlier refresh does not stay over new rows.
                if (data == null || data.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // Runs for empty and non-empty results alike, after the empty view has been set.
                adapter.setNewDatas(data);
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // A failure leaves the current rows and the empty view as they were; it shows the
                // message and stops the spinner.
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_library;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }


    /**
     * Row holder whose views are filled in by MyLibraryActivity$ViewHolder_ViewBinding; setContent
     * writes one BookBean into them.
     */
    class ViewHolder extends BaseViewHolder<BookBean> {

        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(BookBean item, int position) {

            // img is a TextView, so it shows the subject name as text, the same value that subject
            // shows.
            img.setText(item.getSubjectName());
            title.setText(item.getName());
            subject.setText(item.getSubjectName());
            author.setText(item.getAuthor());

        }
    }
}
