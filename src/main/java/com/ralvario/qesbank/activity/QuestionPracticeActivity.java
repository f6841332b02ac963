/*
 * Runs a paged question session in exam or practice mode, with an optional review (analysis) mode,
 * on a ShadowPager whose pages are question fragments. Subclasses supply the mode flags and
 * loadData. startExam takes the loaded answer-card data, resets submission state and calls
 * initData, which restarts the timer, refreshes the bottom bar and rebuilds the pager. The shared
 * scantronBean holds the question list, the current position and the remaining time. The page
 * listener, the answer-card popup, button clicks and event-bus messages all read and move that
 * position, and answer uploads go through submitUtils, whose pending queue must be empty before
 * the exam can be handed in.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BasePopupWindow;
import com.ralvario.base.adapter.CustomPagerAdapter;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.base.widget.ShadowPager;
import com.ralvario.bean.AnswerSubmitBean;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.QuestionScantronBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.AnswerSubmitUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.TimerUtil;
import com.ralvario.widget.popupwindow.PopQuestionNote;
import com.ralvario.widget.popupwindow.PopQuestionScantron;

import java.util.Locale;

import skin.support.SkinCompatManager;

/**
 * 做题（练习/考试）Activity
 */
public abstract class QuestionPracticeActivity extends BaseActivity {

    @BindView(R.id.enshrine)
    TextView enshrine;

    @BindView(R.id.note)
    TextView note;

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

    /**
     * 当前的考试id
     */
    protected int csId;

    /**
     * 计时器
     */
    private TimerUtil timer;

    private PopQuestionScantron popAnswerCard;

    /**
     * 提交答案工具类
     */
    private AnswerSubmitUtils submitUtils;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * 答题卡数据
     */
    protected QuestionScantronBean scantronBean;

    private PopQuestionNote questionNote;

    /**
     * Passed unchanged to every question fragment the adapter builds.
     */
    private boolean workAnswer;

    /**
     * 是否是考试状态
     */
    private boolean isExam;

    /**
     * 是否是解析状态
     */
    private boolean toAnalysis;

    /**
     * Only read in this class, when a successful hand-in opens the assessment screen.
     */
    protected int totalSize;

    @Override
    public int getContentView() {
        return 0;
    }

    /**
     * 是否是考试状态
     */
    abstract boolean getIsExam();

    /**
     * 是否是解析状态
     */
    abstract boolean getAnalysis();

    abstract boolean getWorkAnswer();

    abstract String dataMark();

    abstract void loadData();

    /**
     * 答题卡答案来源
     */
    abstract int getSoure();

    /**
     * Order matters here: the mode flags are read first, and the popup is created before loadData,
     * because initData later calls setStuta, which writes to popAnswerCard.
     */
    @Override
    public void init() {
        submitUtils = new AnswerSubmitUtils();

        isExam = getIsExam();
        toAnalysis = getAnalysis();
        workAnswer = getWorkAnswer();

        scantronBean = new QuestionScantronBean();

        timer = new TimerUtil();
        questionNote = new PopQuestionNote(this, exam_bottom);

        popAnswerCard = new PopQuestionScantron(this, getRootView(), new PopQuestionScantron.OnClickListener<ScantronDetailsBean>() {
            @Override
            public void show() {

            }

            @Override
            public void end(BasePopupWindow pop) {
                // Hand-in is refused while answers are still queued for upload. Otherwise a
                // confirmation dialog hides the popup and calls submitExam.
                if (submitUtils.getSubmitBeans().size() != 0)
                    toast("正在上传题目作答,请稍等...");
                else
                    new TitleDialog(activity).setMessage("是否确认交卷？").setNegativeButton("取消", null).setPositiveButton("确认", (dialog, which) -> {
                        pop.hide();
                        submitExam();
                    }).show();
            }

            @Override
            public void next() {

            }

            @Override
            public void onItemClick(int type, ScantronDetailsBean scantronDetailsBean) {
                // Moves the stored position first and then the pager. Collection state is
                // refreshed explicitly because onPageSelected does not fire when the chosen item
                // is already the current page.
                scantronBean.setNumber(scantronDetailsBean);
                pager.setCurrentItem(scantronBean.getPosition());
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
            }

            @Override
            public void dismiss() {
            }
        }, false);

        loadData();
    }

