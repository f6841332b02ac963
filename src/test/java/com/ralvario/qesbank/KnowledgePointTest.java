package com.ralvario.qesbank;

import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.qesbank.activity.KnowledgePagesActivity;
import com.ralvario.qesbank.activity.KnowledgePointActivity;
import com.ralvario.qesbank.activity.TopicAssessmentActivity;
import com.ralvario.qesbank.fragment.ChoiceQuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Knowledge points: the totals and the tree, one point's key points, practice (answer, answer card, hand in,
 * report) and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePointTest {

    @Before
    public void login() {
        // The demo student holds the "Section" package of this subject; nothing else answers in it.
        QesBank.login("10211006");
    }

    @Test
    public void pointIsPractisedHandedInAndReported() {
        KnowledgePointActivity point = Robolectric.buildActivity(KnowledgePointActivity.class).setup().get();
        TextView notdo = point.findViewById(R.id.notdo);
        QesBank.await(() -> notdo.getText().length() > 0 && QesBank.texts(point).contains("第一章 资金时间价值"));
        assertEquals("4", notdo.getText().toString());
        QesBank.click(point.getWindow().getDecorView(), "第一章 资金时间价值");
        QesBank.await(() -> QesBank.texts(point).contains("利息与利率"));
        QesBank.clickIn(point.getWindow().getDecorView(), "利息与利率", "开始考试");

        KnowledgePagesActivity pages = QesBank.next(KnowledgePagesActivity.class);
        QesBank.await(() -> QesBank.texts(pages).contains("某企业从银行借款1000万元"));
        assertTrue(QesBank.texts(pages).contains("复利计息：F=P（1+i）ⁿ。"));
        assertTrue(QesBank.texts(pages).contains("1.1 利息与利率"));
        // The question pages belong to the practice page, not to the screen beside its other pages.
        assertTrue(pages.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChoiceQuestionFragment));

        // Single choice: picking moves on to the next question, and the answer goes up as the page is left.
        QesBank.click(QesBank.page(pages, R.id.pager), "B");
        QesBank.later(300);
        TextView pagination = pages.findViewById(R.id.pagination);
        QesBank.await(() -> pagination.getText().toString().equals("2/2"));
        QesBank.settle(pages);
        QesBank.click(pages.getWindow().getDecorView(), "收藏");
        QesBank.await(() -> pages.findViewById(R.id.enshrine).isSelected());

        QesBank.handIn(pages);

        TopicAssessmentActivity report = QesBank.next(TopicAssessmentActivity.class);
        TextView correct = report.findViewById(R.id.correct);
        QesBank.await(() -> correct.getText().length() > 0);
        // 8101 right (1 point), 8104 (subjective, 10 points) left unanswered.
        assertEquals("1", QesBank.text(report, R.id.progress_tv));
        assertEquals("1", correct.getText().toString());
        assertEquals("0", QesBank.text(report, R.id.error));
        assertEquals("1", QesBank.text(report, R.id.notdo));
        assertEquals("11", QesBank.text(report, R.id.totalScore));
    }
}
