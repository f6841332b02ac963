/*
 * Fills one list with the subject tree when onRefresh runs, and shows the no-data view if the
 * result is empty. A tap stores the chosen id in Constant.PARENT_ID and in preferences, starts
 * MoreSubjectActivity with the "main" flag and closes this screen. The same PARENT_ID is read back
 * by the row holder to colour the earlier choice, so the list doubles as the current-exam
 * indicator.
 */
package com.ralvario.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.RecycleBaseAdapter;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Choose the exam (top level of the subject tree, series "Def"). The pick becomes
 * Constant.PARENT_ID and MoreSubjectActivity then lists that exam's subjects. The "main" extra is
 * handed on, so that confirming there does not start MainActivity again.
 */
public class ExaminationJoinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private BaseNormalAdapter<ExamSubjectBean> adapter;
    /**
     * Read once in init, defaulting to false when the extra is absent, and only passed on to
     * MoreSubjectActivity.
     */
    private boolean main;

    @Override
    public int getContentView() {
        return R.layout.activity_examination_join;
    }

    @Override
    public boolean popupLogin() {
        return false;
    }

    @Override
    public void init() {
        main = getIntent().getBooleanExtra("main", false);
        swipe.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<ExamSubjectBean>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_examination_join;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ExamSubjectBean>() {
            @Override
            public void onItemClick(View view, ExamSubjectBean data, int position, long id) {
                // PARENT_ID is set before MoreSubjectActivity starts, so that screen sees the new
                // exam. The preference keeps the choice beyond the static field's lifetime.
                Constant.PARENT_ID = data.getId();
                PreferenceUtils.put("subject_parent_id", Constant.PARENT_ID);
                Intent intent = new Intent(context, MoreSubjectActivity.class);
                intent.putExtra("main", main);
                startActivity(intent);
                // Closing here means going back from MoreSubjectActivity does not return to this
                // list.
                finish();
            }
        });
        recycler.setAdapter(adapter);
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        service.loadTree(new RetrofitObserver<ArrayList<ExamSubjectBean>>(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(ArrayList<ExamSubjectBean> tree) {
                swipe.setRefreshing(false);
                // A null or empty tree shows the no-data view; the adapter is not cleared in that
                // case, so rows from an earlier load stay in it.
                if (tree == null || tree.size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                    adapter.setNewDatas(tree);
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure only the spinner stops and a message shows; the list keeps whatever
                // it held.
                swipe.setRefreshing(false);
                toast(message);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }

    class ViewHolder extends BaseViewHolder<ExamSubjectBean> {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamSubjectBean data, int position) {
            // Called for each row as it is bound, so the colour is compared against PARENT_ID's
            // value at that moment.
            name.setText(data.getName());
            // The exam chosen before is shown in the brand colour.
            name.setTextColor(data.getId() == Constant.PARENT_ID ? 0xFF2F80ED : 0xFF333333);
        }
    }
}
