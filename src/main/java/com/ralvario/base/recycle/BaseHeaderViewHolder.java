/*
 * Base holder for header rows. It binds a subclass's annotated views to the item view and passes
 * the context to the subclass's setContent when data is set.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHeaderViewHolder extends RecyclerView.ViewHolder {

    View v;
    Context mContext;

    public BaseHeaderViewHolder(Context context, View itemView) {
        // Binding runs in the private constructor before mContext is assigned, so mContext is
        // still null while views are bound.
        this(itemView);
        mContext = context;
    }

    private BaseHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        v = itemView;
    }

    public View getItemView() {
        return v;
    }

    public void setData(Context context) {
        setContent(context);
    }

    public abstract void setContent(Context context);

}
