/*
 * Shows one thesis question with an abstract section and a body section, each taking rich text
 * plus photos, and collects the user's answer. onActivityCreated reads the arguments and leaves
 * loading to the empty view, whose loading callback runs getData; getData uses the passed
 * SubjectBean or fetches one by stId. initData then restores the answer and calls isExam to pick
 * answering or analysis mode. Event-bus tags and visibility changes trigger submitAnswer, which
 * saves the answer locally and posts it. needDo lets only the chosen question of a thesis paper be
 * edited.
 */
package com.ralvario.qesbank.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.QuestionBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.RegexUtils;
import com.ralvario.utils.TextViewUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.EmptyView;
import com.ralvario.widget.PhotoGridView;
import com.ralvario.widget.TeacherRatingView;
import com.ralvario.widget.WordImgEditText;
import com.ralvario.widget.WordImgTextView;

import java.util.ArrayList;

public class ThesisFragment extends BaseFragment {
    /**
     * Gates each place that would show the abstract title, editor and photo grid; the body section
     * does not depend on it.
     */
    private boolean abstractVisible = false;
    @BindView(R.id.parentView)
    View parentView;
    @BindView(R.id.question_type)
    TextView question_type;
    @BindView(R.id.thesisquestion)
    WordImgTextView thesisquestion;
    @BindView(R.id.abstracttitle)
    TextView abstracttitle;
    @BindView(R.id.abstract_answer)
    WordImgEditText abstract_answer;
    @BindView(R.id.abstract_photo)
    PhotoGridView abstract_photo;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.body_answer)
    WordImgEditText body_answer;
    @BindView(R.id.body_photo)
    PhotoGridView body_photo;
    @BindView(R.id.iswork_title)
    TextView iswork_title;
    @BindView(R.id.iswork_do)
    TextView iswork_do;
    @BindView(R.id.answer_analysis)
    View answer_analysis;
    @BindView(R.id.answer)
    WordImgTextView answer;
    @BindView(R.id.analysis)
    WordImgTextView analysis;
    @BindView(R.id.teacher)
    TeacherRatingView teacherView;
    /**
     * Tags stored in PHOTO_CODE rather than Android request codes; onActivityResult switches on
     * them to choose which photo grid gets the picked image.
     */
    private final int ABSTRACT_CODE = 101;//摘要
    private final int BODY_CODE = 103;//正文
    /**
     * Set by a grid's camera or gallery callback before the picker opens, so the next result goes
     * to the grid clicked last.
     */
    private int PHOTO_CODE;

    private QuestionBean questionBean;
    private SubjectBean data;

    private boolean isExam;
    private boolean toAnalysis;
    private boolean isOpenAnalysis;
    @BindView(R.id.answer_title)
    TextView answer_title;

    private String subjectiveAnswer;
    private String subjectiveAnswerImg;
    private String introduction;
    private String introductionImg;
    private boolean isThesis;

    /**
     * Id of the question picked in a thesis paper; 0 means nothing is picked yet, which needDo
     * answers by showing the select button.
     */
    private int thesisShitiId;//已选择的论文题
    /**
     * Sent as the paper log id on submit, and used to load the teacher rating when source is 2.
     */
    private int csId;

    /**
     * Defaults to 2 from the arguments; it is copied into the submit bean, and only the value 2
     * loads the teacher rating.
     */
    private int source;
    private int scantronId;

    /***
     * 创建页面
     */
    @Override
    public void onActivityCreated() {
        // Starts as an empty bean; initData replaces it with the locally stored answer for the
        // question.
        questionBean = new QuestionBean();
        setTextSize();

        // A null "data" argument makes getData load the question by stId instead.
        SubjectBean subjectBean = (SubjectBean) getArguments().getSerializable("data");
        isExam = getArguments().getBoolean("isExam", true);
        thesisShitiId = getArguments().getInt("thesisShitiId");
        scantronId = getArguments().getInt("scantronId");
        int stId = getArguments().getInt("stId");

        source = getArguments().getInt("source", 2);
        // toAnalysis true opens straight into the answer and analysis view, and makes submitAnswer
        // post null instead of an answer.
        toAnalysis = getArguments().getBoolean("toAnalysis", false);
        // Defaults to true; false hides the answer and analysis text even in analysis mode.
        isOpenAnalysis = getArguments().getBoolean("isOpenAnalysis", true);
        csId = getArguments().getInt("csId");
        // These four answer values from the caller are fallbacks: initData uses each one only when
        // the locally saved answer lacks that text or those images.
        subjectiveAnswer = getArguments().getString("subjectiveAnswer");
        subjectiveAnswerImg = getArguments().getString("subjectiveAnswerImg");
        introduction = getArguments().getString("introduction");
        introductionImg = getArguments().getString("introductionImg");
        isThesis = getArguments().getBoolean("isThesis");

        // The grids' listeners only record which grid was clicked, because both grids share this
        // fragment's onActivityResult.
        abstract_photo.create(this);
        abstract_photo.setOnClickiListener(new PhotoGridView.OnClickiListener() {
            @Override
            public void onCameraClick() {
                PHOTO_CODE = ABSTRACT_CODE;
            }

            @Override
            public void onGallaryClick() {
                PHOTO_CODE = ABSTRACT_CODE;
            }
        });
        body_photo.create(this);
        body_photo.setOnClickiListener(new PhotoGridView.OnClickiListener() {
            @Override
            public void onCameraClick() {
                PHOTO_CODE = BODY_CODE;
            }

            @Override
            public void onGallaryClick() {
                PHOTO_CODE = BODY_CODE;
            }
        });

        // Loading runs through the empty view: its loading callback calls getData, and retry only
        // puts it back into the loading state.
        emp.setEmptyListener(new EmptyView.OnEmptyListener() {
            @Override
            public void onLoading() {
                getData(subjectBean, stId);
            }

            @Override
            public void onRetry() {
                emp.showLoadData();
            }
        });
        // Content stays hidden until getData has a question to show.
        parentView.setVisibility(View.GONE);
        emp.showLoadData();
    }

    /***
     * 获取题目内容
     */
    private void getData(SubjectBean bean, int stId) {
        // With no bean passed in, the question is fetched by id; each callback checks isAdded
        // first, so a reply that arrives after the fragment is detached touches no views.
        if (bean == null) {
            TopicTool.getInstance().loadShiti(stId, new RetrofitObserver<SubjectBean>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(SubjectBean bean) {
                    if (!isAdded()) return;

                    // A successful reply with no question shows the no-data state, not retry.
                    if (bean == null) {
                        emp.showNoData();
                    } else {
                        initData(bean);
                        parentView.setVisibility(View.VISIBLE);
                        emp.hideNoData();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (!isAdded()) {
                        return;
                    }
                    // A failure shows the message and the retry state, whose callback returns the
                    // view to loading.
                    toast(msg);
                    emp.showRetryData();
                }
            });
        } else {
            if (bean == null) {
                emp.showNoData();
            } else {
                // A bean passed in is shown at once with no network call.
                initData(bean);
                parentView.setVisibility(View.VISIBLE);
                emp.hideNoData();
            }
        }
    }

    /***
     * 初始化数据
     */
    private void initData(SubjectBean data) {
        this.data = data;

        // The stored answer for this question takes priority over the argument strings.
        questionBean = TopicTool.getInstance().getLocalAnswer(data.getShiti().getId());

        if (TextUtils.isEmpty(questionBean.getIntroduction())) {
            abstract_answer.setHtmlFromString(introduction);
        } else {
            abstract_answer.setHtmlFromString(questionBean.getIntroduction());
        }
        // Moves the cursor to the end of the restored text, so typing continues after it.
        abstract_answer.setSelection(abstract_answer.getText().length());

        // Argument image lists are comma-separated, so "a.jpg,b.jpg" becomes two entries; they are
        // used only when the stored answer has no images.
        if (!TextUtils.isEmpty(introductionImg) && questionBean.getIntroductionImg().size() == 0) {
            String[] imgs = introductionImg.split("\\,");
            ArrayList<String> imgArray = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                imgArray.add(imgs[i]);
            }
            abstract_photo.notifyDataSetChanged(imgArray);
        } else {
            abstract_photo.notifyDataSetChanged(questionBean.getIntroductionImg());
        }

        if (TextUtils.isEmpty(questionBean.getSubjectiveAnswer())) {
            body_answer.setHtmlFromString(subjectiveAnswer);
        } else {
            body_answer.setHtmlFromString(questionBean.getSubjectiveAnswer());
        }
        body_answer.setSelection(body_answer.getText().length());

        if (!TextUtils.isEmpty(subjectiveAnswerImg) && questionBean.getSubjectiveAnswerImg().size() == 0) {
            String[] imgs = subjectiveAnswerImg.split("\\,");
            ArrayList<String> imgArray = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                imgArray.add(imgs[i]);
            }
            body_photo.notifyDataSetChanged(imgArray);
        } else {
            body_photo.notifyDataSetChanged(questionBean.getSubjectiveAnswerImg());
        }

        // If this page is already visible when data arrives, the host is told now, because
        // setUserVisibleHint skipped the post while data was still null.
        if (getUserVisibleHint()) busPost("questions_answered_data", this.data);
        if (question_type != null) question_type.setText(this.data.getShiti().getStTypeName());
        // toAnalysis chooses the first mode; the analysis event can later switch to analysis mode.
        isExam(toAnalysis);
    }

    /**
     * Applies the current dimension sizes to every text view; it runs again on the changeTextSize
     * event.
     */
    private void setTextSize() {
        TextViewUtils.setTextSize(mContext, analysis, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, answer_title, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, answer, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, thesisquestion, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, abstracttitle, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, abstract_answer, getResources().getDimension(R.dimen.SP_13));
        TextViewUtils.setTextSize(mContext, body, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, body_answer, getResources().getDimension(R.dimen.SP_13));
        TextViewUtils.setTextSize(mContext, question_type, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, iswork_title, getResources().getDimension(R.dimen.SP_13));
        TextViewUtils.setTextSize(mContext, iswork_do, getResources().getDimension(R.dimen.SP_13));
    }

    /**
     * Does nothing before data is loaded; otherwise becoming visible posts the question to the
     * host, and becoming hidden submits this page's answer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (data != null) {
            if (getUserVisibleHint()) {
                busPost("questions_answered_data", this.data);
            } else {
                submitAnswer();
            }
        }
    }

    /**
     * One submit tag is answered only by the visible page and the other only by hidden pages.
     * "questions_thesis_view" carries the chosen question id, and needDo redraws the inputs to
     * match.
     */
    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("submit_answered_visible")) {//答题提交
            if (getUserVisibleHint()) submitAnswer();
        } else if (evenBusBean.isTag("submit_answered_invisible")) {//答题提交
            if (!getUserVisibleHint()) submitAnswer();
        } else if (evenBusBean.isTag("look_questions_analysis_Visibility")) {//答案解析显示
            if (getUserVisibleHint() && data != null) isExam(true);
        } else if (evenBusBean.isTag("changeTextSize")) {
            teacherView.setTextSize();
            setTextSize();
        } else if (evenBusBean.isTag("questions_thesis_view")) {
            // The cast expects the event data to be an Integer.
            this.thesisShitiId = (int) evenBusBean.getData();
            needDo();
        }
    }

    /***
     * 提交答案
     */
    private void submitAnswer() {
        // Builds an answer only when attached, not in analysis mode, and at least one text field
        // or photo grid is non-empty; otherwise it still posts the tag, with null data.
        if (isAdded() && !toAnalysis && (!TextUtils.isEmpty(abstract_answer.getText().toString())
                || !TextUtils.isEmpty(body_answer.getText().toString())
                || abstract_photo.getDatas().size() != 0
                || body_photo.getDatas().size() != 0)) {
            String abstract_s = abstract_answer.getText().toString();
            String body_s = body_answer.getText().toString();

            questionBean.setIntroduction(abstract_s);
            questionBean.setIntroductionImg(abstract_photo.getDatas());
            questionBean.setSubjectiveAnswer(body_s);
            questionBean.setSubjectiveAnswerImg(body_photo.getDatas());

            // Saved locally before posting, so initData can restore it when the page is built
            // again.
            TopicTool.getInstance().saveLocalAnswer(questionBean);

            //提交数据整理
            AnswerSubmitBean answerSubmitBean = new AnswerSubmitBean();
            answerSubmitBean.setType(2);
            answerSubmitBean.setSource(source);
            answerSubmitBean.setSubjectiveAnswer(questionBean.getSubjectiveAnswer());
            answerSubmitBean.setSubjectiveAnswerImg(questionBean.getSubjectiveAnswerImg());
            answerSubmitBean.setIntroduction(questionBean.getIntroduction());
            answerSubmitBean.setIntroductionImg(questionBean.getIntroductionImg());
            answerSubmitBean.setStId(data.getShiti().getId());

            // csId goes out as the paper log id.
            answerSubmitBean.setPaperLogId(csId);

            busPost("submit_answered_ing", answerSubmitBean);

        } else {
            busPost("submit_answered_ing", null);

        }
    }

    /*** 是否考试界面 ***/
    private void isExam(boolean isVisiable) {
        // The stem and the question text are joined and passed through regexBr before display;
        // analysisVisibility then sets whether the inputs are editable before the answer panel is
        // handled.
        if (!isAdded()) return;
        String tigan = data.getShiti().getTigan();
        String thesis_question = data.getShiti().getQuestion();

        thesisquestion.setHtmlFromString(RegexUtils.regexBr(tigan + thesis_question));

        analysisVisibility(isVisiable);
        if (isVisiable) {
            answer_analysis.setVisibility(View.VISIBLE);

            // With analysis turned off, analysis mode shows only the panel and the teacher rating,
            // with no answer or analysis text.
            if (isOpenAnalysis) {
                answer_title.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                ArrayList<ArrayList<String>> answers = data.getShiti().getAnswerArray();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; answers != null && i < answers.size(); i++) {
                    ArrayList<String> answer = answers.get(i);
                    sb.append("问题" + (i + 1) + "：");
                    for (int j = 0; j < answer.size(); j++) {
                        if (j == 0) {
                            sb.append(answer.get(j));
                        } else {
                            sb.append("," + answer.get(j));
                        }
                    }
                    sb.append("\n");
                }

                answer.setHtmlFromString(data.getShiti().getAnswer());
                analysis.setHtmlFromString(data.getShiti().getAnalysis());
            } else {
                answer.setVisibility(View.GONE);
                answer_title.setVisibility(View.GONE);
                analysis.setVisibility(View.GONE);
            }

            // The teacher rating loads only for source 2, keyed by csId and this question's id.
            if (source == 2) {
                teacherView.loadShitiLog(csId, data.getShiti().getId());
            }

        }
    }

    private void analysisVisibility(boolean isVisiable) {
        // True locks the inputs through noDo. False enables them only when data.isCanWork() is
        // true: thesis papers go to needDo, and other papers show the body and, if abstractVisible
        // is set, the abstract. When work is not allowed, it shows the limit notice and locks the
        // inputs.
        if (isVisiable) {
            iswork_title.setVisibility(View.GONE);
            iswork_do.setVisibility(View.GONE);
            noDo();
        } else {
            if (data.isCanWork()) {
                abstract_answer.setEnabled(true);
                abstract_photo.setIsClick(true);
                body_answer.setEnabled(true);
                body_photo.setIsClick(true);
                if (isThesis) {//试卷
                    needDo();
                } else {
                    iswork_title.setVisibility(View.GONE);
                    iswork_do.setVisibility(View.GONE);

                    if (abstractVisible) {
                        abstracttitle.setVisibility(View.VISIBLE);
                        abstract_answer.setVisibility(View.VISIBLE);
                        abstract_photo.setVisibility(View.VISIBLE);
                    }

                    body.setVisibility(View.VISIBLE);
                    body_answer.setVisibility(View.VISIBLE);
                    body_photo.setVisibility(View.VISIBLE);
                }
            } else {
                iswork_title.setText("已达做题次数最大限");
                iswork_title.setVisibility(View.VISIBLE);
                iswork_do.setVisibility(View.GONE);
                noDo();
            }

        }

    }

    private void needDo() {
        // Thesis papers allow one answered question. An id of 0 shows a notice and the select
        // button, a matching id opens the editors, and any other id shows an already-chosen
        // notice. Both non-chosen cases clear the text and photo lists, so submitAnswer posts null
        // for this page.
        if (!isThesis) return;
        if (!isAdded() || data == null) return;
        if (data.isCanWork()) {
            if (thesisShitiId == 0) {
                iswork_title.setText("此论文题试卷只能挑选一道题作答");
                iswork_title.setVisibility(View.VISIBLE);
                iswork_do.setVisibility(View.VISIBLE);

                abstracttitle.setVisibility(View.GONE);
                abstract_answer.setVisibility(View.GONE);
                abstract_answer.setText("");
                abstract_photo.setVisibility(View.GONE);
                abstract_photo.getDatas().clear();

                body.setVisibility(View.GONE);
                body_answer.setVisibility(View.GONE);
                body_answer.setText("");
                body_photo.setVisibility(View.GONE);
                body_photo.getDatas().clear();


            } else if (thesisShitiId == data.getShiti().getId()) {
                if (abstractVisible) {
                    abstracttitle.setVisibility(View.VISIBLE);
                    abstract_answer.setVisibility(View.VISIBLE);
                    abstract_photo.setVisibility(View.VISIBLE);
                }

                body.setVisibility(View.VISIBLE);
                body_answer.setVisibility(View.VISIBLE);
                body_photo.setVisibility(View.VISIBLE);

                iswork_title.setVisibility(View.GONE);
                iswork_do.setVisibility(View.GONE);

            } else {
                iswork_title.setText("已选择一道题作答");
                iswork_title.setVisibility(View.VISIBLE);
                iswork_do.setVisibility(View.GONE);

                abstracttitle.setVisibility(View.GONE);
                abstract_answer.setVisibility(View.GONE);
                abstract_answer.setText("");
                abstract_photo.setVisibility(View.GONE);
                abstract_photo.getDatas().clear();

                body.setVisibility(View.GONE);
                body_answer.setVisibility(View.GONE);
                body_answer.setText("");
                body_photo.setVisibility(View.GONE);
                body_photo.getDatas().clear();
            }
        } else {
            // Work that is no longer allowed wins over any selection: the inputs are locked and
            // the saved content is shown read-only.
            iswork_title.setText("已达做题次数最大限");
            iswork_title.setVisibility(View.VISIBLE);
            iswork_do.setVisibility(View.GONE);
            noDo();
        }
    }

    private void noDo() {
        // Read-only display: each input is disabled, an empty field or grid is hidden, and a
        // section title is hidden only when both its text and its photos are hidden.
        if (abstractVisible) {
            abstract_answer.setEnabled(false);
            if (TextUtils.isEmpty(abstract_answer.getText().toString())) {
                abstract_answer.setVisibility(View.GONE);
            } else {
                abstract_answer.setVisibility(View.VISIBLE);
            }

            abstract_photo.setIsClick(false);
            if (abstract_photo.getDatas().size() == 0) {
                abstract_photo.setVisibility(View.GONE);
            } else {
                abstract_photo.setVisibility(View.VISIBLE);
            }

            if (abstract_answer.getVisibility() == View.GONE && abstract_photo.getVisibility() == View.GONE)
                abstracttitle.setVisibility(View.GONE);
            else
                abstracttitle.setVisibility(View.VISIBLE);
        }

        body_answer.setEnabled(false);
        if (TextUtils.isEmpty(body_answer.getText().toString())) {
            body_answer.setVisibility(View.GONE);
        } else {
            body_answer.setVisibility(View.VISIBLE);
        }
        body_photo.setIsClick(false);

        if (body_photo.getDatas().size() == 0) {
            body_photo.setVisibility(View.GONE);
        } else {
            body_photo.setVisibility(View.VISIBLE);
        }

        // Decides from the visibility set just above, so this check must stay after those two
        // steps.
        if (body_answer.getVisibility() == View.GONE && body_photo.getVisibility() == View.GONE)
            body.setVisibility(View.GONE);
        else
            body.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iswork_do})
    public void OnClick(View v) {
        if (v.getId() == R.id.iswork_do) {
            busPost("questions_thesis_select", data.getShiti().getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. PHOTO_CODE, not requestCode, picks the grid, and
        // requestCode is passed on for the grid to read.
        if (resultCode == Activity.RESULT_OK) {
            switch (PHOTO_CODE) {
                case ABSTRACT_CODE:
                    abstract_photo.getResult(requestCode, data);
                    break;
                case BODY_CODE:
                    body_photo.getResult(requestCode, data);
                    break;
            }
        }
    }

    @Override
    public int getContentView() {
        // Layout that holds every view bound in ThesisFragment_ViewBinding.
        return R.layout.frag_thesis;
    }


}
