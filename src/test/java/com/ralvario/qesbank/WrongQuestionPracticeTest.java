/*
 * Covers the wrong-question paths. Two tests start from MainActivity, open the count dialog by its
 * title with QesBank.window and follow into ErrorPracticeActivity. The other two build their
 * screens directly. Every test waits for server texts with QesBank.await and reads the shown
 * question through QesBank.page, since the pager also keeps neighbouring pages as children.
 */
package com.ralvario.qesbank;

import android.view.View;
import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.main.MainActivity;
import com.ralvario.qesbank.activity.ErrorPracticeActivity;
import com.ralvario.qesbank.activity.HighFrequencyActivity;
import com.ralvario.qesbank.activity.KnowledgeErrorPracticeActivity;
import com.ralvario.qesbank.activity.SectionPracticeActivity;
import com.ralvario.qesbank.activity.TopicAssessmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Wrong-question practice: ErrorNumberDialog from the home grid (the user's wrong questions) and from the question
 * bank tab (high-error questions), the knowledge-point wrong questions, and the high-frequency points with a section
 * practice.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionPracticeTest {

    /** 8003 (multiple choice, right answer ACD) is the first in the demo student's wrong-question book. */
    private static final String Q8003 = "下列关于投标的说法";

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void wrongQuestionBookIsPractisedAndHandedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid is filled asynchronously, so the entrance is awaited before the click.
        QesBank.await(() -> QesBank.find(main.getWindow().getDecorView(), "错题记录") != null);
        QesBank.click(main.getWindow().getDecorView(), "错题记录");
        // The count dialog is its own window, found by its title text.
        QesBank.await(() -> QesBank.window("请选择练习题数") != null);
        // The same dialog reads 错题练习 here and 高频错题练习 from the tab, so its title shows which source
        // opened it.
        assertTrue(QesBank.shows("错题练习"));
        // The count is picked before 开始练习. Each tap idles the looper first, so the two run in
        // order.
        QesBank.tap("20题");
        QesBank.tap("开始练习");

        ErrorPracticeActivity practice = QesBank.next(ErrorPracticeActivity.class);
        // The first question is awaited on the page the pager shows now.
        QesBank.await(() -> QesBank.texts(QesBank.page(practice, R.id.pager)).contains(Q8003));
        View page = QesBank.page(practice, R.id.pager);
        // click climbs from the option's letter to the view that takes the click. Picking A, C and
        // D makes the answer ACD.
        QesBank.click(page, "A");
        QesBank.click(page, "C");
        QesBank.click(page, "D");
        // handIn keeps trying 交卷 until the confirm dialog shows, because the card refuses while an
        // answer is uploading.
        QesBank.handIn(practice);

        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        // The result fields stay empty until the report's answer arrives.
        QesBank.await(() -> QesBank.text(report, R.id.correct).length() > 0);
        // ACD is counted right, and nothing is counted wrong.
        assertEquals("1", QesBank.text(report, R.id.correct));
        assertEquals("0", QesBank.text(report, R.id.error));
    }

    @Test
    public void highErrorQuestionsOpenFromTheQuestionBankTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The question-bank tab is page 1 of m_pager.
        QesBank.swipe(main, R.id.m_pager, 1);
        QesBank.await(() -> QesBank.find(main.getWindow().getDecorView(), "易错题库") != null);
        QesBank.click(main.getWindow().getDecorView(), "易错题库");
        QesBank.await(() -> QesBank.window("请选择练习题数") != null);
        assertTrue(QesBank.shows("高频错题练习"));
        // No count is tapped here, so the dialog's default count is used.
        QesBank.tap("开始练习");

        // The subject's high-error questions: 8003 and 8005.
        ErrorPracticeActivity practice = QesBank.next(ErrorPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(practice, R.id.pager)).contains(Q8003));
        // 1/2 means the first of the two high-error questions is shown.
        assertEquals("1/2", QesBank.text(practice, R.id.pagination));
    }

    @Test
    public void knowledgeWrongQuestionsAreRedone() {
        // Built with no intent, the screen loads the user's knowledge-point wrong questions on its
        // own.
        KnowledgeErrorPracticeActivity practice = Robolectric.buildActivity(KnowledgeErrorPracticeActivity.class).setup().get();
        QesBank.await(() -> QesBank.texts(QesBank.page(practice, R.id.pager)).contains(Q8003));
        assertEquals("练习模式", practice.getBaseToolBar().getTitle());
    }

    @Test
    public void highFrequencyPointsListAndStartASectionPractice() {
        HighFrequencyActivity high = Robolectric.buildActivity(HighFrequencyActivity.class).setup().get();
        // Both point names are awaited, so the whole list has arrived before the rows are read.
        QesBank.await(() -> QesBank.texts(high).contains("招标投标法"));
        assertTrue(QesBank.texts(high).contains("建设项目总投资构成"));
        // Of its two questions the demo student has answered 8003 (wrongly).
        View root = high.getWindow().getDecorView();
        // inRow climbs from the point's name to the nearest row holding num, so this is that
        // point's count.
        assertEquals("已做 1/2", ((TextView) QesBank.inRow(root, "招标投标法", R.id.num)).getText().toString());
        assertEquals("继续练习", ((TextView) QesBank.inRow(root, "招标投标法", R.id.practice)).getText().toString());
        // 继续练习 starts a section practice for this point, followed below with next.
        QesBank.press(QesBank.inRow(root, "招标投标法", R.id.practice));

        // 招标投标法 holds 8002 and 8003 (its thesis question is left to thesis papers).
        SectionPracticeActivity practice = QesBank.next(SectionPracticeActivity.class);
        // Pagination reaches 1/2 once both of the point's questions have loaded.
        QesBank.await(() -> QesBank.text(practice, R.id.pagination).equals("1/2"));
        assertTrue(QesBank.texts(QesBank.page(practice, R.id.pager)).contains("自招标文件"));
    }
}
