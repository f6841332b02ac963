/*
 * Shows one choice question page: it takes the question bean from its arguments or loads it by
 * stId, renders it in a ChoiceQuestionView, and in review mode can show reference answers, the
 * user's answers and the analysis. Loading runs through the empty view's onLoading callback into
 * getData. getData then calls initData, which stores the bean and calls isExam to render it.
 * Event-bus messages link the page to its host: the visible page posts its bean, a page that loses
 * visibility or receives a submit tag posts its answer, and other tags open the analysis or resize
 * the text.
 */
package com.ralvario.qesbank.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.TextViewUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.ChoiceQuestionView;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

/**
 * 选择题
 */
public class ChoiceQuestionFragment extends BaseFragment {

    @BindView(R.id.parentView)
    View parentView;
    //问题
    @BindView(R.id.question)
    ChoiceQuestionView question;
    //答案和解析
    @BindView(R.id.answer_analysis)
    View answer_analysis;
    //答案
    @BindView(R.id.answer)
    TextView answer;
    //解析
    @BindView(R.id.analysis)
    WordImgTextView analysis;
    @BindView(R.id.answer_title)
    TextView answer_title;
    /**
     * Loaded question; it stays null until getData succeeds, and visibility changes and submits
     * are ignored while it is null.
     */
    private SubjectBean data;
    //是否为考试
    private boolean isExam;
    private int scantronId;
    private int source;
    /**
     * When true, isExam shows the answer and analysis panel; it is set from the arguments or by
     * the look_questions_analysis_Visibility event.
     */
    private boolean toAnalysis;
    /**
     * Matters only when toAnalysis is true: it decides whether the reference answers, the user's
     * answers and the analysis text are shown or hidden inside that panel.
     */
    private boolean isOpenAnalysis;
    /**
     * Sent as paperLogId with each submitted answer.
     */
    private int csId;
    /**
     * User answers per sub-question, indexed like the question's answerArray; it is replaced by an
     * empty list when absent, so the size checks in isExam never hit null.
     */
    private ArrayList<ArrayList<String>> workAnswerArray;

    @Override
    public int getContentView() {
        return R.layout.frag_choice_question;
    }

    @Override
    public void onActivityCreated() {
        // A local, not the field: the listener captures it and hands it to getData, so the field
        // stays null until initData runs.
        SubjectBean data = (SubjectBean) getArguments().getSerializable("data");
        isExam = getArguments().getBoolean("isExam", true);
        scantronId = getArguments().getInt("scantronId");
        int stId = getArguments().getInt("stId");
        // Defaults to 2 when the caller passes no source; it is copied into every submitted
        // answer.
        source = getArguments().getInt("source", 2);
        toAnalysis = getArguments().getBoolean("toAnalysis", false);
        isOpenAnalysis = getArguments().getBoolean("isOpenAnalysis", true);
        csId = getArguments().getInt("csId");
        workAnswerArray = (ArrayList<ArrayList<String>>) getArguments().getSerializable("workAnswer");
        if (workAnswerArray == null) {
            workAnswerArray = new ArrayList<>();
        }
        setTextSize();
        // The empty view drives loading: onLoading fetches the bean or uses the given one, while
        // onRetry, reached after a failed fetch, only puts the view back into its loading state.
        emp.setEmptyListener(new EmptyView.OnEmptyListener() {
            @Override
            public void onRetry() {
                emp.showLoadData();
            }

            @Override
            public void onLoading() {
                getData(data, stId);
            }
        });
        // Content stays hidden until a bean is rendered; a failure leaves it hidden behind the
        // retry state.
        parentView.setVisibility(View.GONE);
        emp.showLoadData();
    }

