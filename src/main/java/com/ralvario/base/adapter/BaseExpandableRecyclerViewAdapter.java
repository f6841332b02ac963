package com.ralvario.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.Set;

/**
 * Two-level list: each group row is followed by its children while it is expanded. Subclasses
 * give the groups (getGroupCount / getGroupItem) and build and bind the two kinds of rows; a group
 * knows its own children (BaseGroupBean). Tapping an expandable group opens or closes it, unless
 * the listener intercepts the event; tapping any other group or a child is reported to the
 * listener.
 */
public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Expanded groups, by identity of the group objects.
     */
    private final Set<G> expandGroupSet = new HashSet<>();
    private ExpandableRecyclerViewOnClickListener<G, C> listener;

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(int groupPosition, CVH holder, G groupBean, C childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<G, C> listener) {
        this.listener = listener;
    }

    /**
     * Marks a group as expanded; it shows its children from the next notify on.
     */
    public void addGroupExpanding(G groupBean) {
        expandGroupSet.add(groupBean);
    }

    public void removeGroupExpanding(G groupBean) {
        expandGroupSet.remove(groupBean);
    }

    private boolean isGroupExpanding(G groupBean) {
        return groupBean.isExpandable() && expandGroupSet.contains(groupBean);
    }

    private int rowCount(G groupBean) {
        return 1 + (isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += rowCount(getGroupItem(i));
        }
        return count;
    }

    /**
     * {group index, child index} of a row; the child index is -1 for the group row itself.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int rows = rowCount(getGroupItem(i));
            if (position < start + rows) {
                return new int[]{i, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    /**
     * Row position of a group.
     */
    private int groupPosition(G groupBean) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            G group = getGroupItem(i);
            if (group == groupBean) {
                return start;
            }
            start += rowCount(group);
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        final G group = getGroupItem(index[0]);
        if (index[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group.isExpandable()) {
                        toggle(group, groupHolder);
                    } else if (listener != null) {
                        listener.onGroupClicked(group);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener != null && listener.onGroupLongClicked(group);
                }
            });
            onBindGroupViewHolder(groupHolder, group, isGroupExpanding(group));
        } else {
            final C child = group.getChildAt(index[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildClicked(group, child);
                    }
                }
            });
            onBindChildViewHolder(index[0], (CVH) holder, group, child);
        }
    }

    private void toggle(G group, GVH holder) {
        boolean isExpand = expandGroupSet.contains(group);
        if (listener != null && listener.onInterceptGroupExpandEvent(group, isExpand)) {
            return;
        }
        int position = groupPosition(group);
        if (isExpand) {
            expandGroupSet.remove(group);
            notifyItemRangeRemoved(position + 1, group.getChildCount());
        } else {
            expandGroupSet.add(group);
            notifyItemRangeInserted(position + 1, group.getChildCount());
        }
        holder.onExpandStatusChanged(this, !isExpand);
    }

    /**
     * Holder of a group row; its views are bound with ButterKnife.
     */
    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called when a tap opens (true) or closes (false) the group.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    /**
     * A group bean lists its own children.
     */
    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int childIndex);

        boolean isExpandable();
    }

    public interface ExpandableRecyclerViewOnClickListener<G, C> {
        boolean onGroupLongClicked(G groupItem);

        /**
         * isExpand is the state before the tap; true stops the group from opening or closing.
         */
        boolean onInterceptGroupExpandEvent(G groupItem, boolean isExpand);

        void onGroupClicked(G groupItem);

        void onChildClicked(G groupItem, C childItem);
    }
}
