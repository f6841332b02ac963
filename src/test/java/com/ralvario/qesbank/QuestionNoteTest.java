/*
 * Saves a note and a question to teachers on one question of a reopened paper, then checks where
 * each lands. The question is read back through the server's list of the user's questions, and the
 * note is read on QsBankNoteActivity. The popups are separate windows, found with QesBank.window
 * (the topmost window showing a text) rather than inside the paper's view tree.
 */
package com.ralvario.qesbank;

import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.bean.MyQuestionBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.activity.QsBankNoteActivity;
import com.ralvario.qesbank.activity.PaperPracticeActivity;
import com.ralvario.qesbank.activity.YearSubjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/**
 * Notes and questions to teachers on a question (PopQuestionNote, from a paper's analysis) and the question-bank
 * notes list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionNoteTest {

    /**
     * Typed into the note popup, then looked for on the notes list.
     */
    private static final String NOTE = "施工许可证领取后三个月内开工，延期以两次为限。";
    /**
     * Typed into the ask popup, then looked for among the user's questions from the server.
     */
    private static final String ASK = "延期每次不超过几个月？";

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void noteAndQuestionAreSavedOnAQuestionAndTheNoteIsListed() {
        // The handed-in 2023 paper (seeded attempt 1) reopened from its 做题记录 button, in analysis.
        YearSubjectActivity list = Robolectric.buildActivity(YearSubjectActivity.class).setup().get();
        String row = "真题2023年一级造价工程师《建设工程造价管理》真题";
        // clickIn throws if the row is not shown yet, so the asynchronous list is awaited first.
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), row) != null);
        // From the paper's title, clickIn climbs until a parent holds a 做题记录, so it picks this
        // paper's button.
        QesBank.clickIn(list.getWindow().getDecorView(), row, "做题记录");
        PaperPracticeActivity paper = QesBank.next(PaperPracticeActivity.class);
        // page returns the child whose left edge equals the pager's scroll, so the check reads the
        // shown question, not a cached neighbour.
        QesBank.await(() -> QesBank.texts(QesBank.page(paper, R.id.pager)).contains("参考答案：B"));

        QesBank.press(paper.findViewById(R.id.note));
        // The note popup is told apart by its 公开 text.
        QesBank.await(() -> QesBank.window("公开") != null);
        ((TextView) QesBank.window("公开").findViewById(R.id.question_content)).setText(NOTE);
        QesBank.tap("提交");
        // The note popup must be gone before the ask popup opens, or the 提交 lookups below could
        // land in the wrong window.
        QesBank.await(() -> QesBank.window("公开") == null);

        QesBank.press(paper.findViewById(R.id.questionsTo));
        // Finding the ask popup by 提交 alone works because the note popup has already closed.
        QesBank.await(() -> QesBank.window("提交") != null);
        ((TextView) QesBank.window("提交").findViewById(R.id.question_content)).setText(ASK);
        QesBank.tap("提交");
        QesBank.await(() -> QesBank.window("提交") == null);

        ArrayList<MyQuestionBean> asked = new ArrayList<>();
        // The subject code and "ShiTi" select the list. The question is checked through the
        // server, not on a screen.
        RetrofitService.getInstance().loadMyQuestionList("10031006", "ShiTi", new RetrofitObserver<ArrayList<MyQuestionBean>>() {
            @Override
            public void onSucess(ArrayList<MyQuestionBean> list) {
                asked.addAll(list);
            }
        });
        QesBank.await(() -> !asked.isEmpty());
        // anyMatch, since the list may hold other questions besides this one.
        assertTrue(asked.stream().anyMatch(q -> q.getContent().contains(ASK)));

        QsBankNoteActivity notes = Robolectric.buildActivity(QsBankNoteActivity.class).setup().get();
        QesBank.await(() -> QesBank.texts(notes).contains(NOTE));
        // 建设工程造价管理 is the name QesBank.subject sets for 10031006.
        assertTrue(QesBank.texts(notes).contains("建设工程造价管理"));
    }
}
