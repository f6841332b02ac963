/*
 * Displays a teacher's score, remark and remark time for a test attempt, and hides itself when
 * there is none. init inflates the layout, finds the seven text views and sizes them. loadShitiLog
 * then fetches the log and decides visibility from its result.
 */
package com.ralvario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvario.R;
import com.ralvario.bean.TestShitiLog;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.TextViewUtils;

public class TeacherRatingView extends FrameLayout {

    private TextView rating, score_title, score, remark_title, remark, time_title, time;

    public TeacherRatingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TeacherRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeacherRatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so every instance has its views found before setTextSize
     * runs.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.teacher_rating_view, this);
        rating = view.findViewById(R.id.rating);
        score_title = view.findViewById(R.id.score_title);
        score = view.findViewById(R.id.score);

        remark_title = view.findViewById(R.id.remark_title);
        remark = view.findViewById(R.id.remark);

        time_title = view.findViewById(R.id.time_title);
        time = view.findViewById(R.id.time);

        setTextSize();
    }


    /**
     * Visibility stays as it was until the response arrives; after that the view is visible only
     * when the log carries a remark.
     */
    public void loadShitiLog(int testId,int iRealTestPaperId) {
        RetrofitService.getInstance()
                .loadShitiLog(testId,iRealTestPaperId, new RetrofitObserver<TestShitiLog>() {
                    @Override
                    public void onSucess(TestShitiLog data) {
                        // The three value fields are filled only when a remark exists; otherwise
                        // the whole view is removed from layout with GONE.
                        if (data.isRemark()) {
                            TeacherRatingView.this.setVisibility(VISIBLE);
                            score.setText(data.getMyScore());
                            remark.setText(data.getRemark());
                            time.setText(data.getRemarkTime());
                        } else {
                            TeacherRatingView.this.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed request hides the view, the same as a log without a remark.
                        TeacherRatingView.this.setVisibility(GONE);
                    }
                });
    }

    /**
     * The title uses the SP_13 size and each label and value uses SP_12; calling this again
     * reapplies the current dimension values.
     */
    public void setTextSize() {
        TextViewUtils.setTextSize(getContext(), rating, getResources().getDimension(R.dimen.SP_13));
        TextViewUtils.setTextSize(getContext(), score_title, getResources().getDimension(R.dimen.SP_12));
        TextViewUtils.setTextSize(getContext(), score, getResources().getDimension(R.dimen.SP_12));
        TextViewUtils.setTextSize(getContext(), remark_title, getResources().getDimension(R.dimen.SP_12));
        TextViewUtils.setTextSize(getContext(), remark, getResources().getDimension(R.dimen.SP_12));
        TextViewUtils.setTextSize(getContext(), time_title, getResources().getDimension(R.dimen.SP_12));
        TextViewUtils.setTextSize(getContext(), time, getResources().getDimension(R.dimen.SP_12));
    }

}
