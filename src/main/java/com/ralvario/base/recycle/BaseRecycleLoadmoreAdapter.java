/*
 * Adds a standard load-more footer to RecycleBaseAdapter. It supplies the footer layout and a
 * holder that shows a progress row while loading, clickable retry text on failure, and fixed
 * non-clickable text when no data is left. Tapping retry puts the footer back into the loading
 * state and asks the adapter's listener for the next page.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvario.R;

import java.util.ArrayList;

public abstract class BaseRecycleLoadmoreAdapter<T> extends RecycleBaseAdapter<T> {

    public BaseRecycleLoadmoreAdapter(Context context) {
        super(context);
    }

    public BaseRecycleLoadmoreAdapter(Context context, ArrayList<T> arrayList) {
        super(context, arrayList);
    }

    @Override
    public boolean needLoadMoreSupport() {
        return super.needLoadMoreSupport();
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View v) {
        return new More(v);
    }

    @Override
    public int getLoadMoreView() {
        return R.layout.loading_more_layout;
    }

    class More extends BaseLoadMoreViewHolder {
        LinearLayout layout;
        TextView retry;

        private More(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_load);
            retry = (TextView) itemView.findViewById(R.id.tv_retry);
            // The click does nothing without a listener; otherwise the loading state is set before
            // loadMore is called, so the progress row shows while the request runs.
            retry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (loadMoreListener != null) {
                        setOnLoadingMore();
                        loadMoreListener.loadMore();
                    }
                }
            });
        }

        @Override
        public void onStartLoaddingMore() {

        }

        @Override
        public void onLoadingMore() {
            layout.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
        }

        @Override
        public void onLoadSuccess() {
            super.onLoadSuccess();
        }

        @Override
        public void onLoadFailed() {
            layout.setVisibility(View.GONE);
            // Clickable only in the failed state, so taps on the text reach the listener only
            // then; onDataDrain turns clicking off again.
            retry.setClickable(true);
            retry.setText(R.string.dianjichongshi);
            retry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDataDrain() {
            layout.setVisibility(View.GONE);
            retry.setClickable(false);
            retry.setText(R.string.meiyoushuju);
            retry.setVisibility(View.VISIBLE);
        }
    }
}
