/*
 * Runs a paper of questions as a timed exam or an untimed practice, one question fragment per
 * ViewPager page. init reads the intent extras, builds the popups and calls startExam. startExam
 * loads the paper and flattens its sections into one list, then initData starts the timer, sets
 * the bars and builds the pager. Page swipes, answer card picks and event bus messages all move
 * the position held in the shared scantronBean, then refresh the collect, mark and analysis views
 * from the question at that position. Answers arrive on the event bus, and submitting is refused
 * while any upload is still pending.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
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
import com.ralvario.bean.PaperScantronBean;
import com.ralvario.bean.ScantronDataBean;
import com.ralvario.bean.ScantronDetailsBean;
import com.ralvario.bean.SubjectBean;
import com.ralvario.exception.ApiException;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.AnswerSubmitUtils;
import com.ralvario.utils.JumpActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.TopicTool;
import com.ralvario.widget.TimerUtil;
import com.ralvario.widget.popupwindow.PopQuestionNote;
import com.ralvario.widget.popupwindow.PopScantron;
import com.ralvario.widget.popupwindow.PopSetting;

import java.util.ArrayList;
import java.util.Locale;

import skin.support.SkinCompatManager;

/**
 * 描述:套卷练习
 */
public class PaperPracticeActivity extends BaseActivity {
    @BindView(R.id.note)
    TextView note; //笔记
    @BindView(R.id.questionsTo)
    TextView questionsTo; //疑问
    @BindView(R.id.time)
    TextView timeTitle; //时间 标记
    @BindView(R.id.mark)
    TextView mark; //标记按钮
    @BindView(R.id.pager)
    ShadowPager pager;
    @BindView(R.id.exam_bottom)
    View exam_bottom; //底部笔记
    @BindView(R.id.pagination)
    TextView pagination; //答题卡 按钮

    /**
     * Holds the current position, rest time and the flat question list that the pager, answer card
     * and buttons all read. startExam replaces it with the loaded paper.
     */
    private PaperScantronBean scantronBean; //卷子信息
    /**
     * Used for loading, marking and submitting. afreshStartExam replaces it with the id the
     * service returns for a restarted paper.
     */
    private int csId; //套卷id
    private boolean isExam; //是否考试（true=考试，false＝练习）
    /**
     * When true, no timer runs, both submit methods return at once, and the answer card opens as a
     * separate screen instead of the popup.
     */
    private boolean toAnalysis;//是否直接查看解析
    private PopQuestionNote questionNote; //笔记
    private PopScantron popAnswerCard; //答题卡
    private PopSetting popSetting; //测试 设置
    private TimerUtil timer;
    /**
     * Used only for thesis papers: the latest answer posted on the event bus. startExam resets it
     * to null, and submitThesisAnswer refuses to run while it is null.
     */
    private AnswerSubmitBean submitBean;
    @BindView(R.id.enshrine)
    TextView enshrine;
    private boolean isOpenAnalysis;
    /**
     * When false, startExam sets the resume question id to 0, so the resume lookup compares
     * against 0 instead of the saved question.
     */
    private boolean workAnswer; //是否做过的题目
    /**
     * A non-zero value overrides the rest time of the loaded paper. afreshStartExam sets it to
     * zero so the loaded value is kept.
     */
    private int restTime;
    private String paperType;
    private int tcId;

    @Override
    public int getContentView() {
        return R.layout.activity_exam_practice;
    }

    /**
     * A non-empty submit list means answers are still uploading, which blocks every submit path.
     * The worked ids mark answered questions on the answer card.
     */
    private AnswerSubmitUtils submitUtils;
    /**
     * Kept so initPager can remove the previous listener before adding a new one, since initPager
     * runs again on the switch to analysis and on a restart.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Id of the chosen thesis question, set from the resume position or a selection event and
     * passed into each page fragment's arguments.
     */
    private int thesisShitiId;

    /**
     * Compared with getPaperShitiType() to choose the thesis path, which holds the answer, uploads
     * it, then submits.
     */
    private final int THESIS_TYPE = 82;

