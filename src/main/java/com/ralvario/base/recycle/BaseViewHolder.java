/*
 * Generic base holder for list rows. setData stores the item and passes it, with its position, to
 * the subclass's setContent. Helper methods load images through GlideUtils using the holder's
 * context and set text.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralvario.utils.GlideUtils;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    View v;
    T data;
    protected Context mContext;

    public BaseViewHolder(Context ctx, View itemView) {
        this(itemView);
        // Assigned after ButterKnife binding in the chained constructor, so mContext is null until
        // this line.
        mContext = ctx;
    }

    private BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        v = itemView;
    }

    public void setData(T content, int position) {
        data = content;
        setContent(data, position);
    }

    public View getItemView() {
        return v;
    }

    public abstract void setContent(T data, int pos);

    public void showImg(String url, ImageView iv) {
        GlideUtils.downloadImage(mContext, url, iv);
    }

    public void tx(TextView tv, String content) {
        tv.setText(content);
    }
}