    /**
     * With no bean, fetches by stId through TopicTool; otherwise renders the given bean at once. A
     * null fetch result shows the no-data state, and a failure toasts the message and shows retry.
     */
    private void getData(final SubjectBean data, int stId) {
        if (data == null) {
            TopicTool.getInstance().loadShiti(stId, new RetrofitObserver<SubjectBean>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(SubjectBean data) {
                    // The response can arrive after the fragment is detached, so all view work is
                    // skipped then.
                    if (!isAdded()) {
                        return;
                    }
                    if (data == null) {
                        emp.showNoData();
                    } else {
                        initData(data);
                        parentView.setVisibility(View.VISIBLE);
                        emp.hideNoData();
                    }
                }

                @Override
                public void onFailure(String errmsg) {
                    if (!isAdded()) {
                        return;
                    }
                    toast(errmsg);
                    emp.showRetryData();
                }
            });
        } else {
            if (data == null) {
                emp.showNoData();
            } else {
                initData(data);
                parentView.setVisibility(View.VISIBLE);
                emp.hideNoData();
            }
        }
    }

    private void initData(SubjectBean data) {
        this.data = data;
        // Only the page the user currently sees announces its bean, so the host tracks the visible
        // question.
        if (getUserVisibleHint()) {
            busPost("questions_answered_data", this.data);
        }
        isExam();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (data != null) {
            if (getUserVisibleHint()) {
                busPost("questions_answered_data", data);
            } else {
                submitAnswer();
            }
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        // The two submit tags let the host ask either only the current page or only the off-screen
        // pages to submit.
        if (evenBusBean.isTag("submit_answered_visible")) {
            if (getUserVisibleHint()) {
                submitAnswer();
            }
        } else if (evenBusBean.isTag("submit_answered_invisible")) {
            if (!getUserVisibleHint()) {
                submitAnswer();
            }
        } else if (evenBusBean.isTag("look_questions_analysis_Visibility")) {
            //打开解析
            if (getUserVisibleHint()) {
                // Forces review mode on the visible page and redraws it.
                toAnalysis = true;
                isExam();
            }
        } else if (evenBusBean.isTag("changeTextSize")) {
            // The question view resizes its own text; setTextSize resizes the answer, title and
            // analysis views.
            question.setTextSize();
            setTextSize();
        }
    }

    private void setTextSize() {
        TextViewUtils.setTextSize(mContext, answer, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, analysis, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, answer_title, getResources().getDimension(R.dimen.SP_11));
    }

    /**
     * Posts the chosen answer as submit_answered_ing for the host to send; nothing is posted
     * before data loads or when no option is chosen.
     */
    private void submitAnswer() {
        if (!isAdded()) {
            return;
        }
        if (data != null) {
            String answerString = question.getAnswer();
            if (!TextUtils.isEmpty(answerString)) {
                AnswerSubmitBean bean = new AnswerSubmitBean();
                bean.setType(0);
                bean.setSource(source);
                // An answer of exactly Y is sent as an empty string; any other non-empty answer is
                // sent as it is.
                bean.setAnswer(getAnswerTrim() ? "" : answerString);
                bean.setStId(data.getShiti().getId());
                bean.setPaperLogId(csId);
                busPost("submit_answered_ing", bean);
            }
        }
    }

    /**
     * Exact, case-sensitive comparison; it reads the answer from the question view again.
     */
    private boolean getAnswerTrim() {
        return question.getAnswer().equals("Y");
    }

    private void isExam() {
        if (!isAdded() || data == null) {
            return;
        }
        // The question view gets both flags, the user's answers and the reference answers, so it
        // can draw the choices in answering or review mode.
        question.setData(isOpenAnalysis, toAnalysis, data.getShiti(), workAnswerArray, data.getShiti().getAnswerArray());
        if (toAnalysis) {
            answer_analysis.setVisibility(View.VISIBLE);
            if (isOpenAnalysis) {
                answer.setVisibility(View.VISIBLE);
                answer_title.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                ArrayList<ArrayList<String>> answerArray = data.getShiti().getAnswerArray();
                StringBuilder builder = new StringBuilder();
                // Builds one block per sub-question. Example: reference [[A, C], [B]] and user
                // [[A], [B]] give 问题1：, then a line with three spaces and 参考答案：A C, then 你的答案：A,
                // followed by the same block for 问题2 with B and B.
                for (int i = 0; answerArray != null && i < answerArray.size(); i++) {
                    ArrayList<String> arrayList = answerArray.get(i);
                    builder.append("问题" + (i + 1) + "：");
                    builder.append("\n");
                    builder.append(" ");
                    builder.append(" ");
                    builder.append(" 参考答案：");
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (j != 0) {
                            builder.append(" ");
                        }
                        builder.append(arrayList.get(j));
                    }
                    // User answers are taken from workAnswerArray by index. An empty entry, or an
                    // index past its size, falls back to the locally stored choice answers for
                    // this question at the same index.
                    ArrayList<String> answerUser = new ArrayList<>();
                    if (i < workAnswerArray.size()) {
                        answerUser = workAnswerArray.get(i);
                    }
                    if (answerUser != null && answerUser.size() == 0) {
                        answerUser = (ArrayList<String>) TopicTool.getInstance().getLocalAnswer(data.getShiti().getId()).getChoiceAnswers().get(i);
                    }
                    // The user-answer line is left out when neither source gives an answer.
                    if (answerUser != null && answerUser.size() != 0) {
                        builder.append("\n");
                        builder.append(" ");
                        builder.append(" ");
                        builder.append(" 你的答案：");
                        for (int j = 0; j < answerUser.size(); j++) {
                            if (j != 0) {
                                builder.append(" ");
                            }
                            builder.append(answerUser.get(j));
                        }
                    }
                    builder.append("\n");
                }

                answer.setText(builder.toString());
                // The analysis is HTML and is rendered through WordImgTextView.
                analysis.setHtmlFromString(data.getShiti().getAnalysis());
            } else {
                answer.setVisibility(View.GONE);
                answer_title.setVisibility(View.GONE);
                analysis.setVisibility(View.GONE);
            }
            // Runs whenever the panel is shown, whether or not the analysis text is open.
            loadQuestionNote(data);
        } else {
            // Outside review mode the whole panel is hidden.
            answer_analysis.setVisibility(View.GONE);
        }
    }

    private void loadQuestionNote(SubjectBean data) {
    }
}
