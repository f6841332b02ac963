/*
 * Edits a list of study entries, each a school name with start and end dates, and returns the
 * complete ones to the caller. init takes the list passed under "datas", adds one blank entry when
 * none is given, and shows the list through an adapter whose rows are ViewHolder instances. Rows
 * write their texts back into their bean and open a shared popup for dates. addmore appends a
 * blank bean and a row's delete label removes one. toolRight copies the complete entries into a
 * new list and finishes with it as the result.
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
import com.ralvario.bean.StudyExprBean;
import com.ralvario.widget.popupwindow.PopTimeExpr;

import java.util.ArrayList;

public class StudyExprActivity extends BaseActivity {

    @BindView(R.id.recycler)
    CustomRecyclerView recycler;
    BaseNormalAdapter<StudyExprBean> normalAdapter;
    private PopTimeExpr popTimeExpr;

    @Override
    public void init() {
        // One popup serves all rows, and each row passes it the date label that was tapped.
        popTimeExpr = new PopTimeExpr(this, getRootView());
        ArrayList<StudyExprBean> datas = (ArrayList<StudyExprBean>) getIntent().getSerializableExtra("datas");
        // An empty list also gets the blank entry, so the screen always starts with at least one
        // row to fill in.
        if (datas == null || datas.size() == 0) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.add(new StudyExprBean());
        }
        normalAdapter = new BaseNormalAdapter<StudyExprBean>(this, datas) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                // Every row uses the same holder type and layout, whatever the viewType is.
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int itemViewType) {
                return R.layout.item_study_expr_details;
            }
        };
        recycler.setAdapter(normalAdapter);
    }

    @OnClick(R.id.addmore)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.addmore:
                StudyExprBean bean = new StudyExprBean();
                // New rows start empty, and toolRight drops them unless all three fields get
                // filled.
                normalAdapter.addDatas(bean);
                break;
        }
    }

    class ViewHolder extends BaseViewHolder<StudyExprBean> {

        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.schoolName)
        EditText schoolName;
        @BindView(R.id.startDate)
        TextView startDate;
        @BindView(R.id.endDate)
        TextView endDate;
        /**
         * The bean this row currently shows; it is null while setContent loads texts, and the
         * watcher checks for that.
         */
        StudyExprBean bound;

        public ViewHolder(Context context, View view) {
            super(context, view);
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
                        bound.setSchoolName(schoolName.getText().toString());
                        bound.setStartDate(startDate.getText().toString());
                        bound.setEndDate(endDate.getText().toString());
                    }
                }
            };
            schoolName.addTextChangedListener(watcher);
            startDate.addTextChangedListener(watcher);
            endDate.addTextChangedListener(watcher);
        }

        @Override
        public void setContent(StudyExprBean bean, int position) {
            // Unbound while the texts are set, so the new row is not given the old row's text.
            bound = null;
            schoolName.setText(bean.getSchoolName());
            // Puts the cursor after the loaded name.
            schoolName.setSelection(schoolName.getText().length());
            startDate.setText(bean.getStartDate());
            endDate.setText(bean.getEndDate());
            bound = bean;

            // Listeners are replaced on each bind, so they act on this binding's views and
            // position.
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popTimeExpr.show(startDate);
                }
            });

            endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popTimeExpr.show(endDate);
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position this row had when it was bound.
                    normalAdapter.removeDatas(position);
                }
            });
        }
    }


    @Override
    public void toolRight() {
        super.toolRight();
        // Values are read from the beans, which the row listeners keep in step with the typed
        // text. A row with any of its three fields empty is dropped. Example: three rows, one
        // without an end date, return two entries.
        ArrayList<StudyExprBean> datas = new ArrayList<>();
        for (int i = 0; i < normalAdapter.getData().size(); i++) {
            StudyExprBean row = normalAdapter.getData().get(i);
            String sName = row.getSchoolName();
            String sDate = row.getStartDate();
            String eDate = row.getEndDate();
            if (!TextUtils.isEmpty(sName) && !TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)){
                StudyExprBean bean = new StudyExprBean();
                bean.setSchoolName(sName);
                bean.setStartDate(sDate);
                bean.setEndDate(eDate);
                datas.add(bean);
            }
        }
        // The result always carries a list under "datas", and that list is empty when no row was
        // complete.
        Intent data = new Intent();
        data.putExtra("datas",datas);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_study_expr;
    }

    @Override
    public void onEventBusMain(EvenBusBean event) {
    }
}
