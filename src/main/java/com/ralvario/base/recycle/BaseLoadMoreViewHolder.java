/*
 * Base holder for the footer row of a paged list, with one no-op hook per loading state so
 * subclasses override only the states they show.
 */
package com.ralvario.base.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * loadmore的holder
 */
public abstract class BaseLoadMoreViewHolder extends RecyclerView.ViewHolder {

    View v;

    public BaseLoadMoreViewHolder(View itemView) {
        super(itemView);
        // Binds any annotated view fields a subclass declares to this item view.
        ButterKnife.bind(this, itemView);
        v = itemView;
    }

    public View getItemView() {
        return v;
    }

    /**
     * 开始loadmore
     */
    public void onStartLoaddingMore() {

    }

    /**
     * 显示loadmore
     */
    public void onLoadingMore() {

    }

    /**
     * loadmore成功结束
     */
    public void onLoadSuccess() {

    }

    /**
     * loadmore失败结束
     */
    public void onLoadFailed() {

    }

    /**
     * loadmore成功但是没有更多数据
     */
    public void onDataDrain() {

    }
}
