/*
 * Drives paper-list screens under Robolectric, reading each screen's text through QesBank helpers
 * and waiting on it after every action. The chapter list's row order is read before and after a
 * sort is picked in its popup. The year list opens a handed-in attempt's record, then is filtered
 * by year. Two simulation rows are tapped to show that a refusal or a sale offer appears in place
 * of the mode chooser. Each test builds its own list activity after the shared login.
 */
package com.ralvario.qesbank;


import com.ralvario.R;
import com.ralvario.home.activity.SimulationPaperActivity;
import com.ralvario.qesbank.activity.ChapterPracticeActivity;
import com.ralvario.qesbank.activity.PaperPracticeActivity;
import com.ralvario.qesbank.activity.YearSubjectActivity;
import com.ralvario.personal.PersonalTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paper lists: the chapter list's sort popup, the year popup, a done paper's record opened in analysis, and the
 * gates of a student paper and of a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperListTest {

    /**
     * Full row texts as they appear on screen; the sort test reads the row order by comparing
     * where each one falls in the screen text.
     */
    private static final String CH1 = "章节第一章 建设工程基本法律知识 课后练习";
    private static final String CH2 = "章节第二章 建设工程许可法律制度 课后练习";

    @Before
    public void login() {
        // Runs before every test, so each test starts logged in as the same user.
        QesBank.login("10031006");
    }

    @Test
    public void chapterListIsSortedByThePopup() {
        QesBank.subject("10211007");
        ChapterPracticeActivity list = Robolectric.buildActivity(ChapterPracticeActivity.class).setup().get();
        QesBank.await(() -> QesBank.texts(list).contains(CH2));
        // In the default order the first chapter's row comes before the second's.
        assertTrue(QesBank.texts(list).indexOf(CH1) < QesBank.texts(list).indexOf(CH2));
        PersonalTestSupport.settled(list.findViewById(R.id.recycler));

        QesBank.click(list.getWindow().getDecorView(), "测试价格");
        QesBank.await(() -> QesBank.window("发布时间") != null);
        QesBank.tap("发布时间");
        // The wait ends only once CH1 is shown again and now follows CH2, the reverse of the
        // default order checked above.
        QesBank.await(() -> QesBank.texts(list).contains(CH1) && QesBank.texts(list).indexOf(CH2) < QesBank.texts(list).indexOf(CH1));
        // The popup's chosen label now stands in the header in place of 测试价格.
        assertTrue(QesBank.texts(list).contains("发布时间"));
    }

    @Test
    public void yearListIsFilteredByThePopupAndADonePaperOpensItsRecord() {
        YearSubjectActivity list = Robolectric.buildActivity(YearSubjectActivity.class).setup().get();
        String y2023 = "真题2023年一级造价工程师《建设工程造价管理》真题";
        String y2019 = "真题2019年一级造价工程师《建设工程造价管理》真题";
        QesBank.await(() -> QesBank.texts(list).contains(y2023) && QesBank.texts(list).contains(y2019));

        // The paper handed in (seeded attempt 1) reopens in analysis with the answers given.
        QesBank.clickIn(list.getWindow().getDecorView(), y2023, "做题记录");
        PaperPracticeActivity record = QesBank.next(PaperPracticeActivity.class);
        QesBank.await(() -> QesBank.texts(QesBank.page(record, R.id.pager)).contains("参考答案：B"));
        // The record screen opens in analysis, titled 查看解析, and not as a new attempt.
        assertEquals("查看解析", record.getBaseToolBar().getTitle());
        assertTrue(QesBank.texts(QesBank.page(record, R.id.pager)).contains("你的答案：B"));

        // The list activity is still alive behind the record, so its popup can be driven after the
        // record has opened.
        PersonalTestSupport.settled(list.findViewById(R.id.recycler));
        QesBank.click(list.getWindow().getDecorView(), "全部");
        QesBank.await(() -> QesBank.window("2019") != null);
        QesBank.tap("2019");
        // Picking 2019 drops the 2023 row while the 2019 row stays.
        QesBank.await(() -> !QesBank.texts(list).contains(y2023));
        assertTrue(QesBank.texts(list).contains(y2019));
    }

    @Test
    public void studentPaperIsRefusedToANonStudent() {
        QesBank.subject("10031007");
        SimulationPaperActivity list = Robolectric.buildActivity(SimulationPaperActivity.class).setup().get();
        String row = "模拟《建设工程计价》学员专用模拟卷";
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), row) != null);
        QesBank.clickIn(list.getWindow().getDecorView(), row, "开始做题");
        QesBank.await(() -> QesBank.shows("你不是学员，无法做学员试卷"));
        // The refusal comes before the mode chooser, so no attempt is offered.
        assertFalse(QesBank.shows("请选择题目模式"));
    }

    @Test
    public void paidPaperIsOfferedForSaleInsteadOfStarted() {
        SimulationPaperActivity list = Robolectric.buildActivity(SimulationPaperActivity.class).setup().get();
        String row = "模拟《建设工程造价管理》冲刺模拟卷（一）（必）";
        QesBank.await(() -> QesBank.find(list.getWindow().getDecorView(), row) != null);
        QesBank.clickIn(list.getWindow().getDecorView(), row, "开始做题");
        QesBank.await(() -> QesBank.shows("￥19.90"));
        assertTrue(QesBank.window("立即购买") != null);
        QesBank.tap("取消");
        assertFalse(QesBank.shows("请选择题目模式"));
        // The offer is cancelled without starting any screen: Robolectric returns null when no
        // activity start is pending.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
