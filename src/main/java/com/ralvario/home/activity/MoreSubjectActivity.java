/*
 * Lets the user pick one or more exam subjects from a tree loaded from the server, then saves the
 * choice. onRefresh fetches the top-level groups into parentAdapter, whose ViewHolder shows each
 * group with a nested list of ChildHolder rows. Those rows nest further ChildHolder lists, and
 * leaf rows toggle membership in the shared childBeans selection. toolRight saves that selection,
 * makes its last entry the current exam code, posts "switch_subject" and closes.
 */
package com.ralvario.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.main.MainActivity;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.ExamCodeUtils;

import java.util.ArrayList;

public class MoreSubjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Top-level adapter; its items are replaced wholesale only when a refresh returns a non-empty
     * list.
     */
    private BaseNormalAdapter<ExamSubjectBean> parentAdapter;
    /**
     * Selected leaf subjects, seeded from the saved list and shared by every ChildHolder; entries
     * are matched by getId, and insertion order decides which one becomes the exam code.
     */
    private ArrayList<ExamSubjectBean> childBeans;
    /**
     * False unless the starter passes the "main" extra as true; false makes toolRight start
     * MainActivity before closing.
     */
    private boolean main;

    @Override
    public int getContentView() {
        return R.layout.activty_single_subject;
    }

    @Override
    public boolean popupLogin() {
        return false;
    }

    @Override
    public void init() {
        main = getIntent().getBooleanExtra("main", false);
        swipe.setOnRefreshListener(this);
        // Loaded before any row is bound, so previously saved subjects show their select mark on
        // first display.
        childBeans = ExamCodeUtils.getExamList();
        parentAdapter = new BaseNormalAdapter<ExamSubjectBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_parent_subject_select;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(parentAdapter);
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Requests the children of Constant.PARENT_ID; every outcome below stops the spinner.
        service.loadTreeByParentId(Constant.PARENT_ID, new RetrofitObserver<ArrayList<ExamSubjectBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<ExamSubjectBean> treeBeans) {
                // A null or empty result only shows the no-data view; the adapter keeps whatever
                // items it already had.
                if (treeBeans == null || treeBeans.size() == 0) {
                    emp.showNoData();
                } else {
                    parentAdapter.setNewDatas(treeBeans);
                }
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                // On failure the message is toasted and the current list stays as it was.
                toast(message);
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void toolRight() {
        super.toolRight();
        // With nothing selected the button does nothing and the activity stays open.
        if (childBeans.size() > 0) {
            // The last entry is the most recently added selection. For example, saved [A, B] plus
            // a tap on C gives [A, B, C] and exam code C; tapping C again gives B.
            ExamSubjectBean bean = childBeans.get(childBeans.size() - 1);
            ExamCodeUtils.saveChildExamList(childBeans);
            ExamCodeUtils.saveExamCode(bean);
            if (!main) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            // finish only schedules closing, so the event is still posted after it.
            busPost("switch_subject");
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    /**
     * Row for one top-level group: its name plus a nested list of its children.
     */
    class ViewHolder extends BaseViewHolder<ExamSubjectBean> {
        @BindView(R.id.exam)
        TextView exam;
        @BindView(R.id.child)
        CustomRecyclerView child;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamSubjectBean data, int position) {
            exam.setText(data.getName());
            // Local list, separate from the activity's selection field of the same name.
            ArrayList<ExamSubjectBean> childBeans = new ArrayList<>();
            // A group with no children still gets one entry, made by copyChild, so its nested list
            // is never empty. getChildren must not return null.
            if (data.getChildren().size() == 0) {
                childBeans.add(data.copyChild());
            } else {
                childBeans.addAll(data.getChildren());
            }
            // Holders are recycled, so the nested adapter is built once per holder and later binds
            // only swap its data.
            if (child.getAdapter() == null) {
                BaseNormalAdapter childAdapter = new BaseNormalAdapter<ExamSubjectBean>(MoreSubjectActivity.this.context, childBeans) {
                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_subject_select;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }
                };
                child.setAdapter(childAdapter);
                child.setFocusable(false);
                child.setFocusableInTouchMode(false);
            } else {
                BaseNormalAdapter<ExamSubjectBean> oldAdapter = (BaseNormalAdapter<ExamSubjectBean>) child.getAdapter();
                oldAdapter.setNewDatas(childBeans);
            }
        }
    }

    /**
     * Row used at every level below a group. A leaf toggles selection; a non-leaf shows its own
     * children in another nested ChildHolder list.
     */
    class ChildHolder extends BaseViewHolder<ExamSubjectBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.three_child)
        CustomRecyclerView three_child;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final ExamSubjectBean data, int position) {
            name.setText(data.getName());
            // Reset first because a recycled holder may still show the mark from another subject.
            // It is shown again only if this id is found in childBeans.
            select.setVisibility(View.INVISIBLE);
            if (data.getChildren().size() <= 0) {
                three_child.setVisibility(View.GONE);
                name.setTextColor(MoreSubjectActivity.this.getResources().getColor(R.color.text_grey));
                for (int i = 0; i < childBeans.size(); i++) {
                    if (data.getId() == childBeans.get(i).getId()) {
                        select.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Toggle selection of this leaf subject
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first entry with this id and stops; reaching the end of the
                        // loop means the subject was not selected.
                        for (int i = 0; i < childBeans.size(); i++) {
                            if (data.getId() == childBeans.get(i).getId()) {
                                childBeans.remove(i);
                                select.setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                        // Appended at the end, so it becomes the exam code if the toolbar button
                        // is pressed next.
                        childBeans.add(data);
                        select.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // A recycled holder may still carry a leaf's toggle listener; clearing it keeps
                // taps on a non-leaf from changing the selection.
                itemView.setOnClickListener(null);
                three_child.setVisibility(View.VISIBLE);
                name.setTextColor(MoreSubjectActivity.this.getResources().getColor(R.color.black));
                // Same reuse rule as the group rows: create the adapter once, then only replace
                // its data.
                if (three_child.getAdapter() == null) {
                    BaseNormalAdapter childAdapter = new BaseNormalAdapter<ExamSubjectBean>(MoreSubjectActivity.this.context, data.getChildren()) {
                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_child_subject_select;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            return new ChildHolder(context, view);
                        }
                    };
                    three_child.setAdapter(childAdapter);
                    three_child.setFocusable(false);
                    three_child.setFocusableInTouchMode(false);
                } else {
                    BaseNormalAdapter<ExamSubjectBean> oldAdapter = (BaseNormalAdapter<ExamSubjectBean>) three_child.getAdapter();
                    oldAdapter.setNewDatas(data.getChildren());
                }
            }
        }
    }
}
