/*
 * Shows one subjective question: the user types an answer and attaches photos, and in review mode
 * the page shows the reference answer and analysis. The arguments carry either the question bean
 * or its id, together with answer-sheet context. The question is shown through the empty view's
 * onLoading callback, either straight from the bean or after a fetch. initData merges a locally
 * saved answer with the answer-sheet values, and isExam switches between the editable and review
 * layouts. The answer is saved locally and posted on the event bus when the page becomes hidden,
 * or when a submit event matches the page's visibility.
 */
package com.ralvario.qesbank.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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

/**
 * 主观题界面
 */
public class SubjectivityFragment extends BaseFragment {
    @BindView(R.id.parentView)
    View parentView;// 父view
    @BindView(R.id.question_type)
    TextView question_type;                   //题目类别
    @BindView(R.id.subjectivityquestion)
    WordImgTextView subjectivityquestion;
    @BindView(R.id.myanswer)
    WordImgEditText myanswer;
    @BindView(R.id.photo)
    PhotoGridView photo;
    @BindView(R.id.answer_analysis)
    View answer_analysis;
    @BindView(R.id.answer)
    WordImgTextView answer;
    @BindView(R.id.analysis)
    WordImgTextView analysis;
    @BindView(R.id.teacher)
    TeacherRatingView teacherView; //老师点评
    @BindView(R.id.answer_title)
    TextView answer_title;

    /**
     * The loaded question. It stays null until initData runs, and setUserVisibleHint and the
     * analysis event check it before use.
     */
    private SubjectBean data;
    private int scantronId;                  //答题卡的id
    /**
     * When true, the page opens in review mode and submitAnswer returns without saving.
     */
    private boolean toAnalysis;
    /**
     * Defaults to true; when false, review mode hides the answer, its title and the analysis.
     */
    private boolean isOpenAnalysis;//主观题答案解析是否开启了
    /**
     * Sent as the paper log id with each submission, and used to load the teacher rating when
     * source is 2.
     */
    private int csId;
    private String subjectiveAnswer;//答题卡已保存的答案内容
    private String subjectiveAnswerImg;//答题卡已保存的图片

    private final int PHOTO_CODE = 101;
    private final int PICTURE_CODE = 102;
    /**
     * Local answer record for this question; initData replaces it with the stored record, and
     * submitAnswer updates and saves it.
     */
    private QuestionBean questionBean;
    /**
     * Defaults to 2 and is copied into every submission; only the value 2 loads the teacher rating
     * in review mode.
     */
    private int source;
    private boolean isExam;

    @Override
    public void onActivityCreated() {
        questionBean = new QuestionBean();
        setTextSize();
        SubjectBean bean = (SubjectBean) getArguments().getSerializable("data");
        isExam = getArguments().getBoolean("isExam", true);
        scantronId = getArguments().getInt("scantronId");
        int stId = getArguments().getInt("stId");
        source = getArguments().getInt("source", 2);
        toAnalysis = getArguments().getBoolean("toAnalysis", false);
        isOpenAnalysis = getArguments().getBoolean("isOpenAnalysis", true);
        csId = getArguments().getInt("csId");
        subjectiveAnswer = getArguments().getString("subjectiveAnswer");
        subjectiveAnswerImg = getArguments().getString("subjectiveAnswerImg");
        // The fragment is passed to the photo grid, and onActivityResult forwards successful
        // results back to the grid.
        photo.create(this);
        // getData is called only from onLoading, which captures the bean and stId read above;
        // onRetry just puts the empty view back into its loading state.
        emp.setEmptyListener(new EmptyView.OnEmptyListener() {
            @Override
            public void onRetry() {
                emp.showLoadData();
            }

            @Override
            public void onLoading() {
                getData(bean, stId);
            }
        });
        // The content stays hidden until a question has been shown.
        parentView.setVisibility(View.GONE);
        emp.showLoadData();
    }

    //加载
    private void getData(SubjectBean bean, int stId) {
        // With no bean in the arguments, the question is fetched by stId; replies that arrive
        // after the fragment is detached are dropped by the isAdded checks.
        if (bean == null) {
            TopicTool.getInstance().loadShiti(stId, new RetrofitObserver<SubjectBean>(getRetrofitExampleInterface()) {
                @Override
                public void onSucess(SubjectBean data) {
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
                public void onFailure(String message) {
                    if (!isAdded()) {
                        return;
                    }
                    toast(message);
                    // A failure shows the message and the retry state, whose onRetry goes back to
                    // loading.
                    emp.showRetryData();
                }
            });
        } else {
            if (bean == null) {
                emp.showNoData();
            } else {
                initData(bean);
                parentView.setVisibility(View.VISIBLE);
                emp.hideNoData();
            }
        }
    }

    //初始化数据
    private void initData(SubjectBean data) {
        this.data = data;
        // The stored local answer wins; the answer-sheet text from the arguments is used only when
        // the stored text is empty.
        questionBean = TopicTool.getInstance().getLocalAnswer(data.getShiti().getId());
        if (TextUtils.isEmpty(questionBean.getSubjectiveAnswer())) {
            myanswer.setHtmlFromString(subjectiveAnswer);
        } else {
            myanswer.setHtmlFromString(questionBean.getSubjectiveAnswer());
        }
        // Puts the cursor at the end of the restored text.
        myanswer.setSelection(myanswer.getText().length());
        // Answer-sheet images come as a comma-separated string and are used only when the stored
        // record has no images. For example, "a.jpg,b.jpg" becomes a two-item list.
        if (!TextUtils.isEmpty(subjectiveAnswerImg) && questionBean.getSubjectiveAnswerImg().size() == 0) {
            String[] split = subjectiveAnswerImg.split("\\,");
            ArrayList<String> al = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                al.add(split[i]);
            }
            photo.notifyDataSetChanged(al);
        } else {
            photo.notifyDataSetChanged(questionBean.getSubjectiveAnswerImg());
        }
        // Here only the page the user is looking at posts its question to the answer sheet; other
        // pages post later from setUserVisibleHint.
        if (getUserVisibleHint()) {
            busPost("questions_answered_data", this.data);
        }
        if (question_type != null) {
            question_type.setText(this.data.getShiti().getStTypeName());
        }
        // toAnalysis picks the review layout (true) or the editable layout (false).
        isExam(toAnalysis);
    }


