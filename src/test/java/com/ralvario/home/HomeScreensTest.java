/*
 * Tests the screens that the home tabs open, each built directly under Robolectric against the
 * shared test server. Each test chooses a subject, starts one screen and waits until its loaded
 * text appears. It then checks what shows and in what order with texts and HomeTabsTest.inOrder,
 * and taps entries to check which screen starts and with what extras. Several tests log the user
 * out or in first, because booking and the entrance grid depend on the user state.
 */
package com.ralvario.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.home.activity.DailyPracticeActivity;
import com.ralvario.home.activity.EntranceCustomMadeActivity;
import com.ralvario.home.activity.MoreLiveActivity;
import com.ralvario.home.activity.MoreShipinActivity;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.home.activity.SimulationPaperActivity;
import com.ralvario.main.MainActivity;
import com.ralvario.main.Screens;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.ralvario.home.HomeTabsTest.inOrder;
import static com.ralvario.home.HomeTabsTest.page;
import static com.ralvario.main.Screens.tap;
import static com.ralvario.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the home tabs open: the entrance editor, more videos, more lives, the daily papers, the public lessons
 * and the simulation papers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void backend() {
        // Called only for its effect on the shared server before any test sends a request.
        AppTestSupport.SERVER.port();
    }

    @Test
    public void theEntranceEditorChangesTheHomeGridWhichKeepsIt() {
        Screens.chooseSubject("10031006");
        MyApplication.getMyApplication().clearUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View grid = page(main, 0).getView().findViewById(R.id.entrance_grid);
        // "全部" is the grid's last tile and opens the editor instead of a feature screen.
        tap(grid, "全部");
        Intent intent = Screens.started(EntranceCustomMadeActivity.class);
        // The editor is built from the intent the grid started, so it receives the grid's current
        // tiles as its extras.
        EntranceCustomMadeActivity editor = Robolectric.buildActivity(EntranceCustomMadeActivity.class, intent).setup().get();
        View chosen = editor.findViewById(R.id.select_grid);
        View others = editor.findViewById(R.id.unselect_grid);
        // texts joins every shown text with a newline; each chosen tile shows a "－" mark and each
        // other tile a "＋".
        assertEquals("公开课\n－\n视频\n－\n直播\n－\n学习包\n－\n历年真题\n－\n每日一练\n－\n错题记录\n－\n", texts(chosen));
        assertTrue(texts(others), texts(others).startsWith("我的课程\n＋\n线下课程\n＋\n考点知识\n＋\n易错题库\n＋\n模拟试卷\n＋\n"));

        // Tapping a chosen tile moves it to the front of the others, as the next check shows with
        // "公开课" ahead of "我的课程".
        tap(chosen, "公开课");
        // Tapping an unchosen tile appends it to the chosen ones; in the grid below "模拟试卷" follows
        // "错题记录", and "全部" stays last.
        tap(others, "模拟试卷");
        assertTrue(texts(others), texts(others).startsWith("公开课\n＋\n我的课程\n＋\n"));
        // "完成" saves the choice and closes the editor.
        tap(editor.findViewById(R.id.basetool), "完成");

        assertTrue(editor.isFinishing());
        String tiles = "视频\n直播\n学习包\n历年真题\n每日一练\n错题记录\n模拟试卷\n全部\n";
        // The home grid that was already on screen is updated in place, without rebuilding the
        // activity.
        assertEquals(tiles, texts(grid));
        // A new MainActivity shows the same tiles, so the choice outlives the activity that made
        // it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(tiles, texts(page(again, 0).getView().findViewById(R.id.entrance_grid)));
    }

    @Test
    public void moreVideosListTheSubjectsCoursesNewestOrMostWatchedFirst() {
        Screens.chooseSubject("10031006");
        // isNew true asks for the newest courses and gives the title "最新课程".
        MoreShipinActivity newest = Robolectric.buildActivity(MoreShipinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreShipinActivity.class).putExtra("isNew", true)).setup().get();
        View list = newest.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list).contains("造价管理考前冲刺串讲"));
        assertTrue(texts(newest.findViewById(R.id.basetool)).contains("最新课程"));
        inOrder(list, "造价管理考前冲刺串讲", "造价管理学员专享答疑课", "建设工程造价管理精讲班");
        // Only the chosen subject's courses are listed; a course of another subject does not
        // appear.
        assertFalse(texts(list).contains("建设工程经济"));
        tap(list, "造价管理学员专享答疑课");
        // The tapped course's id reaches the video screen as the int extra "id".
        assertEquals(2008, Screens.started(VideoDetailsActivity.class).getIntExtra("id", 0));

        MoreShipinActivity mostWatched = Robolectric.buildActivity(MoreShipinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreShipinActivity.class).putExtra("isNew", false)).setup().get();
        View list2 = mostWatched.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list2).contains("造价管理历年真题解析"));
        assertTrue(texts(mostWatched.findViewById(R.id.basetool)).contains("精品课程"));
        inOrder(list2, "造价管理历年真题解析", "建设工程造价管理精讲班", "造价管理考前冲刺串讲");
    }

    @Test
    public void moreVideosPageThroughASubjectWithMoreThanAPage() {
        // This subject has enough courses to need a second page.
        Screens.chooseSubject("10031007");
        MoreShipinActivity newest = Robolectric.buildActivity(MoreShipinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreShipinActivity.class).putExtra("isNew", true)).setup().get();
        RecyclerView list = newest.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list).contains("建设工程计价基础班"));
        // 16 courses, 15 a page: the 16th (the oldest) comes when the list is scrolled to its end.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        // Each pass scrolls to the last item to ask for the next page, and idles 50 ms so the load
        // can land; it ends once the footer reports that nothing more comes.
        AppTestSupport.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(list).contains("没有更多数据了");
        });
        // All 16 courses and the footer, so the second page added exactly one course.
        assertEquals(16 + 1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("工程计价专题：工程量清单编制"));
    }

    @Test
    public void moreLivesListTheSubjectsFineLiveCoursesToTheEnd() {
        Screens.chooseSubject("10031006");
        MoreLiveActivity lives = Robolectric.buildActivity(MoreLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreLiveActivity.class).putExtra("isFine", true)).setup().get();
        View list = lives.findViewById(R.id.recycler);
        // Waiting for the end marker means every page has loaded before the full text is compared.
        AppTestSupport.waitFor(() -> texts(list).contains("没有更多数据了"));
        // The exact match pins the list to these two live courses, in this order, with the footer
        // last.
        assertEquals("建设工程造价管理\n造价管理直播精品班\n讲师:  王建国\n2024-06-01开课\n立即学习\n"
                + "建设工程造价管理\n造价管理考前冲刺直播班\n讲师:  李晓燕\n2024-08-01开课\n立即学习\n没有更多数据了\n", texts(list));
        tap(list, "造价管理考前冲刺直播班");
        assertEquals(4006, Screens.started(LiveDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void dailyPracticeListsTheSubjectsDailyPapers() {
        // A different subject, whose daily papers are checked on their own.
        Screens.chooseSubject("10211006");
        DailyPracticeActivity daily = Robolectric.buildActivity(DailyPracticeActivity.class).setup().get();
        View list = daily.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list).contains("没有更多数据了"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("每日一练（2024-06-01）") && shown.contains("开始做题"));
        // Past papers and mock papers are not mixed into the daily list.
        assertFalse(shown, shown.contains("真题") || shown.contains("模拟"));
    }

    @Test
    public void publicLessonsByDayOnTwoTabsAndBookingNeedsALogin() {
        Screens.chooseSubject("10031006");
        // Logged out, so the first booking has to go to the login screen.
        MyApplication.getMyApplication().clearUser();
        PublicClassActivity lessons = Robolectric.buildActivity(PublicClassActivity.class).setup().get();
        View list = lessons.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list).contains("公开课：2024年考试大纲解读"));
        // Lessons are grouped by day: the one live now shows "正在直播", and the coming one can be
        // booked.
        assertEquals("06月18日直播预告\n公开课：案例分析答题技巧\n王建国\n19:30 - 21:00\n正在直播\n"
                + "06月20日直播预告\n公开课：2024年考试大纲解读\n李晓燕\n19:30 - 21:00\n立即预约\n", texts(list));

        // Without a user, booking only starts the login screen; the lesson is not booked.
        tap(list, "立即预约");
        Screens.started(LoginActivity.class);
        // Logging in during the test lets the second tap go through.
        PersonalTestSupport.login();
        tap(list, "立即预约");
        AppTestSupport.waitFor(() -> Screens.shown(SubscribeDialog.class) != null);
        // The booked lesson's button changes to "已预约" in the same list.
        assertTrue(texts(list).contains("已预约"));
        assertEquals("加QQ群领取建设工程造价管理历年真题及解析：712345006\n加群\n", texts(Screens.shown(SubscribeDialog.class).getWindow().getDecorView()));

        PersonalTestSupport.settled(list);
        // The "回放" tab swaps the list to replays, each ending with "查看回放".
        tap(lessons.getWindow().getDecorView(), "回放");
        AppTestSupport.waitFor(() -> texts(list).contains("公开课：造价管理高频考点") && texts(list).contains("没有更多数据了"));
        assertEquals("06月10日直播回放\n公开课：造价管理高频考点\n王建国\n19:30 - 21:00\n查看回放\n没有更多数据了\n", texts(list));
    }

    @Test
    public void simulationPapersFollowTheSortChosenInThePopup() {
        Screens.chooseSubject("10031006");
        SimulationPaperActivity papers = Robolectric.buildActivity(SimulationPaperActivity.class).setup().get();
        View list = papers.findViewById(R.id.recycler);
        AppTestSupport.waitFor(() -> texts(list).contains("学员专用模拟卷"));
        inOrder(list, "论文写作模拟", "冲刺模拟卷（一）", "学员专用模拟卷");

        // The toolbar shows the current sort, "测试价格"; tapping it opens the sort popup.
        tap(papers.findViewById(R.id.basetool), "测试价格");
        // Robolectric records the most recent popup on the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("测试价格\n发布时间\n练习次数\n", texts(pop.getContentView()));
        tap(pop.getContentView(), "发布时间");
        // The toolbar label changes to the chosen sort at once, before the reordered list arrives.
        assertTrue(texts(papers.findViewById(R.id.basetool)).contains("发布时间"));
        // The reload is asynchronous, so the test waits until the new order shows.
        AppTestSupport.waitFor(() -> texts(list).indexOf("学员专用模拟卷") < texts(list).indexOf("论文写作模拟"));
        inOrder(list, "学员专用模拟卷", "论文写作模拟", "冲刺模拟卷（一）");
    }
}
