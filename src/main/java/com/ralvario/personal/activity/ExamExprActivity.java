/*
 * Edits a list of exams, each a name and a date, starting from the "datas" list passed in the
 * intent. The rows are shown by a RecyclerView adapter, and each row's holder writes edits
 * straight back into its bean. The add button appends a blank bean, and delete removes a row by
 * position. The toolbar's right action copies only complete entries into new beans and returns
 * them as the activity result.
 */
package com.ralvario.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.recycle.BaseNormalAdapter;
import com.ralvario.base.recycle.BaseViewHolder;
import com.ralvario.base.recycle.CustomRecyclerView;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamExprBean;
import com.ralvario.widget.popupwindow.PopTimeExpr;

import java.util.ArrayList;

/**
 * 考试添加编辑
 */

public class ExamExprActivity extends BaseActivity {
    @BindView(R.id.recycler)
    CustomRecyclerView recycler;
    BaseNormalAdapter<ExamExprBean> normalAdapter;
    private PopTimeExpr popTimeExpr;

    @Override
    public void init() {
        // A missing extra gives an empty list, and an empty list gets one blank entry, so the
        // screen always opens with a row to fill in.
        ArrayList<ExamExprBean> datas = (ArrayList<ExamExprBean>) getIntent().getSerializableExtra("datas");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (datas.size() == 0) {
            datas.add(new ExamExprBean());
        }
        // One date popup is shared by every row, and each row passes its own date view when it
        // opens it.
        popTimeExpr = new PopTimeExpr(this, getRootView());


        normalAdapter = new BaseNormalAdapter<ExamExprBean>(this, datas) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int pos) {
                return R.layout.item_exam_expr_details;
            }
        };
        recycler.setAdapter(normalAdapter);
    }

    class ViewHolder extends BaseViewHolder<ExamExprBean> {
        @BindView(R.id.examName)
        EditText examName;
        @BindView(R.id.examDate)
        TextView examDate;
        @BindView(R.id.delete)
        TextView delete;
        /**
         * The bean this row shows now; it is null while setContent swaps in new content.
         */
        ExamExprBean bound;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Copies the row's text into the bound bean, so rows scrolled off screen keep it.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setExamName(examName.getText().toString());
                        bound.setExamDate(examDate.getText().toString());
                    }
                }
            };
            // One watcher serves both views, so an edit to either one copies both texts into the
            // bean.
            examName.addTextChangedListener(watcher);
            examDate.addTextChangedListener(watcher);
        }


        @Override
        public void setContent(ExamExprBean data, final int position) {
            // Unbound while the texts are set, so the new row is not given the old row's text.
            bound = null;
            if (data != null) {
                examName.setText(data.getExamName());
                examDate.setText(data.getExamDate());
            }
            bound = data;
            // Puts the cursor at the end of the name text.
            examName.setSelection(examName.getText().length());
            examDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popTimeExpr.show(examDate);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound.
                    normalAdapter.removeDatas(position);
                }
            });
        }
    }

    @OnClick(R.id.addmore)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.addmore:
                // A blank entry is dropped when saving unless both a name and a date are filled
                // in.
                ExamExprBean examExprBean = new ExamExprBean();
                normalAdapter.addDatas(examExprBean);
                break;
        }

    }

    /**
     * Values are read from the beans, which the row listeners keep in step with the typed
     * text. Rows missing a name or a date are dropped. The result is returned under "datas".
     */
    @Override
    public void toolRight() {
        super.toolRight();
        // New beans are built instead of reusing the row beans, so each returned entry carries
        // only the name and date set here.
        ArrayList<ExamExprBean> newDatas = new ArrayList();
        for (int i = 0; i < normalAdapter.getData().size(); i++) {
            ExamExprBean data = normalAdapter.getData().get(i);
            String name = data == null ? null : data.getExamName();
            String date = data == null ? null : data.getExamDate();
            // Example: rows ("Math", some date), ("", some date) and ("Art", "") return one entry,
            // Math, because each of the others is missing a field.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(date)) {
                ExamExprBean examExprBean = new ExamExprBean();
                examExprBean.setExamName(name);
                examExprBean.setExamDate(date);
                newDatas.add(examExprBean);
            }

        }

        Intent intent = new Intent();
        intent.putExtra("datas", newDatas);
        setResult(RESULT_OK, intent);
        // The result is set before finish, so the calling screen receives it.
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_exam_expr;
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {

    }
}
