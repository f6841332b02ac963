/*
 * Exercises the collections screen. The first test collects a question through TopicTool as a
 * practice page would, finds it under its subject tab, opens it in analysis and deletes it in
 * batch mode. After each step it waits on the server's answer with QesBank.await. The second test
 * logs in a freshly registered account and expects the empty list.
 */
package com.ralvario.qesbank;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.R;
import com.ralvario.personal.activity.TopicAnalysisActivitiy;
import com.ralvario.qesbank.activity.TopicCollectionActivitiy;
import com.ralvario.utils.TopicTool;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.account.AccountSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 试题收藏: collected questions in subject tabs, a row opened in analysis, a selected row deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCollectionTest {

    /** 8201, a question of 建设工程计价, which no seeded collection holds. */
    private static final String Q8201 = "分部分项工程项目清单";

    @Before
    public void login() {
        QesBank.login("10031006");
    }

    @Test
    public void collectedQuestionIsShownAnalysedAndDeleted() {
        // Collected from a practice page (收藏), as the practice screens do.
        boolean[] collected = {false};
        // The question is collected in 10031007 while the chosen subject is 10031006, so the
        // screen gains a second tab, 建设工程计价.
        TopicTool.getInstance().collect(true, 8201, "10031007", 7201, "ShiTi", new RetrofitObserver() {
            @Override
            public void onSucess(Object o) {
                collected[0] = true;
            }
        });
        // The flag is set only on success, so a failed request ends in the wait's timeout here.
        QesBank.await(() -> collected[0]);

        TopicCollectionActivitiy collection = Robolectric.buildActivity(TopicCollectionActivitiy.class).setup().get();
        View root = collection.getWindow().getDecorView();
        // Both tabs must be loaded before one of them is clicked.
        QesBank.await(() -> QesBank.find(root, "建设工程计价") != null && QesBank.find(root, "建设工程造价管理") != null);
        // The subject tabs' recycler is let settle before the tab is clicked.
        PersonalTestSupport.settled(collection.findViewById(R.id.select).findViewById(R.id.recycler));
        QesBank.click(root, "建设工程计价");
        QesBank.await(() -> QesBank.texts(collection).contains(Q8201));
        // Exactly one 做题 means this tab lists only the collected question.
        assertEquals(1, count(QesBank.texts(collection), "做题"));

        QesBank.click(root, "做题");
        // 做题 is the row's way into analysis; next builds the started screen from its intent.
        TopicAnalysisActivitiy analysis = QesBank.next(TopicAnalysisActivitiy.class);
        QesBank.await(() -> QesBank.texts(analysis).contains("参考答案：C"));
        assertTrue(QesBank.texts(analysis).contains(Q8201));

        // 批量删除: the row selected and deleted; the stand-in no longer has the subject's tab.
        QesBank.click(root, "批量删除");
        // From the question's text, inRow climbs until a parent holds a select view, which is this
        // row's own selector.
        QesBank.press(QesBank.inRow(root, Q8201, R.id.select));
        QesBank.click(root, "删除");
        // The tab vanishes with its last question. The other tab staying shows the list was
        // reloaded, not emptied.
        QesBank.await(() -> QesBank.find(root, "建设工程计价") == null && QesBank.find(root, "建设工程造价管理") != null);
        assertFalse(QesBank.texts(collection).contains(Q8201));
    }

    @Test
    public void userWithoutCollectedQuestionsSeesTheEmptyList() {
        // The demo student is replaced by a new account that has no collections.
        AccountSupport.registerAndLogin();
        TopicCollectionActivitiy collection = Robolectric.buildActivity(TopicCollectionActivitiy.class).setup().get();
        SwipeRefreshLayout swipe = collection.findViewById(R.id.select).findViewById(R.id.swipe);
        // A finished refresh means the empty answer has arrived, rather than the screen's state
        // before loading.
        QesBank.await(() -> !swipe.isRefreshing());
        assertTrue(QesBank.texts(collection), QesBank.texts(collection).contains("暂无数据"));
    }

    private static int count(String texts, String part) {
        // For "a做题b做题", split gives 3 parts, so the count is 2. The limit of -1 keeps the trailing
        // empty part, so a match at the very end still counts.
        return texts.split(part, -1).length - 1;
    }
}
