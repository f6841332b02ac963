/*
 * Singleton helper shared by the question-bank screens. It forwards collect, mark and load
 * requests to RetrofitService, picks and fills the fragment that shows one question, and drives
 * the start-exam flow into PaperPracticeActivity. The exam flow begins with
 * startExam(courseid...), which asks the server for an unfinished test and either resumes it or
 * lets the user pick test or practice mode. The mode choice then creates an exam on the server and
 * opens the activity with the returned id. Draft answers live in the "local_question" preference
 * as a JSON map from question id to QuestionBean: saveLocalAnswer and getLocalAnswer read and
 * write it, and a successful new exam start clears it.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.dialog.BuyDialog;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.ExamPaperBean;
import com.ralvario.bean.QuestionBean;
import com.ralvario.bean.RecordDetailBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.qesbank.activity.PaperPracticeActivity;
import com.ralvario.qesbank.fragment.ChoiceQuestionFragment;
import com.ralvario.qesbank.fragment.SubjectivityFragment;
import com.ralvario.qesbank.fragment.ThesisFragment;

import java.util.Map;

public class TopicTool {

    /**
     * Lazily created single instance. The class keeps no other fields, so all data passes through
     * parameters, callbacks and preferences.
     */
    private static TopicTool topicTool;

    public static TopicTool getInstance() {
        if (topicTool == null) {
            topicTool = new TopicTool();
        }
        return topicTool;
    }

    /**
     * 收藏题目
     */
    public void collect(boolean isCollect, int stId, String answer, int csId, String answerJson, RetrofitObserver observer) {
        // Collecting sends the question id, answer JSON, answer and csId. Cancelling sends only
        // the question id and answer JSON. The same observer receives whichever call's result.
        if (isCollect) {
            RetrofitService.getInstance().collect(stId, answerJson, answer, csId, observer);
        } else {
            RetrofitService.getInstance().cancelCollect(stId, answerJson, observer);
        }
    }

    /**
     * 标记题目
     */
    public void mark(boolean isMark, int shitiid, int courseid, RetrofitObserver observer) {
        // Chooses between flagging and unflagging the question for the course. Both requests
        // report to the same observer.
        if (isMark) {
            RetrofitService.getInstance().flagShiti(shitiid, courseid, observer);
        } else {
            RetrofitService.getInstance().cancelShitiFlag(shitiid, courseid, observer);
        }
    }

    /**
     * 加载题目信息
     */
    public void loadShiti(int shitiid, RetrofitObserver<SubjectBean> observer) {
        RetrofitService.getInstance().loadShitiInfo(shitiid, observer);
    }

    /**
     * Writes the shared flags and ids into the caller's Bundle, which is modified in place and
     * becomes the fragment's arguments. The type-based overload then picks the fragment class.
     * Keys already in the bundle, such as the answers added by the overloads below, are kept
     * unless they share one of these names.
     */
    public Fragment getSubjectFragment(Bundle bundle, boolean isExam, int id, int shitiid, int courseid, int sttype, boolean toAnalysis,
                                       boolean isOpenAnalysis, int csId) {
        bundle.putBoolean("isExam", isExam);
        bundle.putBoolean("isOpenAnalysis", isOpenAnalysis);
        bundle.putBoolean("toAnalysis", toAnalysis);
        bundle.putInt("scantronId", id);
        bundle.putInt("stId", shitiid);
        bundle.putInt("source", csId);
        bundle.putInt("csId", courseid);
        return getSubjectFragment(bundle, sttype);
    }

    /**
     * 获取题目的Fragment
     */
    public Fragment getSubjectFragment(Bundle bundle, int sttype) {
        // Cases are matched before default whatever their order. Type codes 95, 96, 97 and 105 get
        // ChoiceQuestionFragment, 99 gets ThesisFragment, and any other value, including 0, falls
        // to SubjectivityFragment. For example, sttype 96 returns a ChoiceQuestionFragment and 100
        // returns a SubjectivityFragment. Each branch attaches the bundle unchanged.
        BaseFragment fragment;
        switch (sttype) {
            default:
                fragment = new SubjectivityFragment();
                fragment.setArguments(bundle);
                break;
            case 95:
            case 96:
            case 97:
            case 105:
                fragment = new ChoiceQuestionFragment();
                fragment.setArguments(bundle);
                break;
            case 99:
                fragment = new ThesisFragment();
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    /**
     * Builds a fragment from an answer-sheet entry and seeds the previous answer only when isWrong
     * is true. Otherwise the answer keys hold empty strings or null, so the fragment starts blank.
     * The entry's own id becomes the scantronId and its stId the question id.
     */
    public Fragment getSubjectFragment(ScantronDetailsBean bean, boolean isExam, int source, boolean isWrong, boolean toAnalysis,
                                       boolean isOpenAnalysis, int csId) {
        Bundle bundle = new Bundle();
        // Type 99 has no case here, so, like other non-choice types, it takes the default path and
        // gets the four subjective answer fields.
        switch (bean.getStType()) {
            default:
                bundle.putString("subjectiveAnswer", isWrong ? bean.getSubjectiveAnswer() : "");
                bundle.putString("subjectiveAnswerImg", isWrong ? bean.getSubjectiveAnswerImg() : "");
                bundle.putString("introduction", isWrong ? bean.getIntroduction() : "");
                bundle.putString("introductionImg", isWrong ? bean.getIntroductionImg() : "");
                break;
            // Choice types store the chosen options as a serializable array under "workAnswer";
            // 105 and 95 to 97 are filled the same way.
            case 105:
                bundle.putSerializable("workAnswer", isWrong ? bean.getMyAnswerArray() : null);
                break;
            case 97:
            case 96:
            case 95:
                bundle.putSerializable("workAnswer", isWrong ? bean.getMyAnswerArray() : null);
                break;
        }
        return getSubjectFragment(bundle, isExam, bean.getId(), bean.getStId(), source, bean.getStType(), toAnalysis, isOpenAnalysis, csId);
    }

    /**
     * Passes the whole SubjectBean under "data" and uses 0 as the scantronId. getShiti() must be
     * non-null, because its id and type are read here.
     */
    public Fragment getSubjectFragment(SubjectBean quBankBean, boolean isExam, int source, boolean toAnalysis, boolean isOpenAnalysis,
                                       int csId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", quBankBean);
        return getSubjectFragment(bundle, isExam, 0, quBankBean.getShiti()
                .getId(), source, quBankBean.getShiti()
                .getStType(), toAnalysis, isOpenAnalysis, csId);
    }


    /**
     * Entry point that never opens analysis: it forwards toAnalysis as false.
     */
    public void startExam(RetrofitExampleInterface retrofitExampleInterface, int courseid, boolean isOpenAnalysis, String usedFor) {
        startExam(retrofitExampleInterface, courseid, false, isOpenAnalysis, usedFor);
    }

    public void startExam(RetrofitExampleInterface retrofitExampleInterface, int courseid, boolean toAnalysis,
                          boolean isOpenAnalysis, String usedFor) {
        // Asks the server for an unfinished test in this course before any new exam is created.
        RetrofitService.getInstance()
                .loadNotEndTestLog(courseid, new RetrofitObserver<RecordDetailBean>(retrofitExampleInterface, true) {

                    @Override
                    public void onSucess(RecordDetailBean bean) {
                        // A record counts as unfinished only when it is non-null and its id is
                        // non-zero. An id of 0 is treated like no record, so the user goes
                        // straight to the mode choice.
                        if (bean != null && bean.getId() != 0) {
                            // The positive button restarts through the mode choice. The negative
                            // one resumes with the record's own isExam flag and id, without
                            // creating a server exam.
                            new TitleDialog(retrofitExampleInterface.getActivityExample()).setMessage(
                                    "有未完成的测试，是否继续！")
                                    .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startExamModel(retrofitExampleInterface, toAnalysis, isOpenAnalysis,
                                                    courseid, usedFor);
                                        }
                                    })
                                    .setNegativeButton("继续答题", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Resuming skips the 6-argument startExam, so the
                                            // "local_question" drafts are not cleared and
                                            // previously saved answers stay readable.
                                            startExamActivity(retrofitExampleInterface.getActivityExample(),
                                                    bean.isExam(), toAnalysis, isOpenAnalysis, courseid,
                                                    bean.getId(), usedFor);
                                        }
                                    })
                                    .show();
                        } else {
                            startExamModel(retrofitExampleInterface, toAnalysis, isOpenAnalysis, courseid, usedFor);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed lookup only shows the message as a toast; no exam is started.
                        ToastUtil.toast(retrofitExampleInterface.getActivityExample(), msg);
                    }
                });
    }

    /**
     * Creates an exam on the server in test mode (isExam true) or practice mode, then opens it
     * with restTime 0 through the shorter startExamActivity.
     */
    public void startExam(RetrofitExampleInterface retrofitExampleInterface, boolean isExam, boolean toAnalysis,
                          boolean isOpenAnalysis, int courseid, String usedFor) {
        RetrofitService.getInstance()
                .startExam(courseid, isExam, usedFor, new RetrofitObserver<Integer>(retrofitExampleInterface, true) {

                    @Override
                    public void onSucess(Integer id) {
                        // Clears stored drafts before opening the new exam. getLocalAnswer then
                        // finds an empty string and returns no answers from an earlier attempt.
                        PreferenceUtils.put("local_question", "");
                        startExamActivity(retrofitExampleInterface.getActivityExample(), isExam, toAnalysis,
                                isOpenAnalysis, courseid, id, usedFor);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(retrofitExampleInterface.getActivityExample(), msg);
                    }
                });
    }

    /**
     * Same as the previous overload, but forwards restTime to the activity.
     */
    public void startExam(RetrofitExampleInterface retrofitExampleInterface, boolean isExam, boolean toAnalysis,
                          boolean isOpenAnalysis, int courseid, int restTime, String usedFor) {
        RetrofitService.getInstance()
                .startExam(courseid, isExam, usedFor, new RetrofitObserver<Integer>(retrofitExampleInterface, true) {

                    @Override
                    public void onSucess(Integer id) {
                        PreferenceUtils.put("local_question", "");
                        startExamActivity(retrofitExampleInterface.getActivityExample(), isExam, toAnalysis,
                                isOpenAnalysis, courseid, id, restTime, usedFor);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(retrofitExampleInterface.getActivityExample(), msg);
                    }
                });
    }

    /**
     * Shows the mode dialog. Test mode is on the negative button and creates an exam with isExam
     * true; practice mode is on the positive button with isExam false. Both go through the
     * 6-argument startExam, so restTime is 0.
     */
    private void startExamModel(RetrofitExampleInterface retrofitExampleInterface, boolean toAnalysis,
                                boolean isOpenAnalysis, int courseid, String usedFor) {
        new TitleDialog(retrofitExampleInterface.getActivityExample()).setMessage("请选择题目模式")
                .setNegativeButton(retrofitExampleInterface.getActivityExample()
                        .getString(R.string.test_mode), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startExam(retrofitExampleInterface, true, toAnalysis, isOpenAnalysis, courseid, usedFor);
                    }
                })
                .setPositiveButton(retrofitExampleInterface.getActivityExample()
                        .getString(R.string.practice_mode), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startExam(retrofitExampleInterface, false, toAnalysis, isOpenAnalysis, courseid, usedFor);
                    }
                })
                .show();
    }

    /**
     * These shortcuts fix workAnswer to true. This one keeps restTime; the next one passes 0.
     */
    public void startExamActivity(Context context, boolean isExam, boolean toAnalysis, boolean isOpenAnalysis,
                                  int courseid, int examid, int restTime, String usedFor) {
        startExamActivity(context, isExam, toAnalysis, true, isOpenAnalysis, courseid, examid, restTime, usedFor);
    }

    public void startExamActivity(Context context, boolean isExam, boolean toAnalysis, boolean isOpenAnalysis,
                                  int courseid, int examid, String usedFor) {
        startExamActivity(context, isExam, toAnalysis, true, isOpenAnalysis, courseid, examid, 0, usedFor);
    }

    /**
     * Launches PaperPracticeActivity with every setting as an extra. The exam id goes under
     * "csId", the course id under "tcId" and usedFor under "paperType", so readers of these extras
     * must use those keys.
     */
    public void startExamActivity(Context context, boolean isExam, boolean toAnalysis, boolean workAnswer,
                                  boolean isOpenAnalysis, int courseid, int examid, int restTime, String usedFor) {
        Intent intent = new Intent(context, PaperPracticeActivity.class);
        intent.putExtra("isOpenAnalysis", isOpenAnalysis);
        intent.putExtra("toAnalysis", toAnalysis);
        intent.putExtra("isExam", isExam);
        intent.putExtra("csId", examid);
        intent.putExtra("tcId", courseid);
        intent.putExtra("workAnswer", workAnswer);
        intent.putExtra("restTime", restTime);
        intent.putExtra("paperType", usedFor);
        context.startActivity(intent);
    }

    /**
     * 检查是否有权限做该试卷，没有则提示或引导购买
     */
    public void getExamPermission(RetrofitExampleInterface retrofitExampleInterface, ExamPaperBean data,
                                  BaseActivity.OnIsListener isListener) {
        // Checks run in order and stop at the first success: free access by accessId, then a paid
        // student package for the subject and paper type, then student status for student papers
        // only. Only isListener.yes() is ever called. Every refusal ends here in a dialog, so the
        // caller hears nothing when access is denied.
        PermissionUtil.isLoginAndIsFree(retrofitExampleInterface, data.getAccessId(), true,
                new BaseActivity.OnIsListener() {

                    @Override
                    public void yes() {
                        isListener.yes();
                    }

                    @Override
                    public void no() {
                        PermissionUtil.isPayStudentPackage(retrofitExampleInterface, data.getSubjectCode(),
                                data.getPaperType()
                                        .getNameDescp(), true, new BaseActivity.OnIsListener() {

                                    @Override
                                    public void yes() {
                                        isListener.yes();
                                    }

                                    @Override
                                    public void no() {
                                        // Student papers cannot be bought: a non-student gets an
                                        // information dialog instead of the purchase dialog.
                                        if (data.isStudent()) {
                                            PermissionUtil.isLoginAndStudent(retrofitExampleInterface,
                                                    data.getSubjectCode(), true, new BaseActivity.OnIsListener() {

                                                        @Override
                                                        public void yes() {
                                                            isListener.yes();
                                                        }

                                                        @Override
                                                        public void no() {
                                                            new TitleDialog(retrofitExampleInterface.getActivityExample()).setMessage(
                                                                    "你不是学员，无法做学员试卷")
                                                                    .setPositiveButton("确定", null)
                                                                    .show();
                                                        }
                                                    });
                                        } else {
                                            // For other papers, the purchase dialog shows the
                                            // discounted price after the yuan sign. The cancel
                                            // listener adds no action of its own.
                                            new BuyDialog(retrofitExampleInterface.getActivityExample()).setCancelButton(
                                                    "取消", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    })
                                                    .setBuyButton("立即购买", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Buying requests an order for the paper id. The
                                                            // returned string is handed to the order-payment
                                                            // screen; a failure only shows a toast.
                                                            RetrofitService.getInstance()
                                                                    .buyPaper(data.getId(),
                                                                            new RetrofitObserver<String>(
                                                                                    retrofitExampleInterface,
                                                                                    true) {

                                                                                @Override
                                                                                public void onSucess(String bean) {
                                                                                    JumpActivity.jumpOrderPayActivity(
                                                                                            retrofitExampleInterface.getActivityExample(),
                                                                                            bean);
                                                                                }

                                                                                @Override
                                                                                public void onFailure(String msg) {
                                                                                    ToastUtil.toast(
                                                                                            retrofitExampleInterface.getActivityExample(),
                                                                                            msg);
                                                                                }
                                                                            });
                                                        }
                                                    })
                                                    .setMessage("￥" + data.getCourseDiscountPriceYuanStr())
                                                    .show();
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 存储题目答案
     */
    public void saveLocalAnswer(QuestionBean questionBean) {
        // Reads, modifies and writes back the whole stored map. The entry for this question's id
        // is added or replaced, so saving the same question twice keeps only the latest answer.
        String localQuestionJson = (String) PreferenceUtils.get("local_question", "");
        Map<Integer, QuestionBean> localQuestions = GsonUtils.fromJsonToQuestionBean(localQuestionJson);
        localQuestions.put(questionBean.getId(), questionBean);
        PreferenceUtils.put("local_question", GsonUtils.toJson(localQuestions));
    }

    /**
     * Fills the given bean, or a new one when it is null, with the stored answer for id. The id is
     * set even when nothing is stored, and the caller's bean is changed in place and returned.
     */
    public QuestionBean getLocalAnswer(QuestionBean questionBean, int id) {
        if (questionBean == null) {
            questionBean = new QuestionBean();
        }
        questionBean.setId(id);
        String localQuestionJson = (String) PreferenceUtils.get("local_question", "");
        // An empty preference, as left by a fresh exam start, skips parsing and leaves the bean's
        // other fields as they were.
        if (!TextUtils.isEmpty(localQuestionJson)) {
            Map<Integer, QuestionBean> localQuestions = GsonUtils.fromJsonToQuestionBean(localQuestionJson);
            QuestionBean local = localQuestions.get(id);
            // Only the five answer fields are copied; every other field of the bean keeps its
            // value.
            if (local != null) {
                questionBean.setSubjectiveAnswer(local.getSubjectiveAnswer());
                questionBean.setSubjectiveAnswerImg(local.getSubjectiveAnswerImg());
                questionBean.setIntroduction(local.getIntroduction());
                questionBean.setIntroductionImg(local.getIntroductionImg());
                questionBean.setChoiceAnswers(local.getChoiceAnswers());
            }
        }
        return questionBean;
    }

    /**
     * Same lookup, but it starts from a new bean. With no stored entry it returns a bean holding
     * only the id: after an exam start, getLocalAnswer(7) returns a bean with id 7 and no answers.
     */
    public QuestionBean getLocalAnswer(int id) {
        QuestionBean questionBean = new QuestionBean();
        questionBean.setId(id);
        String localQuestionJson = (String) PreferenceUtils.get("local_question", "");
        if (!TextUtils.isEmpty(localQuestionJson)) {
            Map<Integer, QuestionBean> localQuestions = GsonUtils.fromJsonToQuestionBean(localQuestionJson);
            QuestionBean localQuestion = localQuestions.get(id);
            if (localQuestion != null) {
                questionBean.setId(id);
                questionBean.setSubjectiveAnswer(localQuestion.getSubjectiveAnswer());
                questionBean.setSubjectiveAnswerImg(localQuestion.getSubjectiveAnswerImg());
                questionBean.setIntroduction(localQuestion.getIntroduction());
                questionBean.setIntroductionImg(localQuestion.getIntroductionImg());
                questionBean.setChoiceAnswers(localQuestion.getChoiceAnswers());
            }
        }
        return questionBean;
    }

}
