/*
 * Shows the right, wrong and not-done totals along with a foldable tree of high-frequency points,
 * reloaded from the server on every resume. roots holds the loaded tree. showTree flattens the
 * expanded part of it into the adapter's list and records each node's depth in depths. The row
 * holder reads those depths for the indent. Tapping a node that has children flips its collapsed
 * flag and flattens again, with no request. The practice button opens SectionPracticeActivity for
 * that node.
 */
package com.ralvario.qesbank.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.HighKnowledgeBean;
import com.ralvario.bean.HighKnowledgeTreeBean;
import com.ralvario.network.RetrofitObserver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 高频考点: right / wrong / not-done totals and the tree of high-frequency points. A node with
 * children folds open or shut on tap; a node with questions starts a practice over its section.
 * Reloads on every resume so the counts follow the last practice.
 */
public class HighFrequencyActivity extends BaseActivity {

    @BindView(R.id.correct)
    TextView correct;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.notdo)
    TextView notdo;

    private BaseNormalAdapter<HighKnowledgeBean> adapter;
    /**
     * Top-level nodes of the last loaded tree. Each load replaces the list, so fold state lives in
     * the newly loaded beans.
     */
    private ArrayList<HighKnowledgeBean> roots = new ArrayList<>();
    /**
     * Depth of each shown node, for the indent; rebuilt with the visible list.
     */
    private HashMap<HighKnowledgeBean, Integer> depths = new HashMap<>();

    @Override
    public int getContentView() {
        return R.layout.activity_high_frequency;
    }

    @Override
    public void init() {
        adapter = new BaseNormalAdapter<HighKnowledgeBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_high_frequency;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init also covers the first showing and every return from a
        // practice.
        setData();
    }

    private void setData() {
        service.loadHighlyExamList(new RetrofitObserver<HighKnowledgeTreeBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(HighKnowledgeTreeBean tree) {
                // A response that arrives after the screen has closed is dropped without touching
                // its views.
                if (isDestroyed() || isFinishing()) return;
                correct.setText(tree.getRightNum());
                error.setText(tree.getErrorNum());
                notdo.setText(tree.getNotWorkNum());
                // An empty tree shows the empty tip, and showTree still runs so the adapter is
                // left with an empty list.
                roots = tree.getHighList();
                if (roots.size() == 0) {
                    emp.setTextTip("暂无高频考点");
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                showTree();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Lists the roots and, under every node that is not collapsed, its children, depth first.
     */
    private void showTree() {
        ArrayList<HighKnowledgeBean> shown = new ArrayList<>();
        // Depths are rebuilt along with the visible list, so hidden nodes drop out of the map.
        depths.clear();
        for (HighKnowledgeBean root : roots) {
            addShown(shown, root, 0);
        }
        adapter.setNewDatas(shown);
    }

    /**
     * Adds the node and then, if it is expanded, all of its subtree in order. E.g. root A,
     * expanded, with children B and C gives A at depth 0, then B and C at depth 1.
     */
    private void addShown(ArrayList<HighKnowledgeBean> shown, HighKnowledgeBean bean, int depth) {
        shown.add(bean);
        depths.put(bean, depth);
        if (!bean.isCollapsed()) {
            for (HighKnowledgeBean child : bean.getChildren()) {
                addShown(shown, child, depth + 1);
            }
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    class ViewHolder extends BaseViewHolder<HighKnowledgeBean> {
        @BindView(R.id.arrow)
        TextView arrow;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.practice)
        TextView practice;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(HighKnowledgeBean data, int position) {
            Integer depth = depths.get(data);
            float density = getResources().getDisplayMetrics().density;
            // Left padding is (15 + 16 × depth) dp, converted to pixels. E.g. depth 2 at density 3
            // gives (15 + 32) × 3 = 141 px. A node missing from depths is treated as depth 0.
            itemView.setPadding((int) ((15 + 16 * (depth == null ? 0 : depth)) * density), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());

            name.setText(data.getName());
            // A leaf keeps an invisible arrow so the names still line up. Its click listener is
            // cleared because the holder may be reused from a node that had one.
            if (data.getChildren().size() == 0) {
                arrow.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener(null);
            } else {
                arrow.setVisibility(View.VISIBLE);
                arrow.setText(data.isCollapsed() ? "▸" : "▾");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag and rebuilding from roots shows or hides the whole
                        // subtree, since addShown stops at collapsed nodes.
                        data.setCollapsed(!data.isCollapsed());
                        showTree();
                    }
                });
            }

            int total = data.getSectionTotalNum();
            int worked = data.getSectionWorkedTotalNum();
            num.setText(String.format("已做 %1$s/%2$s", worked, total));
            // Integer percentage of answered questions that were right. E.g. 7 right of 9 worked
            // gives 700 / 9 = 77, shown as "正确率 77%". When nothing has been worked yet, 0 is shown
            // so there is no division by zero.
            rate.setText(String.format("正确率 %1$s%%", worked == 0 ? 0 : data.getSectionRightTotalNum() * 100 / worked));

            // 0 no questions, 1 not started, 2 in progress, 3 all done.
            int status = data.getStatus();
            if (status == 0) {
                practice.setVisibility(View.GONE);
            } else {
                practice.setVisibility(View.VISIBLE);
                // Status 1 shows 开始练习, 2 shows 继续练习, and any other nonzero status shows 再练一次.
                practice.setText(status == 1 ? "开始练习" : status == 2 ? "继续练习" : "再练一次");
                practice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The practice screen receives the node's code and its name as the title.
                        Intent intent = new Intent(context, SectionPracticeActivity.class);
                        intent.putExtra("code", data.getCode());
                        intent.putExtra("title", data.getName());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
