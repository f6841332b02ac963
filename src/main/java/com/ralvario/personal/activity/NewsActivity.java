/*
 * Lists system notifications and marks the unread ones as read after fetching them. init builds an
 * adapter with item_news rows and the inner ViewHolder, attaches it to the recycler with a
 * divider, and calls service.loadNews with an empty first argument. On success the whole list goes
 * to the adapter, then service.newRead is called once for each item whose isRead is false. On
 * failure only a toast is shown.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.NewsBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    /**
     * Bound to a CustomRecyclerView because setDivider is called on it below, and that method is
     * not on a plain RecyclerView.
     */
    @BindView(R.id.recycler)
    CustomRecyclerView recycler;

    private BaseNormalAdapter<NewsBean> adapter;

    @Override
    public void init() {

        adapter = new BaseNormalAdapter<NewsBean>(this) {
            @Override
            public int getCustomView(int type) {
                return R.layout.item_news;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemlayout) {
                return new ViewHolder(context, itemlayout);
            }
        };

        recycler.setAdapter(adapter);
        recycler.setDivider(20, 0);
        // The request starts straight from init; nothing here reloads it later.
        service.loadNews("", new RetrofitObserver<ArrayList<NewsBean>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<NewsBean> data) {
                adapter.setNewDatas(data);
                // Items are shown before they are marked, so each row shows the read state the
                // server returned. For example, with three items where only the second is unread,
                // newRead runs once, with that item's id.
                for (int i = 0; i < data.size(); i++) {
                    if(!data.get(i).isRead()){
                        service.newRead(data.get(i).getId());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }

    /**
     * News screens ignore event-bus messages.
     */
    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    class ViewHolder extends BaseViewHolder<NewsBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        WordImgTextView contet;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(NewsBean item, int position) {
            // Every row gets the same fixed title; only the time and the content come from the
            // NewsBean.
            title.setText("系统通知");
            time.setText(item.getCreateTime());
            // The content goes through setHtmlFromString, so it is rendered as HTML rather than
            // shown as plain text.
            contet.setHtmlFromString(item.getConcent());
        }
    }
}