    @Override
    public void init() {
        submitUtils = new AnswerSubmitUtils();
        popSetting = new PopSetting(this, Gravity.TOP, getBaseToolBar());
        // Placeholder so the field is non-null until the load in startExam replaces it.
        scantronBean = new PaperScantronBean();
        timer = new TimerUtil();
        tcId = getIntent().getIntExtra("tcId", 0);
        csId = getIntent().getIntExtra("csId", 0);
        // Defaults to exam mode, which uses the countdown timer and the mark button.
        isExam = getIntent().getBooleanExtra("isExam", true);
        toAnalysis = getIntent().getBooleanExtra("toAnalysis", false);
        isOpenAnalysis = getIntent().getBooleanExtra("isOpenAnalysis", true);
        workAnswer = getIntent().getBooleanExtra("workAnswer", true);
        restTime = getIntent().getIntExtra("restTime", 0);
        paperType = getIntent().getStringExtra("paperType");
        questionNote = new PopQuestionNote(this, exam_bottom);
        popAnswerCard = new PopScantron(this, getRootView(), new PopScantron.OnClickListener<ScantronDetailsBean>() {

            @Override
            public void next(BasePopupWindow window) {
                // "N" saves without ending, and submitExam then closes the screen. The popup is
                // hidden at once, without waiting for the request.
                if (submitUtils.getSubmitBeans().size() != 0) {
                    toast("正在上传题目作答,请稍等...");
                    return;
                }
                // A thesis paper must first upload its held answer, and submitThesisAnswer chains
                // into submitExam.
                if (scantronBean != null && scantronBean.getPaperShitiType() == THESIS_TYPE) {
                    submitThesisAnswer("N");
                } else {
                    submitExam("N");
                }

                window.hide();
            }

            @Override
            public void end(BasePopupWindow pop) {
                if (submitUtils.getSubmitBeans().size() != 0) {
                    toast("正在上传题目作答,请稍等...");
                    return;
                }
                // Ending asks for confirmation, then submits with "Y", which opens the assessment
                // screen on success.
                new TitleDialog(activity).setMessage("是否确认交卷？").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (scantronBean != null && scantronBean.getPaperShitiType() == THESIS_TYPE) {
                            submitThesisAnswer("Y");
                        } else {
                            submitExam("Y");
                        }
                        pop.hide();
                    }
                }).show();
            }

            @Override
            public void onItemClick(int position, ScantronDetailsBean scantronDetailsBean) {
                // Maps the picked question to its flat position. Collection is refreshed here
                // because ViewPager does not call onPageSelected when the page is already current.
                scantronBean.setNumber(scantronDetailsBean);
                pager.setCurrentItem(scantronBean.getPosition());
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
            }

            @Override
            public void show() {
            }

