/*
 * Wrong-question practice built on QuestionPracticeActivity, and never in exam or analysis mode.
 * The "type" extra picks the question source and "num" picks how many questions to ask for. An
 * empty result shows a dialog that closes the screen, and anything else goes to startExam. Only
 * type 0 has a toolbar action: a lazily built popup that either removes the current question from
 * the book or clears the whole book after a confirmation.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;

import com.ralvario.R;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.widget.popupwindow.PopClearError;

/**
 * Wrong-question practice opened from ErrorNumberDialog. Extras: "type" 0 = the user's own
 * wrong-question book (loadErrBook), 1 = high-error questions (startHighlyError); "num" = how many
 * questions. On the user's own book the toolbar's right button removes the current question or
 * clears the whole book.
 */
public class ErrorPracticeActivity extends QuestionPracticeActivity {

    /**
     * 0 for the user's own book, anything else for high-error questions. Read from the intent,
     * with a default of 0.
     */
    private int type;
    /**
     * How many questions to request, defaulting to 10 when the extra is missing.
     */
    private int num;
    private PopClearError popClearError;

    @Override
    public int getContentView() {
        // Only the user's own book gets the "清除" action in its toolbar.
        return getIntent().getIntExtra("type", 0) == 0 ? R.layout.activity_error_book_practice : R.layout.activity_question_practice;
    }

    @Override
    public void init() {
        // getContentView already read the same extra on its own, because it may run before this
        // line.
        type = getIntent().getIntExtra("type", 0);
        num = getIntent().getIntExtra("num", 10);
        // type and num are set before super.init(), so they are ready for anything it calls.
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
        // Marks data from this screen "E", where KnowledgeErrorPracticeActivity uses "N". Both
        // screens return 3 from getSoure.
        return "E";
    }

    @Override
    int getSoure() {
        return 3;
    }

    @Override
    void loadData() {
        RetrofitObserver<QuestionScantronBean> observer = new RetrofitObserver<QuestionScantronBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(QuestionScantronBean bean) {
                // A null result or an empty virtual scantron means no questions. The dialog cannot
                // be dismissed from outside, so its only way out is the button that finishes the
                // screen.
                if (bean == null || bean.getVirtScantron().size() == 0) {
                    new TitleDialog(activity).setMessage(type == 0 ? "暂无错题" : "暂无高频错题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelableOutside(false).show();
                    return;
                }
                // totalSize is set from the response before startExam receives the bean.
                totalSize = bean.getTotalSize();
                startExam(bean);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        };
        // Both requests share one observer, so the empty-result handling and error handling are
        // the same for either source.
        if (type == 0) {
            service.loadErrBook(num, observer);
        } else {
            service.startHighlyError(num, observer);
        }
    }

    @Override
    public void toolRight() {
        super.toolRight();
        // High-error practice keeps the base toolbar action but gets no clear popup.
        if (type != 0) return;
        // The popup is built on first use and then reused on later taps.
        if (popClearError == null) {
            popClearError = new PopClearError(this, getRootView(), new PopClearError.OnClearLinstener() {
                @Override
                public void clearAll() {
                    new TitleDialog(activity).setMessage("确定清除全部错题？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The whole book is cleared only after confirmation. Success closes
                            // the screen, since there is nothing left to practise.
                            service.clearAllError(new RetrofitObserver(getRetrofitExampleInterface(), true) {
                                @Override
                                public void onSucess(Object data) {
                                    toast("错题已清除");
                                    finish();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    toast(msg);
                                }
                            });
                        }
                    }).show();
                }

                @Override
                public void clearPresent() {
                    // Removes the question currently shown, found by its stId under csId, from the
                    // server's wrong-question book.
                    ScantronDetailsBean current = scantronBean.getScantronDetailsBean();
                    service.deleteErrShiti(csId, current.getStId(), new RetrofitObserver(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object data) {
                            toast("已移出错题本");
                            // The last remaining question leaves nothing to practise.
                            if (scantronBean.getTotalSize() <= 1) {
                                finish();
                                return;
                            }
                            // Drops the current page from the pager, then reads totalSize again
                            // from scantronBean so the count follows the removal.
                            removePager();
                            totalSize = scantronBean.getTotalSize();
                        }

                        @Override
                        public void onFailure(String msg) {
                            toast(msg);
                        }
                    });
                }
            });
        }
        popClearError.show();
    }
}
