/*
 * Practice over the current subject's wrong knowledge-point questions, always in practice mode
 * with answers shown as they are worked. It loads them in one request keyed by
 * Constant.SUBJECT_CODE, then either closes the screen behind a dialog when nothing comes back or
 * hands the set to startExam.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;

import com.ralvario.R;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;

/**
 * Redo of the wrong knowledge-point questions of the current subject (按章节错题再做).
 */
public class KnowledgeErrorPracticeActivity extends QuestionPracticeActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_question_practice;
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
        // Data from this screen is marked "N", where ErrorPracticeActivity uses "E".
        return "N";
    }

    @Override
    int getSoure() {
        return 3;
    }

    @Override
    void loadData() {
        // The service names its argument sectionCode, but the endpoint reads it as subjectCode.
        service.knowledgeErrorLog(Constant.SUBJECT_CODE, new RetrofitObserver<QuestionScantronBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                // A null result or an empty virtual scantron means there is nothing to redo. The
                // dialog cannot be dismissed from outside, so its button, which finishes the
                // screen, is the only way out.
                if (bean == null || bean.getVirtScantron().size() == 0) {
                    new TitleDialog(activity).setMessage("暂无知识点错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                    return;
                }
                // totalSize is set before startExam, in the same order as in
                // ErrorPracticeActivity.
                totalSize = bean.getTotalSize();
                startExam(bean);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
}
