/*
 * Renders a knowledge-point tree as an expandable list. Top-level items are groups with a progress
 * bar, and each group's children are rows that may hold their own nested list of children. Group
 * rows, child rows and nested rows all fill their title, count and action buttons through
 * startExam. Child and nested rows share one bind method, so the nesting repeats to whatever depth
 * the data has. Button clicks are routed by the item's status to an OnKnowLedgeExamListener set by
 * the host; with no listener, clicks do nothing.
 */
package com.ralvario.qesbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvario.R;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.KnowledgeBean;

import java.util.ArrayList;

public class KnowledgeExpandableAdapter extends BaseExpandableRecyclerViewAdapter<KnowledgeBean, KnowledgeBean,
        KnowledgeExpandableAdapter.GroupVH,
        KnowledgeExpandableAdapter.ChildVH> {

    /**
     * Group list. It starts empty, so getGroupCount returns 0 until data is supplied, and a list
     * passed in is kept by reference rather than copied.
     */
    private ArrayList<KnowledgeBean> datas = new ArrayList<>();
    private Context mContext;

    /**
     * Callbacks for the row buttons. Which one fires depends on the item's status at the moment of
     * the click.
     */
    public interface OnKnowLedgeExamListener {
        void startExam(KnowledgeBean knowledgeBean);

        void continueTest(KnowledgeBean knowledgeBean);

        void reportTest(KnowledgeBean knowledgeBean);

        void againExam(KnowledgeBean knowledgeBean);
    }

    private OnKnowLedgeExamListener onKnowLedgeExamListener;

    public KnowledgeExpandableAdapter(Context context) {
        mContext = context;
    }

    public KnowledgeExpandableAdapter(Context context, ArrayList<KnowledgeBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public KnowledgeBean getGroupItem(int position) {
        return datas.get(position);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_item, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, KnowledgeBean groupItem, boolean expand) {
        // The arrow is marked selected only for an expandable group that is currently expanded.
        // Every other group shows it unselected.
        if (groupItem.isExpandable()) {
            if (expand) {
                holder.img.setSelected(true);
            } else {
                holder.img.setSelected(false);
            }
        } else {
            holder.img.setSelected(false);
        }
        // Caps the correct rate at 100 for display. A rate of 130 shows a full bar and "正确率：100%",
        // while 85 shows 85%.
        int max = groupItem.getRightRate() > 100 ? 100 : groupItem.getRightRate();
        holder.progress.setProgress(max);
        holder.progress_tv.setText("正确率：" + max + "%");
        startExam(holder.title, holder.number, holder.testLog, holder.doQ, groupItem);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_child_item, parent, false));
    }

    @Override
    public void onBindChildViewHolder(int gPosition, ChildVH holder,
                                      KnowledgeBean item, KnowledgeBean bean) {
        // Draws the child passed as the last argument. The group position and group item are not
        // used.
        onBindChildViewHolder(holder.top, holder.title, holder.number, holder.testLog, holder.doQ, holder.recycler, holder.img, bean);
    }

    /**
     * Shared bind for child rows and nested rows. When the item has children, the nested list gets
     * an adapter on its first bind. Later binds swap in the new children through setNewDatas, so a
     * recycled row keeps its adapter. That adapter's rows use ViewHolder, which calls back into
     * this method. The arrow's state follows the nested list's current visibility, not a stored
     * expand flag.
     */
    public void onBindChildViewHolder(View top, TextView title,
                                      TextView number, TextView testLog, TextView doQ, CustomRecyclerView recycler, ImageView img, final KnowledgeBean courseSectionBean) {
        if (courseSectionBean.getChildren().size() > 0) {
            img.setVisibility(View.VISIBLE);
            if (recycler.getVisibility() == View.VISIBLE) {
                img.setSelected(true);
            } else {
                img.setSelected(false);
            }
            if (recycler.getAdapter() == null) {
                BaseNormalAdapter adapter = new BaseNormalAdapter<KnowledgeBean>(mContext, courseSectionBean.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int position, View itemView) {
                        return new ViewHolder(context, itemView);
                    }

                    @Override
                    public int getCustomView(int position) {
                        return R.layout.knowledge_child_item;
                    }
                };
                recycler.setFocusable(false);
                recycler.setFocusableInTouchMode(false);
                recycler.setAdapter(adapter);
            } else {
                BaseNormalAdapter adapter = (BaseNormalAdapter) recycler.getAdapter();
                adapter.setNewDatas(courseSectionBean.getChildren());
            }
        } else {
            // With no children, both the arrow and the nested list are hidden, so a recycled row
            // that showed children earlier does not keep them visible.
            img.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }
        // Tapping the row header toggles the nested list and the arrow together. Rows without
        // children ignore the tap.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseSectionBean.getChildren().size() > 0) {
                    if (recycler.getVisibility() == View.VISIBLE) {
                        recycler.setVisibility(View.GONE);
                        img.setSelected(false);
                    } else {
                        recycler.setVisibility(View.VISIBLE);
                        img.setSelected(true);
                    }
                }
            }
        });

        startExam(title, number, testLog, doQ, courseSectionBean);
    }

    /**
     * Fills the parts shared by every row: the name, a count such as " 3/10 (已做/总数)", and the
     * action label for status 1, 2 or 3. The report button doQ is hidden first and shown only for
     * status 2 and 3. Any other status leaves the label text as it was and the report button
     * hidden.
     */
    private void startExam(final TextView title, final TextView number, final TextView testLog, final TextView doQ, final KnowledgeBean knowledgeBean) {
        title.setText(knowledgeBean.getName());
        number.setText(String.format(" %1$s/%2$s (已做/总数)", knowledgeBean.getSectionWorkedTotalNum(), knowledgeBean.getSectionTotalNum()));
        doQ.setVisibility(View.GONE);
        switch (knowledgeBean.getStatus()) {
            case 1:
                testLog.setText("开始考试");
                doQ.setVisibility(View.GONE);
                break;
            case 2:
                testLog.setText("继续做题");
                doQ.setVisibility(View.VISIBLE);
                break;
            case 3:
                testLog.setText("重新测试");
                doQ.setVisibility(View.VISIBLE);
                break;
        }
        // The click re-reads the status, so a bean whose status changed after binding fires the
        // callback for its new status. Status 1 calls startExam, 2 calls continueTest, 3 calls
        // againExam, and any other value does nothing.
        testLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (knowledgeBean.getStatus()) {
                    case 1://开始考试
                        if (onKnowLedgeExamListener != null) {
                            onKnowLedgeExamListener.startExam(knowledgeBean);
                        }
                        break;
                    case 2://继续做题
                        if (onKnowLedgeExamListener != null) {
                            onKnowLedgeExamListener.continueTest(knowledgeBean);
                        }
                        break;
                    case 3://重新测试
                        if (onKnowLedgeExamListener != null) {
                            onKnowLedgeExamListener.againExam(knowledgeBean);
                        }
                        break;
                }
            }
        });
        // The report button always calls reportTest, whatever the status. It is only visible for
        // status 2 and 3.
        doQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onKnowLedgeExamListener != null) {
                    onKnowLedgeExamListener.reportTest(knowledgeBean);
                }
            }
        });
    }

    /**
     * Holder for rows inside a nested list. setContent sends the item to the same bind method as
     * ChildVH, which creates the next nesting level.
     */
    class ViewHolder extends BaseViewHolder<KnowledgeBean> {
        @BindView(R.id.top)
        View top;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(KnowledgeBean item, int position) {
            onBindChildViewHolder(top, title, number, testLog, doQ, recycler, img, item);
        }
    }


    /**
     * Holder for child rows of a group. It binds its fields to the row's views in its constructor.
     */
    class ChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.top)
        View top;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        CustomRecyclerView recycler;
        @BindView(R.id.img)
        ImageView img;

        public ChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for group rows. onBindGroupViewHolder sets the arrow on each bind, and
     * onExpandStatusChanged keeps it in step when the group expands or collapses.
     */
    class GroupVH extends BaseGroupViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.progress_tv)
        TextView progress_tv;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;

        GroupVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanding) {
            if (expanding) {
                img.setSelected(true);
            } else {
                img.setSelected(false);
            }
        }
    }

    /**
     * Replaces the group list with the given list, kept by reference, and redraws all rows.
     */
    public void notifyDataSetChanged(ArrayList<KnowledgeBean> knowledgeBeans) {
        datas = knowledgeBeans;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Passing null makes every row button do nothing.
     */
    public void setOnKnowLedgeExamListener(OnKnowLedgeExamListener onKnowLedgeExamListener) {
        this.onKnowLedgeExamListener = onKnowLedgeExamListener;
    }
}
