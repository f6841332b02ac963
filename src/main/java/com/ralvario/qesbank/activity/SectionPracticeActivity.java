/*
 * Runs the shared question-practice flow over one section's questions, with its overrides fixing
 * the mode: getIsExam and getAnalysis false, getWorkAnswer true, dataMark "N", getSoure 3.
 * loadData asks the service to start the section exam and hands the returned answer sheet to
 * startExam, or shows a dialog and closes the screen when there are no questions.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralvario.R;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.network.RetrofitObserver;

/**
 * Practice over the questions of one section (开始章节考试), opened from HighFrequencyActivity.
 * Extras: "code" section code, "title" section name.
 */
public class SectionPracticeActivity extends QuestionPracticeActivity {

    private String code;

    @Override
    public int getContentView() {
        return R.layout.activity_question_practice;
    }

    @Override
    public void init() {
        // Read before super.init() so that code is already set for whatever the parent's init goes
        // on to call.
        code = getIntent().getStringExtra("code");
        super.init();
    }

    @Override
    boolean getIsExam() {
        return false;
    }

    @Override
    boolean getAnalysis() {
        return false;
    }

    @Override
    boolean getWorkAnswer() {
        return true;
    }

    @Override
    String dataMark() {
        return "N";
    }

    @Override
    int getSoure() {
        return 3;
    }

    @Override
    void loadData() {
        service.startSectionExam(code, new RetrofitObserver<QuestionScantronBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                // A null bean or an empty getVirtScantron() list means no questions; with title
                // "Ch 1" the message reads "Ch 1 暂无试题". The dialog can't be closed by tapping
                // outside, and its only button finishes the activity.
                if (bean == null || bean.getVirtScantron().size() == 0) {
                    String title = getIntent().getStringExtra("title");
                    new TitleDialog(activity).setMessage(TextUtils.isEmpty(title) ? "暂无试题" : title + " 暂无试题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                    return;
                }
                // totalSize is set before startExam runs.
                totalSize = bean.getTotalSize();
                startExam(bean);
            }

            @Override
            public void onFailure(String msg) {
                // A failed request only shows a toast; the activity stays open.
                toast(msg);
            }
        });
    }
}
