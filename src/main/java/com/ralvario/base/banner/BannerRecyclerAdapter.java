/*
 * Supplies banner pages to a RecyclerView and makes a list of two or more banners appear endless.
 * The item count is reported as Integer.MAX_VALUE and each position is reduced modulo the list
 * size, so scrolling forward wraps round the list. Each bound item keeps its BannerBean as the
 * view tag and forwards taps and raw touches to a single OnItemClickListener. Subclasses supply
 * only the item layout.
 */
package com.ralvario.base.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvario.R;
import com.ralvario.bean.BannerBean;
import com.ralvario.utils.GlideUtils;
import com.ralvario.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Holds no list until one of the notify methods or getBanners assigns it.
     */
    private ArrayList<BannerBean> banners;
    /**
     * Must be set before items are tapped or touched, as the item listeners call it without a null
     * check.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public BannerRecyclerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the subclass and must contain the img view the holder binds.
        View view = LayoutInflater.from(context).inflate(getContentView(), parent, false);
        return new ViewHolder(view);
    }

    public abstract int getContentView();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Positions run far past the list size, so with three banners position 7 shows
            // banners.get(1); the index handed to the listener is this reduced value.
            final int index = position % banners.size();
            BannerBean bean = banners.get(index);
            GlideUtils.downloadImage(context, bean.getImgUrl(), viewHolder.img, R.drawable.banner_def);
            // The bean is stored on the view and read back in onClick, so the click reports the
            // banner bound most recently to the reused view.
            holder.itemView.setTag(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerBean data = (BannerBean) v.getTag();
                    mOnItemClickListener.onItemClick(data, index);
                }
            });
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mOnItemClickListener.onTouch(v, event);
                    // Returning false leaves the event unconsumed, so clicks still fire and the
                    // RecyclerView can still scroll.
                    return false;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        if (banners == null || banners.size() == 0) {
            return 0;
        }
        // With two or more banners the count is Integer.MAX_VALUE, making scrolling in effect
        // endless.
        return banners.size() < 2 ? 1 : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundImageView img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BannerBean data, int position);

        void onTouch(View v, MotionEvent event);
    }

    public void notifyDataSetChanged(ArrayList<BannerBean> data) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up here.
        banners = data == null ? new ArrayList<BannerBean>() : data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(List<BannerBean> data) {
        data = data == null ? new ArrayList<BannerBean>() : data;
        // Copies the list, so the caller's list and this one change independently.
        banners = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void notifyItemInserted(ArrayList<BannerBean> data) {
        if (data == null) {
            return;
        }
        // Appends the new banners and then redraws every item.
        banners.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<BannerBean> getBanners() {
        // Creates an empty list on first use so callers such as Banner.start can check the size
        // before any data arrives.
        if (banners == null) {
            banners = new ArrayList<>();
        }
        return banners;
    }

}
