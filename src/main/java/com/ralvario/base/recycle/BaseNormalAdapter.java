/*
 * Switches off the header and load-more hooks of RecycleBaseAdapter for plain lists: no header, no
 * load-more support, no footer layout and no footer holder.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer:普通的不需要加载更多不需要head的列表adapter
 */
public abstract class BaseNormalAdapter<T> extends RecycleBaseAdapter<T> {

    public BaseNormalAdapter(Context context) {
        super(context);
    }

    public BaseNormalAdapter(Context context, ArrayList<T> arrayList) {
        super(context, arrayList);
    }

    public BaseNormalAdapter(Context context, List<T> arrayList) {
        super(context, arrayList);
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }


    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View v) {
        return null;
    }

    @Override
    public boolean needHeader() {
        return false;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }
}
