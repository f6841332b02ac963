/*
 * Shows the answer report for a finished practice session or exam paper. init reads the intent
 * extras and picks one of two requests by the source flag. Both success callbacks pass their
 * fields into initData, which fills the counters, scores, time and progress ring. The retry and
 * analysis buttons each confirm in a dialog, then post an event-bus string and finish. Going back
 * posts "questions_close" before the base class handles it.
 */
package com.ralvario.qesbank.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.ExamKnowledgeResultBean;
import com.ralvario.bean.ExamResultBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.CircleProgressBar;

/**
 * 题库-答题报告
 */

public class TopicAssessmentActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is missing. A nonzero value makes initData recompute the
     * not-done count from it instead of using the server's count.
     */
    private int total;//试题个数
    /**
     * Defaults to 2 when the extra is missing, so a missing source takes the exam-paper path.
     */
    private int soure;//来源：0-知识点，其他-试卷

    //已做/共
    @BindView(R.id.remind)
    TextView remind;
    //正确
    @BindView(R.id.correct)
    TextView correct;
    //错误
    @BindView(R.id.error)
    TextView error;
    //没做
    @BindView(R.id.notdo)
    TextView notdo;
    //进度
    @BindView(R.id.progress)
    CircleProgressBar progress;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    //正确得分比例
    @BindView(R.id.rightScore)
    View rightScore;
    //总分
    @BindView(R.id.totalScore)
    TextView totalScore;
    //时间
    @BindView(R.id.time)
    TextView time;
    //平均分
    @BindView(R.id.averageScore)
    TextView averageScore;

    //按钮
    @BindView(R.id.again)
    View again;
    @BindView(R.id.wrong)
    View wrong;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_assessment;
    }

    @Override
    public void init() {
        total = getIntent().getIntExtra("total", 0);
        soure = getIntent().getIntExtra("soure", 2);
        // The knowledge-point path passes "Section" as the practice type, so both buttons stay
        // visible. It also passes "Y" as the check state and an empty state text, so the score
        // branch in initData is taken.
        if (soure == 0) {
            String knowledgeCode = getIntent().getStringExtra("code");
            service.loadKnowledgeTestLog(knowledgeCode, new RetrofitObserver<ExamKnowledgeResultBean>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(ExamKnowledgeResultBean bean) {
                    initData("Section", "Y", "", bean.getUnworkedNum(), bean.getRightNum(),
                            bean.getErrorNum(), bean.getTotalScore(), bean.getAverageScore(),
                            bean.getMyScore(), bean.getRightNumRate(), bean.getUseTime());
                }

                @Override
                public void onFailure(String s) {
                    toast(s);
                }
            });
        } else {
            // The exam path passes the paper score as the total, the paper's own check state and
            // label, and the right-score rate for the ring.
            int csId = getIntent().getIntExtra("csId", 0);
            service.loadExamResult(csId, new RetrofitObserver<ExamResultBean>(getRetrofitExampleInterface(), true) {
                @Override
                public void onSucess(ExamResultBean bean) {
                    initData(bean.getTestPaperLog().getPaperType().getNameDescp(),
                            bean.getTestPaperLog().getCheckState(),
                            bean.getTestPaperLog().getCheckStateName(),
                            bean.getUnworkedNum(), bean.getRightNum(),
                            bean.getErrorNum(),bean.getTestPaperLog().getPaperScore(),
                            bean.getAverageScore(),bean.getTestPaperLog().getMyScore(),
                            bean.getTestPaperLog().getRightScoreRate(), bean.getUseTime());
                }

                @Override
                public void onFailure(String s) {
                    toast(s);
                }
            });
        }

    }

    /**
     * Runs on each success callback. practice only controls button visibility, and checkState with
     * state controls whether a score or a status label fills the ring.
     */
    private void initData(String practice, String checkState, String state, int notDoNum,
                          int rightNum, int errorNum, String totalscore, String avGrade, String score, int rightrate, String utilTime) {
        // A mock exam hides the retry and analysis buttons. Any other practice type shows them.
        if (practice.equals("MockExam")) {
            again.setVisibility(View.GONE);
            wrong.setVisibility(View.GONE);
        } else {
            again.setVisibility(View.VISIBLE);
            wrong.setVisibility(View.VISIBLE);
        }
        // This test uses the server's not-done count, before the total-based override below. With
        // 3 right and 2 wrong, the "not complete" text is formatted with "5".
        if (notDoNum == 0) {
            remind.setText(getString(R.string.topic_complete));
        } else {
            remind.setText(String.format(getString(R.string.topic_nocomplete), String.valueOf(rightNum + errorNum)));
        }
        correct.setText(String.valueOf(rightNum));
        error.setText(String.valueOf(errorNum));
        // For example, total 10 with 3 right and 2 wrong gives 5 not done, whatever the server
        // reported.
        if (total != 0) {
            notDoNum = total - rightNum - errorNum;
        }
        notdo.setText(String.valueOf(notDoNum));
        totalScore.setText(totalscore);
        time.setText(utilTime);
        averageScore.setText(avGrade);
        // Graded papers and all knowledge-point results show the rate on the ring, the score in
        // its center and the score-ratio view. Ungraded papers show an empty ring with the state
        // label.
        if (checkState.equals("Y") || soure == 0) {
            progress.setProgress(rightrate);
            progress_tv.setText(score);
            rightScore.setVisibility(View.VISIBLE);
        } else {
            progress.setProgress(0);
            progress_tv.setText(state);
            rightScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean busBean) {

    }

    //再来一次和解析
    @OnClick({R.id.again, R.id.wrong})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.again:
                new TitleDialog(this).setMessage("是否重新练习~")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored local question value before posting the
                                // renewal event and closing this screen.
                                PreferenceUtils.put("local_question", "");
                                busPost("questions_renewal");
                                finish();
                            }
                        }).setNegativeButton("否", null).show();
                break;
            case R.id.wrong:
                new TitleDialog(this).setMessage("是否查看解析~")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Posts the analysis event and closes the report. The screen that
                                // reacts to the event is not started from here.
                                busPost("questions_analysis");
                                finish();
                            }
                        }).setNegativeButton("否", null).show();
                break;
        }
    }

    @Override
    public void toolBack() {
        // Posts the close event before the base back handling runs.
        busPost("questions_close");
        super.toolBack();
    }
}
