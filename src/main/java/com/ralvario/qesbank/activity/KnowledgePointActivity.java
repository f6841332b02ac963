/*
 * Shows a knowledge-point practice tree with answered-right, answered-wrong and not-done counts,
 * and launches exams or wrong-answer review from it. Each onResume calls setData, which fetches
 * the tree, prunes it with ergodicKnowledge and hands the first root's children to the adapter.
 * The expand listener records open group codes in mExpandCodeSet so that each reload can re-open
 * them. The exam listener and the errorll click route to JumpActivity screens, and errorNum from
 * the last load decides whether the error click does anything.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.KnowledgeBean;
import com.ralvario.bean.KnowledgeTreeBean;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.constant.Constant;
import com.ralvario.home.activity.SearchActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.qesbank.adapter.KnowledgeExpandableAdapter;
import com.ralvario.utils.JumpActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointActivity extends BaseActivity {

    @BindView(R.id.correct)
    TextView correct;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.notdo)
    TextView notdo;

    private KnowledgeExpandableAdapter adapter;

    /**
     * Wrong-answer count from the most recent setData success; it stays 0 until the first load
     * succeeds, so onClick does nothing before then.
     */
    private int errorNum = 0;
    /**
     * Codes of the groups the user has expanded. The list lives as long as the activity, so
     * expansion survives the reloads that onResume triggers.
     */
    private List<String> mExpandCodeSet;

    @Override
    public int getContentView() {
        return R.layout.activity_knowledge_point;
    }

    @Override
    public void init() {
        mExpandCodeSet = new ArrayList<>();
        adapter = new KnowledgeExpandableAdapter(this);
        // Tapping a group only shows a toast; expansion is tracked through
        // onInterceptGroupExpandEvent, and child clicks do nothing.
        adapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<KnowledgeBean, KnowledgeBean>() {
            @Override
            public void onGroupClicked(KnowledgeBean groupModel) {
                toast("没有下一项");
            }

            @Override
            public boolean onInterceptGroupExpandEvent(KnowledgeBean groupModel, boolean isExpand) {
                // isExpand is the state before the toggle: an open group is closing, so its code
                // is removed; a closed group is opening, so its code is added.
                if (isExpand) {
                    mExpandCodeSet.remove(groupModel.getCode());
                } else {
                    mExpandCodeSet.add(groupModel.getCode());
                }
                return false;
            }

            @Override
            public boolean onGroupLongClicked(KnowledgeBean groupModel) {
                return false;
            }

            @Override
            public void onChildClicked(KnowledgeBean groupModel, KnowledgeBean childModel) {

            }
        });
        // Every action opens the same topic screen with the section's name and code and the fixed
        // "N" argument; only the int argument differs: 0 for start, again and restart, 1 for
        // continue, 2 for report.
        adapter.setOnKnowLedgeExamListener(new KnowledgeExpandableAdapter.OnKnowLedgeExamListener() {
            @Override
            public void startExam(KnowledgeBean sectionBean) {
                JumpActivity.jumpTopicKnowledgePagesActivity(context, sectionBean.getName(), sectionBean.getCode(), 0, "N");
            }

            @Override
            public void againExam(KnowledgeBean sectionBean) {
                // The retest asks for confirmation first; choosing the negative button passes
                // null, so the dialog closes and nothing is launched.
                new TitleDialog(activity)
                        .setMessage("是否重新测试~")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                JumpActivity.jumpTopicKnowledgePagesActivity(context, sectionBean.getName(), sectionBean.getCode(), 0, "N");
                            }
                        })
                        .setNegativeButton("否", null).show();
            }

            @Override
            public void continueTest(KnowledgeBean sectionBean) {
                // For an unfinished test the positive button restarts with 0, and the negative
                // button resumes with 1.
                new TitleDialog(activity)
                        .setMessage("有未完成的测试，是否继续！")
                        .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                JumpActivity.jumpTopicKnowledgePagesActivity(context, sectionBean.getName(), sectionBean.getCode(), 0, "N");
                            }
                        })
                        .setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                JumpActivity.jumpTopicKnowledgePagesActivity(context, sectionBean.getName(), sectionBean.getCode(), 1, "N");
                            }
                        }).show();
            }

            @Override
            public void reportTest(KnowledgeBean bean) {
                JumpActivity.jumpTopicKnowledgePagesActivity(context, bean.getName(), bean.getCode(), 2, "N");
            }
        });

        recycler.setAdapter(adapter);
    }

    /**
     * Reloading here refreshes the counts and the tree each time the user comes back, for example
     * after finishing an exam launched from this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    //加载数据
    private void setData() {
        // Both an empty tree and a first root with no children show the same dialog, and its
        // button finishes the activity, so the screen never stays open with an empty list.
        service.loadKnowledgeTreeAndNum(new RetrofitObserver<KnowledgeTreeBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(KnowledgeTreeBean tree) {
                errorNum = Integer.valueOf(tree.getErrorNum());
                correct.setText(tree.getRightNum());
                error.setText(tree.getErrorNum());
                notdo.setText(tree.getNotWorkNum());

                if (tree.getTree().size() == 0) {
                    new TitleDialog(activity).setMessage("暂无知识点练习").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                } else {
                    // Only the children of the first root are used; any further roots in the
                    // response are ignored.
                    ArrayList<KnowledgeBean> children = tree.getTree().get(0).getChildren();
                    if (children != null && children.size() != 0) {
                        // The pruning runs inside each top-level child, so those children stay
                        // even when their own status is 0; only their descendants are removed.
                        for (int i = 0; i < children.size(); i++) {
                            KnowledgeBean childBean = children.get(i);
                            ergodicKnowledge(childBean);
                        }
                        // Expanded groups are restored after pruning and before the adapter gets
                        // the new list. A code that no longer appears among the top-level children
                        // is simply not matched.
                        for (int i = 0; i < children.size(); i++) {
                            KnowledgeBean knowledgeBean = children.get(i);
                            if (mExpandCodeSet.contains(knowledgeBean.getCode())) {
                                adapter.addGroupExpanding(knowledgeBean);
                            }
                        }
                        adapter.notifyDataSetChanged(children);
                    } else {
                        new TitleDialog(activity).setMessage("暂无知识点练习").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelableOutside(false).show();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                toast(s);
            }
        });
    }

    /**
     * A zero errorNum returns before any request is sent. Otherwise the error log for
     * Constant.SUBJECT_CODE is fetched; an empty result shows a dialog that only dismisses itself.
     */
    @OnClick(R.id.errorll)
    public void onClick(View view) {
        if (errorNum == 0) {
            return;
        }
        service.knowledgeErrorLog(Constant.SUBJECT_CODE, new RetrofitObserver<QuestionScantronBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                if (bean.getVirtScantron().size() == 0) {
                    new TitleDialog(activity).setMessage("暂无知识点错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelableOutside(false).show();
                } else {
                    // Each stId from the returned scantron entries is parsed into an Integer, in
                    // order, and the resulting list is passed to the analysis screen together with
                    // 0 and "N".
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int i = 0; i < bean.getVirtScantron().size(); i++) {
                        ScantronDetailsBean scantron = bean.getVirtScantron().get(i);
                        arrayList.add(Integer.valueOf(scantron.getStId()));
                    }
                    JumpActivity.jumpTopicAnalysisActivitiy(context, arrayList, 0, "N");
                }
            }

            @Override
            public void onFailure(String s) {
                toast(s);
            }
        });
    }

    // Recursively drops children whose status is 0
    private void ergodicKnowledge(KnowledgeBean bean) {
        // The list is pruned in place while it is being indexed. For child statuses [0, 0, 1],
        // index 0 is removed twice in a row, and the remaining item is then recursed into.
        for (int i = 0; i < bean.getChildren().size(); i++) {
            KnowledgeBean childBean = bean.getChildren().get(i);
            if (childBean.getStatus() == 0) {
                bean.getChildren().remove(i);
                // Removing shifts the next element down into index i, so stepping back keeps it
                // from being skipped.
                i--;
                continue;
            }
            ergodicKnowledge(childBean);
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {

    }

    /**
     * The toolbar's right action opens SearchActivity after the base handling runs.
     */
    @Override
    public void toolRight() {
        super.toolRight();
        startActivity(new Intent(this, SearchActivity.class));
    }
}