            @Override
            public void dismiss() {
            }
        }, true);
        startExam();
    }

    private void initPager() {
        // A new adapter is set so getItem reads the current toAnalysis and workAnswer flags.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        if (pageChangeListener != null) pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position must be stored first, because the three calls after it read the
                // question at scantronBean's position.
                scantronBean.setPosition(position);
                setCollection(scantronBean.getScantronDetailsBean().isCollection());
                setAnalysisView(toAnalysis);
                setStuta();
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onLastPageFlipForward() {
                // Swiping past the last page opens the answer card only while answering.
                if (!toAnalysis) {
                    showAnserCard(scantronBean.getScantronDetailsBean());
                }
            }

            @Override
            public void onFirstPageFlipBack() {

            }
        });
        pager.setCurrentItem(scantronBean.getPosition());
    }


    private void afreshStartExam() {
        // Asks the service for a new paper id for this tcId, clears the saved local question and
        // zeroes restTime so the loaded time is used, then reloads through startExam.
        service.startExam(tcId, isExam, paperType, new RetrofitObserver<Integer>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Integer integer) {
                csId = integer;
                PreferenceUtils.put("local_question", "");
                restTime = 0;
                startExam();
            }
        });
    }

    private void startExam() {
        // Clears the pending uploads and worked ids of the previous session, so an old upload
        // cannot block submitting the new paper.
        if (submitUtils != null) {
            submitUtils.getSubmitBeans().clear();
            submitUtils.getWorkIds().clear();
        }
        submitBean = null;
        service.loadScantron(csId, new RetrofitObserver<PaperScantronBean>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(PaperScantronBean scantronBean) {
                // The parameter shadows the field, so the field is named explicitly. Both refer to
                // the same object after this line.
                PaperPracticeActivity.this.scantronBean = scantronBean;
                if (!workAnswer) {
                    PaperPracticeActivity.this.scantronBean.setCurrentShitiId(0);
                }
                if (restTime != 0) {
                    PaperPracticeActivity.this.scantronBean.setRestTime(restTime);
                }
                scantronBean.setPosition(0);
                // Appends each section's questions in order, so a question's index in the flat
                // list equals its pager position.
                for (int i = 0; i < PaperPracticeActivity.this.scantronBean.getData().size(); i++) {
                    ScantronDataBean scantronDataBean = PaperPracticeActivity.this.scantronBean.getData().get(i);
                    ArrayList<ScantronDetailsBean> shitiLogList = scantronDataBean.getShitiLogList();
                    for (int j = 0; j < shitiLogList.size(); j++) {
                        ScantronDetailsBean scantronDetailsBean = shitiLogList.get(j);
                        PaperPracticeActivity.this.scantronBean.getShitiLogList().add(scantronDetailsBean);
                        // Resumes at the saved question, unless showing analysis. For example,
                        // with sections of 3 and 4 questions and a match on the second question of
                        // section 2, the list size is 5 after the append, so the position becomes
                        // 4.
                        if (toAnalysis == false && PaperPracticeActivity.this.scantronBean.getCurrentShitiId() == scantronDetailsBean.getStId()) {
                            thesisShitiId = scantronDetailsBean.getStId();
                            scantronBean.setPosition(PaperPracticeActivity.this.scantronBean.getShitiLogList().size() -1);
                        }
                        // Worked questions are collected so the answer card can show them as
                        // answered.
                        if (scantronDetailsBean.isWorked()) {
                            submitUtils.getWorkIds().add(scantronDetailsBean.getStId());
                        }
                    }
                }

                // An empty paper shows a dialog that closes the screen, and the return keeps the
                // pager from being built.
                if (PaperPracticeActivity.this.scantronBean.getTotalSize() == 0) {
                    new TitleDialog(activity).setMessage("暂无试卷").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                    return;
                }
                initData();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    /**
     * 初始化答卷
     */
    private void initData() {
        // The network callback can arrive after the screen started closing.
        if (isFinishing() || isDestroyed()) return;
        if (timer == null) {
            timer = new TimerUtil();
        }
        // Stops any earlier timer so a restart does not leave two running.
        timer.destroy();
        if (!toAnalysis) {
            if (isExam) {
                // An exam counts down from the rest time, practice counts up, and analysis runs no
                // timer.
                timer.down(scantronBean.getRestTime(), new TimeListener());
            } else {
                timer.start(new TimeListener());
            }
        }
        setStuta();
        setAnalysisView(toAnalysis);
        initPager();
    }

    /**
     * 考试模式
     */
    private void textMode() {
        // Exam mode makes the mark button a marker with an icon, mirrored on the answer card.
        getBaseToolBar().setTitle(R.string.test_mode);
        Drawable drawable = getResources().getDrawable(R.drawable.mark_selector);
        // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mark.setText(R.string.biaoji);
        mark.setCompoundDrawables(drawable, null, null, null);
        popAnswerCard.getMark().setText(R.string.biaoji);
        popAnswerCard.getMark().setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 练习模式
     */
    private void practiceMode() {
        // Practice mode turns the mark button into a view-analysis button with no icon, on both
        // the bar and the answer card.
        getBaseToolBar().setTitle(R.string.practice_mode);
        mark.setText(R.string.chakanjiexi);
        mark.setCompoundDrawables(null, null, null, null);
        popAnswerCard.getMark().setText(R.string.chakanjiexi);
        popAnswerCard.getMark().setCompoundDrawables(null, null, null, null);
    }

    /**
     * Syncs the mark state and the pagination label of the current question to both the bottom bar
     * and the answer card.
     */
    private void setStuta() {
        if (scantronBean != null) {
            setMark(scantronBean.getScantronDetailsBean().isMarked());
            String tag = scantronBean.getPagination();
            pagination.setText(tag);
            popAnswerCard.setPagination(tag);
        }
    }

    /**
     * 设置收藏状态
     */
    private void setCollection(boolean collection) {
        // Stored on the question first so the state is restored when the page is revisited. The
        // view is only touched when it differs.
        scantronBean.getScantronDetailsBean().setCollection(collection);
        if (enshrine.isSelected() == collection) return;
        enshrine.setSelected(collection);
        popAnswerCard.getEnshrine().setSelected(collection);
    }

    private void setMark(boolean isMark) {
        // Unlike setCollection, this writes the question's marked flag only when the button state
        // changes.
        if (mark.isSelected() == isMark) return;
        mark.setSelected(isMark);
        popAnswerCard.getMark().setSelected(isMark);
        scantronBean.getScantronDetailsBean().setMarked(isMark);
    }

    /**
     * 设置解析试图
     */
    private void setAnalysisView(boolean analysis) {
        // The note and question buttons replace the timer and mark button when analysis is
        // requested or this question had its analysis opened in practice.
        boolean hasAnalysis = scantronBean.getScantronDetailsBean().isAnalysis();
        if (analysis || hasAnalysis) {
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
        // The analysis title is set only for the analysis parameter. Otherwise the title and mark
        // button follow exam or practice mode.
        if (analysis) {
            getBaseToolBar().setTitle(R.string.chakanjiexi);
        } else {
            if (isExam) {
                textMode();
            } else {
                practiceMode();
            }
        }
    }

    @OnClick({R.id.note, R.id.questionsTo, R.id.mark, R.id.pagination, R.id.enshrine, R.id.time})
    public void onClick(View v) {
        // Taps are ignored while the pager scrolls, so each action applies to a settled question.
        if (pager.isScroll()) return;
        ScantronDetailsBean scantronDetailsBean = scantronBean.getScantronDetailsBean();
        switch (v.getId()) {
            case R.id.enshrine:
                // The selected state decides the direction, and the view changes only after the
                // server call succeeds.
                if (v.isSelected()) {
                    TopicTool.getInstance().collect(false, scantronDetailsBean.getStId(), scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object o) {
                            setCollection(false);
                        }
                    });
                } else {
                    TopicTool.getInstance().collect(true, scantronDetailsBean.getStId(), scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getTcId(), "ShiTi", new RetrofitObserver(getRetrofitExampleInterface()) {
                        @Override
                        public void onSucess(Object o) {
                            setCollection(true);
                        }
                    });
                }
                break;
            case R.id.note:
                questionNote.noteShow(scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getStId(), "ShiTi", "");
                break;
            case R.id.questionsTo:
                questionNote.questionShow(scantronDetailsBean.getSubjectCode(), scantronDetailsBean.getStId(), scantronDetailsBean.getTcId(), "ShiTi", "", "");
                break;
            case R.id.mark:
                // In an exam this toggles the server-side mark. In practice it reveals this
                // question's analysis and flags the question so the analysis stays shown on
                // return.
                if (isExam) {
                    if (v.isSelected()) {
                        TopicTool.getInstance().mark(false, csId, scantronDetailsBean.getStId(), new RetrofitObserver(getRetrofitExampleInterface()) {
                            @Override
                            public void onSucess(Object o) {
                                setMark(false);
                            }
                        });
                    } else {
                        TopicTool.getInstance().mark(true, csId, scantronDetailsBean.getStId(), new RetrofitObserver(getRetrofitExampleInterface()) {
                            @Override
                            public void onSucess(Object o) {
                                setMark(true);
                            }
                        });
                    }
                } else {
                    scantronDetailsBean.setAnalysis(true);
                    setAnalysisView(true);
                    busPost("look_questions_analysis_Visibility");
                }
                break;
            case R.id.pagination:
                showAnserCard(scantronDetailsBean);
                break;
            case R.id.time:
                // Only exams pause. The dialog cannot be dismissed by tapping outside, so the
                // timer resumes through its button.
                if (isExam && timer != null) {
                    timer.pause();
                    new TitleDialog(this).setMessage("已暂停").setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            timer.resume();
                        }
                    }).setCancelableOutside(false).show();
                }
                break;
        }
    }

    /**
     * Formats each tick with zero padding, so 1, 5, 9 becomes "01:05:09". The countdown value is
     * saved as the rest time, which is sent with answers and with the final submit.
     */
    private class TimeListener implements TimerUtil.OnTimeElapseListener {
        @Override
        public void onChanged(int hour, int minute, int second, int countDown) {
            String timeTxt = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
            timeTitle.setText(timeTxt);
            popAnswerCard.setTime(timeTxt);
            scantronBean.setRestTime(countDown);
        }

        @Override
        public void onEnd() {
            // Only exams end on time. The OK button submits as a final hand-in, unless uploads are
            // still pending.
            if (isExam) {
                new TitleDialog(activity).setMessage("考试时间已到,停止作答!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (submitUtils.getSubmitBeans().size() != 0) {
                                    toast("正在上传题目作答,请稍等...");
                                    return;
                                }
                                if (scantronBean != null && scantronBean.getPaperShitiType() == THESIS_TYPE) {
                                    submitThesisAnswer("Y");
                                } else {
                                    submitExam("Y");
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * 提交论文试题答案
     */
    private void submitThesisAnswer(final String isEnd) {
        // Does nothing in analysis and requires a held answer. It uploads that answer, then
        // submits the paper with the same end flag.
        if (toAnalysis) return;
        if (submitBean == null) {
            new TitleDialog(activity).setMessage("请先选择1道论文题进行作答").setTitle("温馨提示").setPositiveButton("关闭", null).show();
            return;
        }
        showProgress();
        submitUtils.submitThesisAnswer(submitBean, new RetrofitObserver(getRetrofitExampleInterface()) {
            @Override
            public void onSucess(Object o) {
                hideProgress();
                submitExam(isEnd);
            }

            @Override
            public boolean onFailure(ApiException e) {
                hideProgress();
                new TitleDialog(activity).setMessage(e.getZhMsg()).setTitle("温馨提示").setPositiveButton("关闭", null).show();
                return true;
            }
        });
    }

    /**
     * Sends the paper id, the end flag and the remaining time. "N" closes the screen, and any
     * other flag opens the assessment for this paper.
     */
    private void submitExam(final String isEnd) {
        if (toAnalysis) return;
        if (submitUtils.getSubmitBeans().size() != 0) {
            toast("正在上传题目作答,请稍等...");
            return;
        }
        service.submitExam(csId, isEnd, scantronBean.getRestTime(), new RetrofitObserver<Integer>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(Integer integer) {
                if (isEnd.equals("N")) {
                    finish();
                } else {
                    JumpActivity.jumpPaperAssessmentActivity(context, csId);
                }
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusBean evenBusBean) {
        // Applies only to data for the current question. The first sync takes the collection flag
        // from the data, and later ones keep the local flag.
        if (evenBusBean.isTag("questions_answered_data")) {
            SubjectBean subjectBean = (SubjectBean) evenBusBean.getData();
            ScantronDetailsBean scantronDetailsBean = scantronBean.getScantronDetailsBean();
            if (subjectBean.getShiti().getId() == scantronDetailsBean.getStId()) {
                if (scantronDetailsBean.isSynchronization()) {
                    setCollection(scantronDetailsBean.isCollection());
                } else {
                    scantronDetailsBean.setSynchronization(true);
                    setCollection(subjectBean.isCollection());
                }
            }
        } else if (evenBusBean.isTag("questions_analysis")) {
            // Switching to analysis stops the timer, returns to the first question and rebuilds
            // the pager so the fragments show analysis.
            toAnalysis = true;
            workAnswer = true;
            setAnalysisView(toAnalysis);
            if (timer!= null)timer.destroy();
            scantronBean.setPosition(0);
            setStuta();
            initPager();
        } else if (evenBusBean.isTag("questions_renewal")) {
            // Restarting leaves analysis and requests a new paper id, which reloads everything.
            toAnalysis = false;
            workAnswer = false;
            setAnalysisView(toAnalysis);
            afreshStartExam();
        } else if (evenBusBean.isTag("questions_close")) {
            finish();
        } else if (evenBusBean.isTag("pagerarrowScroll")) {
            // On the last question the arrow opens the answer card, then scrolls.
            if (scantronBean.getTotalSize() == scantronBean.getPosition() + 1) {
                showAnserCard(scantronBean.getScantronDetailsBean());
            }
            pager.arrowScroll();
        } else if (evenBusBean.isTag("questions_thesis_select")) {
            // Records the chosen thesis question and re-broadcasts it so the pages can update.
            thesisShitiId = (int) evenBusBean.getData();
            busPost("questions_thesis_view", thesisShitiId);
        } else if (evenBusBean.isTag("practice_answer")) {
            // Moves to a position given by index, as an answer card pick does.
            int position = (int) evenBusBean.getData();
            scantronBean.setNumber(position);
            pager.setCurrentItem(scantronBean.getPosition());
            setCollection(scantronBean.getScantronDetailsBean().isCollection());
        } else if (evenBusBean.isTag("submit_answered_ing")) {
            AnswerSubmitBean submitBean = (AnswerSubmitBean) evenBusBean.getData();
            // Each answer is stamped with the current rest time. Thesis papers keep only the
            // latest answer until submission (the null that a thesis not chosen posts leaves it
            // in place), while other papers upload every answer at once.
            if (submitBean != null) submitBean.setRestTime(scantronBean.getRestTime());
            if (scantronBean != null && scantronBean.getPaperShitiType() == THESIS_TYPE) {
                if (submitBean != null) this.submitBean = submitBean;
            } else {
                submitUtils.submit(submitBean);
            }
        }
    }


    /**
     * In analysis it opens the answer card as its own screen. Otherwise it shows the popup with
     * the sections, worked ids and current question, and posts a visibility event.
     */
    private void showAnserCard(ScantronDetailsBean scantronDetailsBean) {
        if (toAnalysis) {
            JumpActivity.jumpPaperAnswerCardActivity(context, csId, scantronDetailsBean.getStId());
        } else {
            popAnswerCard.show(scantronBean.getData(), submitUtils.getWorkIds(), scantronDetailsBean.getStId());
            busPost("submit_answered_visible");
        }
    }


    @Override
    public void toolBack() {
        // In analysis it leaves directly. Otherwise it asks for confirmation, because leaving does
        // not submit the paper.
        if (toAnalysis) {
            super.toolBack();
        } else {
            busPost("submit_answered_visible");
            new TitleDialog(activity).setMessage("你还未交卷，是否退出!").setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing with the screen, and resuming in onResume, keeps time from passing in the
        // background.
        if (timer != null)
            timer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timer != null)
            timer.resume();
    }

    @Override
    protected void onDestroy() {
        // Nulling the timer makes later pause and resume calls skip it. The default skin theme is
        // restored, and the saved local question is cleared as on a restart.
        super.onDestroy();
        if (timer != null)
            timer.destroy();
        timer = null;
        if (SkinCompatManager.getInstance() != null)
            SkinCompatManager.getInstance().restoreDefaultTheme();
        PreferenceUtils.put("local_question", "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the note popup, which may have started another screen.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void toolRight() {
        super.toolRight();
        // The toolbar's right button opens the settings popup below the toolbar.
        popSetting.show();
    }

    private class ViewPagerAdapter extends CustomPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds the page for the question at this flat position. The whole screen's analysis
            // flag overrides the question's own flag. The fragment's existing arguments are
            // extended with the thesis flag and the chosen thesis id.
            ScantronDetailsBean scantronDetailsBean = PaperPracticeActivity.this.scantronBean.getScantronDetailsBean(position);
            Fragment fragment = TopicTool.getInstance().getSubjectFragment(scantronDetailsBean, isExam, csId, workAnswer, toAnalysis ? toAnalysis : scantronDetailsBean.isAnalysis(), isOpenAnalysis, 2);
            Bundle bundle = fragment.getArguments();
            bundle.putBoolean("isThesis", scantronBean != null && scantronBean.getPaperShitiType() == THESIS_TYPE);
            bundle.putInt("thesisShitiId", thesisShitiId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count equals the number of questions in the flat list, so a new paper needs
            // a new adapter.
            return PaperPracticeActivity.this.scantronBean.getTotalSize();
        }
    }
}
