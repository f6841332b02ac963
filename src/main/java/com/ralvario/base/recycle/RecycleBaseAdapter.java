package com.ralvario.base.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList of items. Subclasses give the row layout and holder
 * (getCustomView / getCustomHolder); rows whose holder is a BaseViewHolder are filled through
 * setData. With needLoadMoreSupport() a footer (getLoadMoreView / getMoreHolder) follows the
 * rows of a non-empty list: when it is bound in the idle state it asks the OnLoadMoreListener for
 * the next page, and the caller reports the outcome with setLoadSuccess, setLoadFailed or
 * setDataDrain.
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOAD_MORE = 0x10000000;

    // Footer states.
    private static final int MORE_IDLE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_FAILED = 2;
    private static final int MORE_DRAIN = 3;

    protected Context mContext;
    private ArrayList<T> datas;
    protected OnLoadMoreListener loadMoreListener;
    private OnItemClickListener<T> onItemClickListener;
    private int moreState = MORE_IDLE;
    private boolean itemSlide;
    private int lastSlidePosition = -1;

    public RecycleBaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The list itself is kept, so later changes to it show on the next notify.
     */
    public RecycleBaseAdapter(Context context, ArrayList<T> arrayList) {
        mContext = context;
        datas = arrayList == null ? new ArrayList<T>() : arrayList;
    }

    public RecycleBaseAdapter(Context context, List<T> arrayList) {
        this(context, toArrayList(arrayList));
    }

    private static <E> ArrayList<E> toArrayList(List<E> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return list instanceof ArrayList ? (ArrayList<E>) list : new ArrayList<>(list);
    }

    /**
     * Layout of a row of the given view type.
     */
    public abstract int getCustomView(int viewType);

    public abstract RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView);

    /**
     * Layout of the load-more footer.
     */
    public abstract int getLoadMoreView();

    public abstract BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View v);

    /**
     * Whether a load-more footer follows the rows.
     */
    public boolean needLoadMoreSupport() {
        return true;
    }

    /**
     * This adapter builds no header row; subclasses keep the default.
     */
    public boolean needHeader() {
        return false;
    }

    private boolean hasFooter() {
        return needLoadMoreSupport() && datas.size() > 0;
    }

    @Override
    public int getItemCount() {
        return datas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == datas.size()) {
            return VIEW_TYPE_LOAD_MORE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            View v = inflater.inflate(getLoadMoreView(), parent, false);
            return getMoreHolder(parent, v);
        }
        View itemView = inflater.inflate(getCustomView(viewType), parent, false);
        return getCustomHolder(mContext != null ? mContext : parent.getContext(), parent, viewType, itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseLoadMoreViewHolder) {
            bindMore((BaseLoadMoreViewHolder) holder);
            return;
        }
        final T item = datas.get(position);
        // Set before the content, so a holder that handles its own row clicks keeps them.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= datas.size()) {
                        pos = position;
                    }
                    onItemClickListener.onItemClick(v, datas.get(pos), pos, getItemId(pos));
                }
            });
        }
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).setData(item, position);
        }
        if (itemSlide && position > lastSlidePosition) {
            lastSlidePosition = position;
            TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f);
            slide.setDuration(300);
            holder.itemView.startAnimation(slide);
        }
    }

    private void bindMore(final BaseLoadMoreViewHolder holder) {
        switch (moreState) {
            case MORE_LOADING:
                holder.onLoadingMore();
                break;
            case MORE_FAILED:
                holder.onLoadFailed();
                break;
            case MORE_DRAIN:
                holder.onDataDrain();
                break;
            default:
                holder.onLoadSuccess();
                if (loadMoreListener != null) {
                    // The footer came into view while idle: ask for the next page. The request
                    // starts after this layout pass, so its callbacks may notify the adapter.
                    moreState = MORE_LOADING;
                    holder.onStartLoaddingMore();
                    holder.onLoadingMore();
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadMoreListener != null && moreState == MORE_LOADING) {
                                loadMoreListener.loadMore();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void setMoreState(int state) {
        moreState = state;
        if (hasFooter()) {
            notifyItemChanged(datas.size());
        }
    }

    public void setOnLoadingMore() {
        setMoreState(MORE_LOADING);
    }

    /**
     * The page arrived: the footer goes idle and asks for the next page if it is still in view.
     */
    public void setLoadSuccess() {
        setMoreState(MORE_IDLE);
    }

    public void setLoadFailed() {
        setMoreState(MORE_FAILED);
    }

    /**
     * No more pages: the footer says so and stops asking.
     */
    public void setDataDrain() {
        setMoreState(MORE_DRAIN);
    }

    /**
     * Replaces the rows; null means none. An ArrayList is kept as it is, and the footer goes back
     * to idle.
     */
    public void setNewDatas(List<T> list) {
        datas = toArrayList(list);
        moreState = MORE_IDLE;
        lastSlidePosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Appends a page; null or empty adds nothing.
     */
    public void addDatas(ArrayList<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int start = datas.size();
        boolean hadFooter = hasFooter();
        datas.addAll(list);
        if (hadFooter) {
            notifyItemRangeInserted(start, list.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void addDatas(T data) {
        boolean hadFooter = hasFooter();
        datas.add(data);
        if (hadFooter) {
            notifyItemInserted(datas.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes one row. The rows after it are bound again, since holders keep their position.
     */
    public void removeDatas(int position) {
        datas.remove(position);
        if (datas.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, datas.size() - position);
        }
    }

    public void changedDatas(int position) {
        notifyItemChanged(position);
    }

    public ArrayList<T> getData() {
        return datas;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With true, rows slide in from the right the first time they are shown.
     */
    public void setItemSlideHelper(boolean itemSlide) {
        this.itemSlide = itemSlide;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position, long id);
    }
}
