/*
 * Runs a paged question session for the knowledge-point set named by `code`. It loads a scantron
 * from the service, builds one pager page per question and keeps the toolbar (collect, mark, note,
 * question bank, pagination, timer) and the answer-card popup matched to the current question. The
 * `status` argument picks the start: 0 restarts through knowledgeStartExamBefore, and any other
 * value calls knowledgeStartExam directly, with 2 opening in analysis mode. Every load lands in
 * ObserverCall, which replaces scantronBean, records csId and the worked question ids, then calls
 * initData to start the timer and rebuild the pager. Event-bus messages switch to full analysis,
 * restart, jump between questions or queue answer uploads, and submission is refused while uploads
 * are still queued.
 */
package com.ralvario.qesbank.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseFragment;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.adapter.CustomPagerAdapter;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.widget.ShadowPager;
import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.KnowledgeScantronBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitExampleInterface;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.AnswerSubmitUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.TimerUtil;
import com.ralvario.widget.popupwindow.PopQuestionNote;
import com.ralvario.widget.popupwindow.PopQuestionScantron;

import java.util.Locale;

public class KnowledgePagesPracticeFragment extends BaseFragment {

    /**
     * Set-wide identifier read from the arguments and passed to every load, submit and navigation
     * call.
     */
    private String code;
    /**
     * Session id copied from the scantron's test log id in ObserverCall; it stays 0 until the
     * first load and is used for flagging, submitting and building page fragments.
     */
    private int csId;


