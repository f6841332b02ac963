/*
 * Shows a book's table of contents in three levels: chapters as groups, sections as their
 * children, and a section's own children as a nested list inside its row. Every label builds its
 * number from the ordNum of each level, so chapter 2, section 4, subsection 1 reads 2.4.1. A
 * section with children shows the nested list and hides its status; one without shows its status
 * text. Taps on nested rows are passed to the OnChildChilListener, and notifyDataSetChanged(list)
 * swaps in new chapter data.
 */
package com.ralvario.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvario.R;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.BookCatalogBean;

import java.util.ArrayList;

/**
 * 课本目录
 */
public class CatalogExpandableAdapter extends BaseExpandableRecyclerViewAdapter<BookCatalogBean, BookCatalogBean, CatalogExpandableAdapter.GroupVH, CatalogExpandableAdapter.ChildVH> {
    /**
     * Used to build the nested adapters for sections that have children.
     */
    private Context mContext;

    /**
     * Chapter list; the two-argument constructor and notifyDataSetChanged(list) store the given
     * list itself.
     */
    private ArrayList<BookCatalogBean> datas;

    /**
     * Set it before the list can be tapped, since nested row clicks call it directly.
     */
    private OnChildChilListener onChildChilListener;

    public CatalogExpandableAdapter(Context context) {
        datas = new ArrayList<>();
        mContext = context;
    }

    public CatalogExpandableAdapter(Context context, ArrayList<BookCatalogBean> datas) {
        this.datas = datas;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public BookCatalogBean getGroupItem(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, BookCatalogBean item, boolean isExpand) {
        // The chapter number is zero-padded to two digits, so ordNum 3 shows as 03 before the
        // name.
        holder.title.setText(String.format("第%1$02d章    %2$s", item.getOrdNum(), item.getName()));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_catalog, parent, false));
    }

    @Override
    public void onBindChildViewHolder(int groupPosition, ChildVH holder, BookCatalogBean groupBean, BookCatalogBean
            courseSectionBean) {
        // For chapter ordNum 2 and section ordNum 4 the label starts with 2.4.
        holder.title.setText(String.format("%1$d.%2$d    %3$s", groupBean.getOrdNum(), courseSectionBean.getOrdNum(), courseSectionBean.getName()));
        // getChildren must not be null here; a non-empty list switches the row to the nested list.
        if (courseSectionBean.getChildren().size() > 0) {
            holder.status.setVisibility(View.GONE);
            holder.recycler.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so a recycled row always shows the current
            // section's children.
            BaseNormalAdapter<BookCatalogBean> adapter = new BaseNormalAdapter<BookCatalogBean>(mContext, courseSectionBean.getChildren()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View view) {
                    // The chapter and section ordNums are captured so each nested row can print
                    // its full three-part number.
                    return new ChildChildHolder(context, view, groupBean.getOrdNum(), courseSectionBean.getOrdNum());
                }

                @Override
                public int getCustomView(int type) {
                    return R.layout.child_child_item_catalog;
                }
            };
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogBean>() {
                @Override
                public void onItemClick(View view, BookCatalogBean item, int position, long itemId) {
                    onChildChilListener.onChildChildClicked(item);
                }
            });
            holder.recycler.setAdapter(adapter);
        } else {
            holder.status.setVisibility(View.VISIBLE);
            // Leaf sections show their view status text instead of a nested list.
            holder.status.setText(courseSectionBean.getStuViewStatusStr());
            holder.recycler.setVisibility(View.GONE);
        }
    }

    public void setOnChildChilListener(OnChildChilListener onChildChilListener) {
        this.onChildChilListener = onChildChilListener;
    }


    public void notifyDataSetChanged(ArrayList<BookCatalogBean> datas) {
        this.datas = datas;
        // Refreshes every row after the list is replaced.
        notifyDataSetChanged();
    }

    class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        @BindView(R.id.title)
        TextView title;

        GroupVH(View view) {
            super(view);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
        }
    }

    class ChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.child_recycler)
        CustomRecyclerView recycler;

        public ChildVH(View itemView) {
            super(itemView);
            // Fills title, status and recycler through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }

    class ChildChildHolder extends BaseViewHolder<BookCatalogBean> {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.status)
        TextView status;

        /**
         * Number prefix taken from the parent chapter and section, fixed for this holder's
         * lifetime.
         */
        private int groupOrdNum;
        private int childOrdNum;

        public ChildChildHolder(Context context, View itemView, int group, int child) {
            super(context, itemView);
            groupOrdNum = group;
            childOrdNum = child;
        }

        @Override
        public void setContent(BookCatalogBean entity, int position) {
            // With prefix 2 and 4 and an entity ordNum of 1, the label starts with 2.4.1.
            title.setText(String.format("%1$d.%2$d.%3$d    %4$s", groupOrdNum, childOrdNum, entity.getOrdNum(), entity.getName()));
            status.setText(entity.getStuViewStatusStr());
        }
    }

    /**
     * Receives the subsection that was tapped in a nested list.
     */
    public interface OnChildChilListener {
        void onChildChildClicked(BookCatalogBean bean);
    }
}
