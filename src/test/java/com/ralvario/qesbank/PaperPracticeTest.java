package com.ralvario.qesbank;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.home.activity.SimulationPaperActivity;
import com.ralvario.qesbank.activity.AnswerCardActivity;
import com.ralvario.qesbank.activity.ChapterPracticeActivity;
import com.ralvario.qesbank.activity.PaperPracticeActivity;
import com.ralvario.qesbank.activity.TopicAssessmentActivity;
import com.ralvario.qesbank.activity.YearSubjectActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paper practice and its question pages: a paper started in exam mode, answered, marked, paused and handed in, the
 * report from the stand-in's scoring, analysis with the answer card; practice mode saved, resumed and started again;
 * a thesis paper and a case (subjective) question with the teacher's review.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPracticeTest {

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void examIsAnsweredHandedInAndScored() {
        YearSubjectActivity list = Robolectric.buildActivity(YearSubjectActivity.class).setup().get();
        QesBank.await(() -> QesBank.texts(list).contains("2019年一级造价工程师《建设工程造价管理》真题"));
        QesBank.clickIn(list.getWindow().getDecorView(), "真题2019年一级造价工程师《建设工程造价管理》真题", "开始做题");
        QesBank.await(() -> QesBank.shows("请选择题目模式"));
        QesBank.tap("考试模式");

        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("自招标文件"));
        answer(paper, "C");
        answer(paper, "B");
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("措施项目费"));
        QesBank.click(QesBank.page(paper, R.id.pager), "A");
        QesBank.click(QesBank.page(paper, R.id.pager), "B");
        QesBank.click(QesBank.page(paper, R.id.pager), "D");

        // Exam mode: the mark goes to the server; the clock pauses until 继续.
        QesBank.press(paper.findViewById(R.id.mark));
        QesBank.await(() -> paper.findViewById(R.id.mark).isSelected());
        QesBank.press(paper.findViewById(R.id.time));
        assertTrue(QesBank.shows("已暂停"));
        QesBank.tap("继续");

        QesBank.handIn(paper);
        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        QesBank.await(() -> QesBank.text(report, R.id.correct).length() > 0);
        // 8002 right, 8004 wrong, 8005 right: 2 points each, scored by the stand-in from the stored right answers.
        assertEquals("4", QesBank.text(report, R.id.progress_tv));
        assertEquals("2", QesBank.text(report, R.id.correct));
        assertEquals("1", QesBank.text(report, R.id.error));
        assertEquals("0", QesBank.text(report, R.id.notdo));
        assertEquals("6", QesBank.text(report, R.id.totalScore));

        // 查看解析: the paper turns to analysis, and its answer card shows each question's state.
        QesBank.press(report.findViewById(R.id.wrong));
        QesBank.tap("是");
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("参考答案：C"));
        assertTrue(QesBank.texts(QesBank.page(paper, R.id.pager)).contains("你的答案：C"));
        QesBank.press(paper.findViewById(R.id.pagination));
        AnswerCardActivity card = QesBank.next(AnswerCardActivity.class);
        QesBank.await(() -> QesBank.texts(card).contains("3"));
        assertEquals(R.drawable.answer_current, background(card, "1"));
        assertEquals(R.drawable.answer_fail, background(card, "2"));
        assertEquals(R.drawable.answer_success, background(card, "3"));

        // A cell jumps to its question and closes the card.
        QesBank.click(card.getWindow().getDecorView(), "3");
        assertTrue(card.isFinishing());
        QesBank.settle(paper);
        assertEquals("3/3", QesBank.text(paper, R.id.pagination));
        assertTrue(QesBank.texts(QesBank.page(paper, R.id.pager)).contains("参考答案：A B D"));
    }

    @Test
    public void examClockPausedThenScreenLeftAndBackGoesOnFromWhereItStopped() {
        QesBank.subject("10211006");
        YearSubjectActivity list = Robolectric.buildActivity(YearSubjectActivity.class).setup().get();
        QesBank.await(() -> QesBank.texts(list).contains("2019年一级建造师《建设工程经济》真题"));
        QesBank.clickIn(list.getWindow().getDecorView(), "真题2019年一级建造师《建设工程经济》真题", "开始做题");
        QesBank.await(() -> QesBank.shows("请选择题目模式"));
        QesBank.tap("考试模式");
        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.text(paper, R.id.time).matches("\\d\\d:\\d\\d:\\d\\d"));
        int start = LocalTime.parse(QesBank.text(paper, R.id.time)).toSecondOfDay();
        // The clock runs on the wall clock: a few seconds pass before the pause.
        QesBank.await(() -> LocalTime.parse(QesBank.text(paper, R.id.time)).toSecondOfDay() <= start - 3);

        // 暂停, the screen left and come back to behind the dialog, then 继续 at once.
        QesBank.press(paper.findViewById(R.id.time));
        String paused = QesBank.text(paper, R.id.time);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(paper);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(paper);
        QesBank.tap("继续");

        // The next second shown follows the one shown at the pause; the time before it is not taken off again.
        QesBank.await(() -> !QesBank.text(paper, R.id.time).equals(paused));
        assertEquals(LocalTime.parse(paused).toSecondOfDay() - 1, LocalTime.parse(QesBank.text(paper, R.id.time)).toSecondOfDay());
    }

    @Test
    public void practiceIsSavedResumedHandedInAndRestarted() {
        QesBank.subject("10031007");
        ActivityController<ChapterPracticeActivity> lists = Robolectric.buildActivity(ChapterPracticeActivity.class).setup();
        ChapterPracticeActivity list = lists.get();
        String row = "章节第一章 工程计价依据 课后练习";
        QesBank.await(() -> QesBank.texts(list).contains(row));
        QesBank.clickIn(list.getWindow().getDecorView(), row, "开始做题");
        QesBank.await(() -> QesBank.shows("请选择题目模式"));
        QesBank.tap("练习模式");

        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("分部分项工程项目清单"));
        assertEquals("练习模式", paper.getBaseToolBar().getTitle());
        answer(paper, "A");
        // Practice mode: 查看解析 opens this question's analysis.
        QesBank.press(paper.findViewById(R.id.mark));
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("参考答案：A B C D"));

        // 保存退出 keeps the attempt open; the row offers to continue it, at the question answered last.
        PaperPracticeActivity resumed = saveAndResume(paper, lists, row);
        QesBank.await(() -> QesBank.text(resumed, R.id.pagination).equals("1/2")
                && QesBank.texts(QesBank.page(resumed, R.id.pager)).contains("分部分项工程项目清单"));
        QesBank.swipe(resumed, R.id.pager, 1);

        QesBank.handIn(resumed);
        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        QesBank.await(() -> QesBank.text(report, R.id.correct).length() > 0);
        assertEquals("0", QesBank.text(report, R.id.correct));
        assertEquals("1", QesBank.text(report, R.id.error));
        assertEquals("1", QesBank.text(report, R.id.notdo));
        // Practice counts up: the report shows the seconds used, not the paper's time less them.
        assertTrue(QesBank.text(report, R.id.time), QesBank.text(report, R.id.time).startsWith("00:0"));

        // 再来一次: a new attempt of the same paper, from its first question with nothing picked.
        QesBank.press(report.findViewById(R.id.again));
        QesBank.tap("是");
        QesBank.await(() -> QesBank.text(resumed, R.id.pagination).equals("1/2")
                && QesBank.texts(QesBank.page(resumed, R.id.pager)).contains("分部分项工程项目清单"));
        QesBank.handIn(resumed);
        TopicAssessmentActivity again = QesBank.next(TopicAssessmentActivity.class);
        QesBank.await(() -> QesBank.text(again, R.id.notdo).length() > 0);
        assertEquals("2", QesBank.text(again, R.id.notdo));
    }

    @Test
    public void thesisPaperIsSavedResumedAndHandsInTheChosenThesis() {
        ActivityController<SimulationPaperActivity> lists = Robolectric.buildActivity(SimulationPaperActivity.class).setup();
        SimulationPaperActivity list = lists.get();
        String row = "论文《建设工程造价管理》论文写作模拟";
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), row) != null);
        QesBank.clickIn(list.getWindow().getDecorView(), row, "开始做题");
        QesBank.await(() -> QesBank.shows("请选择题目模式"));
        QesBank.tap("考试模式");

        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("论题一"));
        QesBank.click(QesBank.page(paper, R.id.pager), "选做此题");
        View first = QesBank.page(paper, R.id.pager);
        QesBank.await(() -> first.findViewById(R.id.body_answer).getVisibility() == View.VISIBLE);
        ((TextView) first.findViewById(R.id.body_answer)).setText("本文结合某市政项目论述招标阶段的造价控制。");

        // On to the other thesis (not chosen, its inputs cleared); the card asks it for its answer too.
        QesBank.swipe(paper, R.id.pager, 1);
        assertTrue(QesBank.texts(QesBank.page(paper, R.id.pager)).contains("已选择一道题作答"));

        // Saved and resumed: the paper opens at the chosen thesis, which the card counts as answered.
        PaperPracticeActivity resumed = saveAndResume(paper, lists, row);
        QesBank.await(() -> QesBank.texts(QesBank.page(resumed, R.id.pager)).contains("论题一"));
        QesBank.swipe(resumed, R.id.pager, 1);
        QesBank.press(resumed.findViewById(R.id.pagination));
        QesBank.await(() -> QesBank.window("交卷") != null);
        View cell = QesBank.find(QesBank.window("交卷"), "1");
        assertEquals(R.drawable.answer_work, shadowOf(cell.getBackground()).getCreatedFromResId());
        QesBank.handIn(resumed);

        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        QesBank.await(() -> QesBank.text(report, R.id.correct).length() > 0);
        // The thesis waits for the teacher: no score yet, and the chosen one counts as done.
        assertEquals("待批阅", QesBank.text(report, R.id.progress_tv));
        assertEquals("1", QesBank.text(report, R.id.notdo));
    }

    @Test
    public void subjectiveAnswerShowsTheTeachersReviewAndANewOneWaitsForIt() {
        YearSubjectActivity list = Robolectric.buildActivity(YearSubjectActivity.class).setup().get();
        String row = "真题2023年一级造价工程师《建设工程造价管理》真题";
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), row) != null);

        // The handed-in attempt (seeded, reviewed): the case question shows the answer given and the teacher's review.
        QesBank.clickIn(list.getWindow().getDecorView(), row, "做题记录");
        PaperPracticeActivity record = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(record, R.id.pager)).contains("参考答案：B"));
        QesBank.swipe(record, R.id.pager, 2);
        QesBank.await(() -> QesBank.texts(QesBank.page(record, R.id.pager)).contains("计算基数漏计工程建设其他费，扣8分。"));
        String review = QesBank.texts(QesBank.page(record, R.id.pager));
        assertTrue(review.contains("基本预备费=（2000+700+1100）×5%=190万元。"));
        assertTrue(review.contains("评分\n12"));

        // A new attempt: the typed case answer goes up as the page is left and waits for review at hand-in.
        QesBank.clickIn(list.getWindow().getDecorView(), row, "重新做题");
        QesBank.await(() -> QesBank.shows("请选择题目模式"));
        QesBank.tap("练习模式");
        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.text(paper, R.id.pagination).equals("1/3"));
        QesBank.swipe(paper, R.id.pager, 2);
        QesBank.await(() -> QesBank.page(paper, R.id.pager).findViewById(R.id.myanswer) != null);
        ((TextView) QesBank.page(paper, R.id.pager).findViewById(R.id.myanswer)).setText("基本预备费=（2000+700+1100+450）×5%=212.5万元。");
        QesBank.handIn(paper);

        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        QesBank.await(() -> QesBank.text(report, R.id.correct).length() > 0);
        assertEquals("待批阅", QesBank.text(report, R.id.progress_tv));
        assertEquals("2", QesBank.text(report, R.id.notdo));
    }

    private static int background(AnswerCardActivity card, String number) {
        return shadowOf(QesBank.find(card.getWindow().getDecorView(), number).getBackground()).getCreatedFromResId();
    }

    /** Picks a single-choice option; the paper turns to the next question. */
    private static void answer(PaperPracticeActivity paper, String option) {
        String before = QesBank.text(paper, R.id.pagination);
        QesBank.click(QesBank.page(paper, R.id.pager), option);
        QesBank.later(300);
        QesBank.await(() -> !QesBank.text(paper, R.id.pagination).equals(before));
        QesBank.settle(paper);
    }

    /** 保存退出 from the answer card, then 继续做题 on the paper's row and 继续答题: the resumed screen. */
    private static PaperPracticeActivity saveAndResume(PaperPracticeActivity paper, ActivityController<? extends Activity> lists, String row) {
        Activity list = lists.get();
        QesBank.press(paper.findViewById(R.id.pagination));
        QesBank.await(() -> QesBank.window("保存退出") != null);
        QesBank.tap("保存退出");
        QesBank.await(paper::isFinishing);
        lists.pause().resume();
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), "继续做题") != null);
        QesBank.clickIn(list.getWindow().getDecorView(), row, "继续做题");
        QesBank.await(() -> QesBank.shows("有未完成的测试，是否继续！"));
        QesBank.tap("继续答题");
        return QesBank.next(PaperPracticeActivity.class);
    }
}