    // 知识点专项
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.questionsTo)
    TextView questionsTo;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.time)
    TextView timeTitle;
    @BindView(R.id.pagination)
    TextView pagination;

    @BindView(R.id.exam_bottom)
    View exam_bottom;

    @BindView(R.id.pager)
    ShadowPager pager;

    @BindView(R.id.note)
    TextView note;

    /**
     * Counts up in practice and down from the rest time in exam mode; it is paused and resumed
     * with the lifecycle, destroyed on analysis and on destroy, and recreated by initData if null.
     */
    private TimerUtil timer;
    private PopQuestionNote questionNote;
    private PopQuestionScantron popAnswerCard;

    /**
     * Starts as an empty instance so the adapter and helpers have something to read before the
     * first response, then is replaced whole by each successful load.
     */
    private KnowledgeScantronBean scantronBean;
    private boolean toAnalysis; // 是否显示解析
    private String dataMark;
    /**
     * Launch mode read from the arguments; only 0, 1 and 2 change behaviour in onActivityCreated.
     */
    private int status;
    private boolean isExam = false; // 是否考试模式

    /**
     * Holds the queue of answer uploads still in flight and the set of question ids already
     * answered; a non-empty queue blocks submitting.
     */
    private AnswerSubmitUtils submitUtils;
    /**
     * Kept so initPager can detach the previous listener before adding a new one, since initPager
     * runs on every load and on entering analysis; without this, listeners would stack and each
     * page change would run several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public int getContentView() {
        return R.layout.frag_pages_practice;
    }

    @Override
    public void onActivityCreated() {

        submitUtils = new AnswerSubmitUtils();
        timer = new TimerUtil();

        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments.
        dataMark = getArguments().getString("dataMark");
        status = getArguments().getInt("status");
        code = getArguments().getString("code");

        scantronBean = new KnowledgeScantronBean();

        // The note and question-bank popup is anchored to the bottom exam bar.
        questionNote = new PopQuestionNote(this, exam_bottom);

        // The answer-card popup reports two actions here: end() is a request to hand in, and
        // onItemClick is a jump to a chosen question.
        popAnswerCard = new PopQuestionScantron(mContext, mActivity.getRootView(), new PopQuestionScantron.OnClickListener<ScantronDetailsBean>() {
            @Override
            public void end(BasePopupWindow pop) {
                // Same pending-upload guard as submitExam, checked before the confirm dialog so
                // the user gets no dialog while answers are still uploading.
                if (submitUtils.getSubmitBeans().size() != 0) {
                    toast("正在上传题目作答,请稍等...");
                    return;
                }
                new TitleDialog(mActivity)
                        .setMessage("是否确认交卷？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pop.hide();
                                        submitExam();
                                    }
                                }).show();
            }

            @Override
            public void onItemClick(int position, ScantronDetailsBean entity) {
                // setNumber turns the tapped entry into a pager position; collection state is
                // refreshed here because onPageSelected does not fire when the chosen page is
                // already current.
                scantronBean.setNumber(entity);
                pager.setCurrentItem(scantronBean.getPosition());
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
            }

            @Override
            public void next() {

            }

            @Override
            public void show() {

            }

            @Override
            public void dismiss() {

            }
        }, false);

        switch (status) {
            case 0:
                toAnalysis = false;
                // Returning keeps status 0 from also reaching the direct load below; startExam
                // issues that load itself after its pre-check.
                startExam();
                return;
            case 1:
                toAnalysis = false;
                break;
            case 2:
                toAnalysis = true;

                break;
        }
        // Reached for status 1, 2 and any value the switch does not list.
        service.knowledgeStartExam(code, new ObserverCall(getRetrofitExampleInterface(), true));
    }

    /**
     * Clears the upload queue and worked ids so the answer card does not carry marks from the
     * previous attempt, then loads only if the pre-check replies true; a false reply does nothing.
     */
    public void startExam() {
        if (submitUtils != null) {
            submitUtils.getSubmitBeans().clear();
            submitUtils.getWorkIds().clear();
        }

        service.
                knowledgeStartExamBefore(code, new RetrofitObserver<Boolean>(getRetrofitExampleInterface(), true) {
                    @Override
                    public void onSucess(Boolean aBoolean) {
                        if (aBoolean) {
                            service.knowledgeStartExam(code, new ObserverCall(getRetrofitExampleInterface(), true));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });

    }


    /**
     * A new adapter is set on each call so every page is rebuilt with the current toAnalysis
     * value, then the pager is moved to the saved position, such as the furthest answered
     * question.
     */
    private void initPager() {
        pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        if (pageChangeListener != null) pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position must be stored first because getScantronDetailsBean() reads the
                // question at the current position.
                scantronBean.setPosition(position);
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
                setMark(scantronBean.getScantronDetailsBean().isMarked());

                setAnalysisView(toAnalysis);
                setPagination();
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onFirstPageFlipBack() {

            }

            @Override
            public void onLastPageFlipForward() {
                // Flipping past the last page opens the answer card only while answering; in
                // analysis the flip does nothing.
                if (!toAnalysis) {
                    showAnserCard(scantronBean.getScantronDetailsBean());
                }
            }
        });
        pager.setCurrentItem(scantronBean.getPosition());
    }

    private void initData() {
        // Load responses can arrive after the user has left, so building views is skipped for a
        // finishing or destroyed activity.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (timer == null) timer = new TimerUtil();
        // Any running timer is stopped first so a reload does not leave two timers updating the
        // clock; in analysis no new timer is started.
        timer.destroy();
        if (!toAnalysis) {
            if (isExam) {
                timer.down(scantronBean.getRestTime(), new TimeListener());
            } else {
                timer.start(new TimeListener());
            }
        }
        setPagination();
        setAnalysisView(toAnalysis);
        initPager();
    }

    /**
     * Answer-mode look: the mark button becomes a flag toggle with an icon, and the popup's copy
     * is changed the same way.
     */
    private void textMode() {
        mark.setText(R.string.biaoji);
        Drawable drawable = getResources().getDrawable(R.drawable.mark_selector);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size or the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mark.setCompoundDrawables(drawable, null, null, null);
        popAnswerCard.getMark().setText(R.string.biaoji);
        popAnswerCard.getMark().setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Practice-mode look: the same button reads as "view analysis" with no icon, on both the
     * toolbar and the popup.
     */
    private void practiceMode() {
        mark.setText(R.string.chakanjiexi);
        mark.setCompoundDrawables(null, null, null, null);
        popAnswerCard.getMark().setText(R.string.chakanjiexi);
        popAnswerCard.getMark().setCompoundDrawables(null, null, null, null);
    }

    private void setPagination() {
        if (scantronBean == null) return;
        String pag = scantronBean.getPagination();
        pagination.setText(scantronBean.getPagination());
        popAnswerCard.setPagination(pag);
    }

    /**
     * The bean is always written, but the two views are touched only when their selected state
     * actually changes.
     */
    private void setCollection(boolean isCollection) {
        scantronBean.getScantronDetailsBean().setCollection(isCollection);
        if (enshrine.isSelected() == isCollection) return;
        enshrine.setSelected(isCollection);
        popAnswerCard.getEnshrine().setSelected(isCollection);
    }

    /**
     * Unlike setCollection, the bean's marked flag is written only when the toolbar state changes.
     */
    private void setMark(boolean flag) {
        if (mark.isSelected() == flag) return;
        mark.setSelected(flag);
        popAnswerCard.getMark().setSelected(flag);
        scantronBean.getScantronDetailsBean().setMarked(flag);
    }

    /**
     * Either full analysis or an analysis revealed for just this question shows note and question
     * bank and hides timer and mark; the mark button's mode is chosen only outside full analysis.
     */
    private void setAnalysisView(boolean allAnal) {
        boolean analysis = scantronBean.getScantronDetailsBean().isAnalysis();
        // 是否显示解析
        if (allAnal || analysis) {
            //显示笔记和我的题库
            note.setVisibility(View.VISIBLE);
            questionsTo.setVisibility(View.VISIBLE);
            timeTitle.setVisibility(View.GONE);
            mark.setVisibility(View.GONE);
        } else {
            note.setVisibility(View.GONE);
            questionsTo.setVisibility(View.GONE);
            timeTitle.setVisibility(View.VISIBLE);
            mark.setVisibility(View.VISIBLE);
        }
        // 设置标记或者解析选项
        if (!allAnal) {
            if (isExam) {
                //答题模式
                textMode();
            } else {
                // 练习模式
                practiceMode();
            }
        }
    }

    @OnClick({R.id.enshrine, R.id.note, R.id.questionsTo, R.id.mark, R.id.pagination})
    public void onClick(View v) {
        // 翻页过程中不响应点击
        if (pager.isScroll()) return;
        // The current question is read once and used by every action below.
        ScantronDetailsBean bean = scantronBean.getScantronDetailsBean();
        switch (v.getId()) {
            case R.id.enshrine: // 收藏
                // A selected star means the question is collected, so the tap removes it; the star
                // flips only after the server call succeeds.
                if (v.isSelected()) {
                    TopicTool.getInstance().collect(false, bean.getStId(), bean.getSubjectCode(), bean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object o) {
                            setCollection(false);
                        }
                    });
                } else {
                    TopicTool.getInstance().collect(true, bean.getStId(), bean.getSubjectCode(), bean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object o) {
                            setCollection(true);
                        }
                    });
                }
                break;

            case R.id.note: // 笔记
                questionNote.noteShow(bean.getSubjectCode(), bean.getStId(), "ShiTi", "");
                break;

            case R.id.questionsTo: // 题库
                questionNote.questionShow(bean.getSubjectCode(), bean.getStId(), bean.getTcId(), "ShiTi", dataMark, code);
                break;

            case R.id.mark:
                // Outside exam mode the mark button reveals this one question's analysis locally
                // and tells the page to show it; no server call is made.
                if (!isExam) {
                    bean.setAnalysis(true);
                    setAnalysisView(true);
                    // 通知进入解析状态
                    busPost("look_questions_analysis_Visibility");
                    return;
                }
                // In exam mode the button toggles a server flag on the question, and the UI
                // changes only when the server answers true.
                if (mark.isSelected()) {
                    service.knowledgeCancelStFlag(csId, bean.getStId(), new RetrofitObserver<Boolean>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Boolean aBoolean) {
                            if (aBoolean) {
                                setMark(false);
                            }
                        }
                    });
                } else {
                    service.knowledgeFlagSt(csId, bean.getStId(), new RetrofitObserver<Boolean>(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Boolean aBoolean) {
                            if (aBoolean) {
                                setMark(true);
                            }
                        }
                    });
                }
                break;
            case R.id.pagination:
                showAnserCard(bean);
                break;
        }
    }


    private void submitExam() {
        // Handing in is a no-op while reviewing analysis, and it is refused while answer uploads
        // are queued.
        if (toAnalysis) return;
        if (submitUtils.getSubmitBeans().size() != 0) {
            toast("正在上传题目作答,请稍等...");
            return;
        }
        // The remaining time kept by TimeListener is sent with the submission.
        service.knowledgeSubmitExam(code, csId, scantronBean.getRestTime(), new RetrofitObserver<String>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(String s) {
                // Only the exact reply "Y" opens the assessment screen; any other reply leaves the
                // user on this page.
                if (!TextUtils.isEmpty(s) && s.equals("Y")) {
                    JumpActivity.jumpKnowledgeAssessmentActivity(mContext, code);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) timer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) timer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁定时器
        if (timer != null) timer.destroy();
        timer = null;
        PreferenceUtils.put("local_question", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the note popup.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every scantron load, from startExam and from the direct load in onActivityCreated.
     */
    private class ObserverCall extends RetrofitObserver<KnowledgeScantronBean> {

        public ObserverCall(RetrofitExampleInterface retrofitExampleInterface, boolean isShow) {
            super(retrofitExampleInterface, isShow);
        }

        @Override
        public void onSucess(KnowledgeScantronBean bean) {
            // A reply with no questions is ignored, leaving the previous scantron and pager in
            // place.
            if (bean.getVirtScantron().size() == 0) return;
            scantronBean = bean;
            csId = scantronBean.getTestLogId();
            // When answering resumes, the position moves to the furthest answered question: with
            // stIdList [11, 12, 13] and max worked id 12, the position becomes 1.
            if (!toAnalysis && scantronBean.getMaxWorkedStId() != 0) {
                scantronBean.setPosition(scantronBean.getStIdList().indexOf(scantronBean.getMaxWorkedStId()));
            }
            // Answered question ids are collected so the answer card can show which ones are done.
            for (int i = 0; i < bean.getVirtScantron().size(); i++) {
                ScantronDetailsBean tem = bean.getVirtScantron().get(i);
                if (tem.isWorked()) {
                    submitUtils.getWorkIds().add(tem.getStId());
                }
            }
            initData();
        }

        @Override
        public void onFailure(String msg) {
            toast(msg);
        }
    }

    /**
     * Receives timer ticks: h=1, m=5, s=9 is shown as "01:05:09" on the toolbar and the popup, and
     * restTime is stored for submitting and uploads.
     */
    private class TimeListener implements TimerUtil.OnTimeElapseListener {
        @Override
        public void onChanged(int h, int m, int s, int restTime) {
            String text = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            timeTitle.setText(text);
            popAnswerCard.setTime(text);
            scantronBean.setRestTime(restTime);
        }

        @Override
        public void onEnd() {

        }
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        if (bean.isTag("questions_answered_data")) {
            // 同步当前题目的收藏状态
            SubjectBean subjectBean = (SubjectBean) bean.getData();
            ScantronDetailsBean detailsBean = scantronBean.getScantronDetailsBean();
            // Only an event about the question now shown is applied. The first time, the page's
            // collection flag is adopted and the question is marked synchronized; after that the
            // local flag wins, because the toolbar may have changed it.
            if (subjectBean.getShiti().getId() == detailsBean.getStId()) {
                if (detailsBean.isSynchronization()) {
                    setCollection(detailsBean.isCollection());
                } else {
                    detailsBean.setSynchronization(true);
                    setCollection(subjectBean.isCollection());
                }
            }

        } else if (bean.isTag("questions_analysis")) {
            // 进入全部解析
            toAnalysis = true;
            setAnalysisView(toAnalysis);
            // The timer stops, reading restarts from the first question, and the pager is rebuilt
            // so every page is created in analysis mode.
            if (timer != null) timer.destroy();
            scantronBean.setPosition(0);
            initPager();

        } else if (bean.isTag("questions_renewal")) {
            // 重新答题
            toAnalysis = false;
            setAnalysisView(toAnalysis);
            // The view is reset to answering before reloading, and startExam clears the upload
            // state.
            startExam();

        } else if (bean.isTag("questions_close")) {
            // 关闭当前页面
            mActivity.finish();
        } else if (bean.isTag("pagerarrowScroll")) {
            // 当前是最后一个 翻页的时候打开答题卡
            if (scantronBean.getTotalSize() == scantronBean.getPosition() + 1) {
                showAnserCard(scantronBean.getScantronDetailsBean());
            }
            pager.arrowScroll();
        } else if (bean.isTag("practice_answer")) {
            // 跳转到指定题目
            int position = (int) bean.getData();
            // setNumber converts the event's value into a pager position, as in the popup's
            // onItemClick.
            scantronBean.setNumber(position);
            pager.setCurrentItem(scantronBean.getPosition());
            setCollection(scantronBean.getScantronDetailsBean().isCollection());
        } else if (bean.isTag("submit_answered_ing")) {
            AnswerSubmitBean answerSubmit = (AnswerSubmitBean) bean.getData();
            if (answerSubmit != null) {
                // The current remaining time is stamped on the answer before it is queued for
                // upload.
                answerSubmit.setRestTime(scantronBean.getRestTime());
            }
            submitUtils.submit(answerSubmit);
        }
    }

    private void showAnserCard(ScantronDetailsBean details) {
        // In analysis a separate answer-card screen is opened; otherwise the popup shows all
        // questions with the answered ids and the current question, and the pages are told the
        // card is visible.
        if (toAnalysis) {
            JumpActivity.jumpKnowledgeAnswerCardActivity(mContext, code, details.getStId());
        } else {
            popAnswerCard.show(scantronBean.getVirtScantron(), submitUtils.getWorkIds(), details.getStId());
            busPost("submit_answered_visible");
        }
    }

    /**
     * One page per question; each page is built by TopicTool with analysis on if the whole session
     * or just that question is in analysis.
     */
    private class ViewPagerAdapter extends CustomPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns an empty placeholder page when there is no scantron.
            if (scantronBean == null) return new Fragment();
            ScantronDetailsBean bean = scantronBean.getScantronDetailsBean(position);
            return TopicTool.getInstance().getSubjectFragment(bean, isExam, csId, true, toAnalysis || bean.isAnalysis(), true, 0);
        }

        @Override
        public int getCount() {
            // Before the first load this is the size of the empty placeholder scantron.
            return scantronBean.getTotalSize();
        }
    }
}