    /**
     * Gives all six text views the same 11sp dimension; this runs again when a changeTextSize
     * event arrives.
     */
    private void setTextSize() {
        TextViewUtils.setTextSize(mContext, analysis, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, answer_title, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, answer, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, myanswer, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, subjectivityquestion, getResources().getDimension(R.dimen.SP_11));
        TextViewUtils.setTextSize(mContext, question_type, getResources().getDimension(R.dimen.SP_11));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (data != null) {
            if (getUserVisibleHint()) {
                //数据压入提交答案页
                busPost("questions_answered_data", data);
            } else {
                //提交答案
                submitAnswer();
            }
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean even) {
        if (even.isTag("submit_answered_visible")) {
            if (getUserVisibleHint()) {
                submitAnswer();
            }
        } else if (even.isTag("submit_answered_invisible")) {
            if (!getUserVisibleHint()) {
                submitAnswer();
            }
        } else if (even.isTag("look_questions_analysis_Visibility")) {
            if (getUserVisibleHint() && data != null) {
                //设置当前页不可编辑
                isExam(true);
            }

        } else if (even.isTag("changeTextSize")) {
            teacherView.setTextSize();
            setTextSize();
        }
    }

    /**
     * Saves the typed text and photos to the local record, then posts a submission of type 1 for
     * this question and paper log. It returns early when the fragment is detached, in review mode,
     * or when both text and photos are empty, so a blank page never overwrites a stored answer.
     */
    private void submitAnswer() {
        if (!isAdded()) {
            return;
        }
        if (toAnalysis) {
            return;
        }
        if (TextUtils.isEmpty(myanswer.getText().toString()) && photo.getDatas().size() == 0) {
            return;
        }

        questionBean.setSubjectiveAnswer(myanswer.getText().toString());
        questionBean.setSubjectiveAnswerImg(photo.getDatas());
        TopicTool.getInstance().saveLocalAnswer(questionBean);
        AnswerSubmitBean bean = new AnswerSubmitBean();
        bean.setType(1);
        bean.setSource(source);
        bean.setSubjectiveAnswer(questionBean.getSubjectiveAnswer());
        bean.setSubjectiveAnswerImg(questionBean.getSubjectiveAnswerImg());
        bean.setStId(data.getShiti().getId());
        bean.setPaperLogId(csId);
        busPost("submit_answered_ing", bean);
    }

    /**
     * Renders the question text, then sets review (true) or editable (false) state. In review mode
     * the answer section is shown, filled with the answer and analysis or with those views hidden
     * when analysis is off, and with source 2 the teacher rating is loaded.
     */
    private void isExam(boolean isBoolean) {
        if (!isAdded()) {
            return;
        }
        String tigan = data.getShiti().getTigan();
        String question = data.getShiti().getQuestion();
        // The stem and question text are joined before regexBr processes them as one string.
        subjectivityquestion.setHtmlFromString(RegexUtils.regexBr(tigan + question));
        analysisVisibility(isBoolean);
        if (isBoolean) {
            //是否开始查看解析了
            answer_analysis.setVisibility(View.VISIBLE);
            if(isOpenAnalysis){
                //设置解析
                ArrayList<ArrayList<String>> arrayList = data.getShiti().getAnswerArray();
                StringBuilder answerList = new StringBuilder();
                for (int i = 0; arrayList != null && i < arrayList.size(); i++) {
                    ArrayList<String> stringList = arrayList.get(i);
                    answerList.append("问题" + (i + 1) + "：");
                    for (int j = 0; j < stringList.size(); j++) {
                        if (j == 0) {
                            answerList.append(stringList.get(j));
                        } else {
                            answerList.append("," + stringList.get(j));
                        }
                    }
                    answerList.append("\n");
                }
                answer.setHtmlFromString(data.getShiti().getAnswer());
                analysis.setHtmlFromString(data.getShiti().getAnalysis());
            }else{
                answer.setVisibility(View.GONE);
                answer_title.setVisibility(View.GONE);
                analysis.setVisibility(View.GONE);
            }
            if (source == 2) {
                teacherView.loadShitiLog(csId, data.getShiti().getId());
            }
        } else {

            answer_analysis.setVisibility(View.GONE);
        }
    }

    /**
     * In review mode input is disabled, and the answer box and photo grid are hidden when empty;
     * in edit mode both are shown and enabled.
     */
    private void analysisVisibility(boolean isBoolean) {
        if (isBoolean) {
            //是否查看答案解析
            myanswer.setEnabled(false);
            if (TextUtils.isEmpty(myanswer.getText().toString())) {
                myanswer.setVisibility(View.GONE);
            } else {
                myanswer.setVisibility(View.VISIBLE);
            }
            photo.setIsClick(false);
            if (photo.getDatas().size() == 0) {
                photo.setVisibility(View.GONE);
            } else {
                photo.setVisibility(View.VISIBLE);
            }
        } else {
            myanswer.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);
            myanswer.setEnabled(true);
            photo.setIsClick(true);
        }
    }


    /*************************************拍照后回调********************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the photo grid, together with their request code.
        if (resultCode == Activity.RESULT_OK) {
            photo.getResult(requestCode, data);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_subjectivity;
    }

}