    /**
     * 加载试题后启动考试
     */
    protected void startExam(QuestionScantronBean questionScantronBean) {
        // Clears the cached question and both upload collections, so a reload (for example after
        // questions_renewal) starts without the previous session's queue or answered ids.
        PreferenceUtils.put("local_question", "");
        if (submitUtils != null) {
            submitUtils.getSubmitBeans().clear();
            submitUtils.getWorkIds().clear();
        }

        // A zero paperLogId keeps the existing csId.
        if (questionScantronBean.getPaperLogId() != 0)
            csId = questionScantronBean.getPaperLogId();

        scantronBean = questionScantronBean;
        scantronBean.setPosition(0);

        // Rebuilds the answered-id set from items flagged as worked. The answer-card popup
        // receives this set when it is shown.
        for (int i = 0; i < questionScantronBean.getVirtScantron().size(); i++) {
            ScantronDetailsBean scantronDetailsBean = (ScantronDetailsBean) questionScantronBean.getVirtScantron().get(i);
            if (scantronDetailsBean.isWorked())
                submitUtils.getWorkIds().add(scantronDetailsBean.getStId());
        }

        initData();
    }

    /**
     * 初始化viewpage
     */
    private void initPager() {
        // A fresh adapter is set on every call, so the pages are rebuilt with the current
        // toAnalysis flag and list contents.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Detaches the previous listener so callbacks do not stack up across rebuilds.
        if (pageChangeListener != null) pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scantronBean.setPosition(position);
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
                setMark(scantronBean.getScantronDetailsBean().isMarked());
                setAnalysisView(toAnalysis);
                setStuta();
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onLastPageFlipForward() {
                // Swiping forward past the last question opens the answer card, except in review
                // mode.
                if (!toAnalysis)
                    showAnserCard(scantronBean.getScantronDetailsBean());
            }

            @Override
            public void onFirstPageFlipBack() {

            }
        });
        // Restores the stored position after the adapter has been replaced.
        pager.setCurrentItem(scantronBean.getPosition());
    }

    /** 删除某一页 */
    public void removePager(){
        // Drops the current question and steps back one. For example, at position 3 the item is
        // removed and position becomes 2 before the pager is rebuilt.
        scantronBean.getVirtScantron().remove(scantronBean.getPosition());
        scantronBean.setPosition(scantronBean.getPosition()-1);
        initPager();
        setStuta();
    }

    private void initData() {
        // Skips the work when data arrives after the activity has started finishing.
        if (isFinishing() || isDestroyed()) return;
        if (timer == null) timer = new TimerUtil();
        // Any running timer is stopped first, so two timers never update the same views.
        timer.destroy();
        if (!toAnalysis) {
            // An exam counts down from the stored rest time, practice counts up, and review runs
            // no timer.
            if (isExam)
                timer.down(scantronBean.getRestTime(), new QuestionPracticeActivity.TimeListener());
            else
                timer.start(new TimeListener());
        }

        setStuta();
        setAnalysisView(toAnalysis);
        initPager();
    }

    /**
     * 测试模式
     */
    private void textMode() {
        // In exam mode the mark button is a flag toggle with a selector icon, set on both the
        // bottom bar and the popup.
        getBaseToolBar().setTitle(R.string.test_mode);
        mark.setText(R.string.biaoji);
        // setBounds is required because setCompoundDrawables draws using the drawable's own
        // bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.mark_selector);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mark.setCompoundDrawables(drawable, null, null, null);
        popAnswerCard.getMark().setText(R.string.biaoji);
        popAnswerCard.getMark().setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 练习模式
     */
    private void practiceMode() {
        // In practice mode the same button becomes "view analysis" with no icon.
        getBaseToolBar().setTitle(R.string.practice_mode);
        mark.setText(R.string.chakanjiexi);
        mark.setCompoundDrawables(null, null, null, null);
        popAnswerCard.getMark().setText(R.string.chakanjiexi);
        popAnswerCard.getMark().setCompoundDrawables(null, null, null, null);
    }


    /**
     * 设置页码数
     */
    private void setStuta() {
        if (scantronBean == null) return;
        String stuta = scantronBean.getPagination();
        pagination.setText(stuta);
        popAnswerCard.setPagination(stuta);
    }

    /**
     * 设置收藏按钮状态
     */
    private void setCollection(boolean collected) {
        scantronBean.getScantronDetailsBean().setCollection(collected);
        // The model is updated even when the button already matches; the early return only skips
        // redundant view updates.
        if (enshrine.isSelected() == collected) return;
        enshrine.setSelected(collected);
        popAnswerCard.getEnshrine().setSelected(collected);
    }

    /**
     * 设置标注按钮状态
     */
    private void setMark(boolean buttonState) {
        // Unlike setCollection, this returns before touching the model, so the marked flag changes
        // only when the button state differs.
        if (mark.isSelected() == buttonState) return;
        mark.setSelected(buttonState);
        popAnswerCard.getMark().setSelected(buttonState);
        scantronBean.getScantronDetailsBean().setMarked(buttonState);
    }

    /**
     * 设置标注/查看解析切换
     *
     * @param status true 查看解析
     */
    private void setAnalysisView(boolean status) {
        // Note and ask are shown when the whole session is in review or this question's analysis
        // was already revealed. Otherwise the timer and the mark button are shown.
        boolean exist = scantronBean.getScantronDetailsBean().isAnalysis();
        if (!status && !exist) {
            note.setVisibility(View.GONE);
            questionsTo.setVisibility(View.GONE);
            timeTitle.setVisibility(View.VISIBLE);
            mark.setVisibility(View.VISIBLE);
        } else {
            note.setVisibility(View.VISIBLE);
            questionsTo.setVisibility(View.VISIBLE);
            timeTitle.setVisibility(View.GONE);
            mark.setVisibility(View.GONE);
        }

        if (status)
            getBaseToolBar().setTitle(R.string.chakanjiexi);
        else {
            if (isExam)
                textMode();
            else
                practiceMode();
        }
    }

    @OnClick({R.id.mark, R.id.enshrine, R.id.questionsTo, R.id.note, R.id.pagination})
    public void onClick(View view) {
        // Taps are ignored mid-scroll, because the current question may be changing.
        if (pager.isScroll()) return;
        ScantronDetailsBean scantronDetailsBean = scantronBean.getScantronDetailsBean();
        switch (view.getId()) {
            case R.id.enshrine://收藏
                // A selected button means the question is collected, so a tap uncollects it. The
                // button changes only after the server call succeeds.
                if (view.isSelected())
                    TopicTool.getInstance().collect(false, scantronDetailsBean.getStId(), scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object object) {
                            setCollection(false);
                        }
                    });
                else
                    TopicTool.getInstance().collect(true, scantronDetailsBean.getStId(), scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object object) {
                            setCollection(true);
                        }
                    });
                break;
            case R.id.questionsTo://提问
                questionNote.questionShow(scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getStId(), scantronDetailsBean.getTcId(), "ShiTi", dataMark(), "");
                break;
            case R.id.note://笔记
                questionNote.noteShow(scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getStId(), "ShiTi", "");
                break;
            case R.id.mark://标注与查看解析切换
                // In exam mode this toggles the flag locally, with no network call.
                if (isExam) {//标注
                    if (mark.isSelected())//取消标注
                        setMark(false);
                    else //标注
                        setMark(true);
                } else {//查看解析
                    // Reveals the analysis for this question only and tells the fragments through
                    // the bus.
                    scantronDetailsBean.setAnalysis(true);
                    setAnalysisView(true);
                    busPost("look_questions_analysis_Visibility");
                }
                break;
            case R.id.pagination://答题卡
                showAnserCard(scantronDetailsBean);
                break;
        }
    }


    /**
     * 提交试卷
     */
    private void submitExam() {
        // No-op in review mode. The queue is checked again because the confirmation dialog may run
        // after new uploads were queued.
        if (toAnalysis) return;
        if (submitUtils.getSubmitBeans().size() != 0) {
            toast("正在上传题目作答,请稍等...");
            return;
        }
        // Sends the remaining time kept up to date by TimeListener. On success it opens the
        // assessment screen.
        service.submitExam(csId, "Y", scantronBean.getRestTime(), new RetrofitObserver<Integer>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Integer score) {
                JumpActivity.jumpQuestionAssessmentActivity(context, csId, totalSize, getSoure());
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while hidden keeps background time out of the count.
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
        // The timer is nulled so a late initData creates a new one instead of reusing a destroyed
        // one.
        if (timer != null) timer.destroy();
        timer = null;
        if (SkinCompatManager.getInstance() != null)
            SkinCompatManager.getInstance().restoreDefaultTheme();
        PreferenceUtils.put("local_question", "");
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {
        // The first message for a question adopts the server's collection flag and marks it
        // synchronized. Later messages keep the local value, which may have been toggled since.
        if (bean.isTag("questions_answered_data")) {//同步收藏状态
            SubjectBean data = (SubjectBean) bean.getData();
            ScantronDetailsBean scantronDetailsBean = scantronBean.getScantronDetailsBean();
            // Only applies when the message is about the question currently shown.
            if (data.getShiti().getId() == scantronDetailsBean.getStId()) {
                if (scantronDetailsBean.isSynchronization())//已同步，采用最新数据
                    setCollection(scantronDetailsBean.isCollection());
                else {
                    scantronDetailsBean.setSynchronization(true);
                    setCollection(data.isCollection());
                }
            }

        } else if (bean.isTag("questions_analysis")) {//切换解析
            // Switching to review stops the timer, returns to the first question and rebuilds the
            // pages with analysis shown.
            toAnalysis = true;
            setAnalysisView(toAnalysis);
            if (timer != null) timer.destroy();
            scantronBean.setPosition(0);
            setStuta();
            initPager();

        } else if (bean.isTag("questions_renewal")) {//切换回答题模式
            // Returning to answer mode reloads data from scratch through loadData.
            toAnalysis = false;
            setAnalysisView(toAnalysis);
            loadData();

        } else if (bean.isTag("questions_close")) {//结束本页面
            finish();

        } else if (bean.isTag("pagerarrowScroll")) {
            // At the last question the answer card opens before scrolling. For example, with 20
            // questions this happens at position 19.
            if (scantronBean.getTotalSize() == (scantronBean.getPosition()) + 1)
                showAnserCard(scantronBean.getScantronDetailsBean());
            pager.arrowScroll();

        } else if (bean.isTag("practice_answer")) {
            // The message carries the question index to jump to.
            int number = (Integer) bean.getData();
            scantronBean.setNumber(number);
            pager.setCurrentItem(scantronBean.getPosition());
            setCollection(scantronBean.getScantronDetailsBean().isCollection());
        } else if (bean.isTag("submit_answered_ing")) {
            AnswerSubmitBean answerSubmitBean = (AnswerSubmitBean) bean.getData();
            // Stamps the current remaining time onto the answer before it is queued for upload.
            if (answerSubmitBean != null)
                answerSubmitBean.setRestTime(scantronBean.getRestTime());
            submitUtils.submit(answerSubmitBean);
        }
    }


    /**
     * 查看答题卡
     */
    private void showAnserCard(ScantronDetailsBean scantronDetailsBean) {
        // In review the answer card is a separate screen. Otherwise the popup shows with the
        // answered ids and the current question highlighted.
        if (toAnalysis)
            JumpActivity.jumpQuestionAnswerCardActivity(context, csId, scantronDetailsBean.getStId(), getSoure(), scantronBean.getStIdList());
        else {
            popAnswerCard.show(scantronBean.getVirtScantron(), submitUtils.getWorkIds(), scantronDetailsBean.getStId());
            busPost("submit_answered_visible");
        }
    }

    @Override
    public void toolBack() {
        // Leaving an unfinished session needs confirmation; review mode exits directly.
        if (toAnalysis)
            super.toolBack();
        else {
            busPost("submit_answered_visible");
            new TitleDialog(activity).setMessage("你还未交卷，是否退出!").setPositiveButton("退出", (dialog, which) -> finish()).setNegativeButton("取消", null).show();
        }
    }

    private class ViewPagerAdapter extends CustomPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its fragment with analysis shown if the session is in review or that
            // question's analysis was revealed.
            ScantronDetailsBean scantronDetailsBean = scantronBean.getScantronDetailsBean(position);
            return TopicTool.getInstance().getSubjectFragment(scantronDetailsBean,
                    isExam, csId, workAnswer, toAnalysis || scantronDetailsBean.isAnalysis(), true,getSoure());
        }

        @Override
        public int getCount() {
            // The count comes from scantronBean, so removePager's removal shows up once initPager
            // replaces the adapter.
            return scantronBean.getTotalSize();
        }
    }


    /**
     * 计时器
     */
    private class TimeListener implements TimerUtil.OnTimeElapseListener {
        @Override
        public void onChanged(int hour, int minute, int second, int time) {
            // Formats the timer values as two-digit fields; for example 1, 5, 9 becomes
            // "01:05:09".
            String showTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
            timeTitle.setText(showTime);
            popAnswerCard.setTime(showTime);
            // Stores the timer's value as rest time, which submissions and hand-in read.
            scantronBean.setRestTime(time);
        }

        @Override
        public void onEnd() {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the note popup, which launched the screen that produced them.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }
}
