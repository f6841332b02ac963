/*
 * Robolectric tests drive LiveDetailsActivity against a shared backend that is touched once per
 * class. Every test starts logged out and has its screens closed afterwards. Each test opens a
 * course by its "id" extra through open, which waits for the tab layout to reach three tabs. Tests
 * then read the decor view's texts as newline-separated runs, tap views by their text, and check
 * the Intent that was started, the dialog that appeared or the order the server recorded.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gensee.GenseeLiveActivity;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.bean.GenseeBean;
import com.ralvario.bean.OrderBean;
import com.ralvario.curriculum.activity.LiveDetailsActivity;
import com.ralvario.curriculum.dialog.LiveCalendarDialog;
import com.ralvario.curriculum.fragment.LiveCatalogFragment;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.views.DatePicker;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.dialog;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static com.ralvario.curriculum.CurriculumTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * LiveDetailsActivity: the course head, its catalog of plans and course hours (live room, replay), introduction,
 * practice, calendar, and buying through the set meals to an order that stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailsTest {

    @BeforeClass
    public static void backend() {
        // Touches the shared server before any test runs; the returned port is discarded, so the
        // call is made only for what port does on first use.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        // Tests that need an account call login themselves, so buyingNeedsLogin depends on this
        // reset.
        CurriculumTestSupport.logout();
    }

    @After
    public void close() {
        // Closes every screen a test opened so the next test starts with none left over.
        CurriculumTestSupport.closeAll();
    }

    private LiveDetailsActivity open(int id) {
        // Course 4001 is used as a bought course with plans, and 4006 as an unbought one that
        // offers set meals.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", id);
        LiveDetailsActivity activity = CurriculumTestSupport.open(LiveDetailsActivity.class, intent);
        // Blocks until three tabs exist, because the tests click the introduction and practice
        // tabs as soon as open returns.
        AppTestSupport.waitFor(() -> ((BaseTabLayout<?>) activity.findViewById(R.id.tablayout)).getTabCount() == 3);
        return activity;
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void courseShowsItsPlansTeachersAndPractice() {
        CurriculumTestSupport.login();
        LiveDetailsActivity activity = open(4001);
        View root = activity.getWindow().getDecorView();
        // Waiting for the second plan's "直播中" status ensures the catalog is filled before its text
        // is read.
        AppTestSupport.waitFor(() -> texts(root).contains("直播中"));
        String catalog = texts(root);
        // The head reads in screen order: title, subject, course type, start date, the calendar
        // button, then the price.
        assertTrue(catalog, catalog.contains("造价管理直播精品班\n建设工程造价管理\n直播课程\n2024-06-01开课\n课程日历\n￥ 1980.00\n"));
        // Each plan shows its start time, its status and then its course hours, so the expected
        // order also checks that each hour sits under the right plan.
        assertTrue(catalog, catalog.contains("2024-06-01 19:00:00\n回放\n建筑法要点\n招标投标法要点\n"
                + "2024-06-15 19:00:00\n直播中\n建设项目总投资\n预备费计算\n2024-06-29 19:00:00\n未开课\n工程计价基本原理\n"));
        assertEquals("the bought course has no buy bar", View.GONE, activity.findViewById(R.id.buy_ll).getVisibility());

        // The introduction's teachers appear only after the tab is switched, hence the wait for
        // the first name.
        click(root, "课程介绍");
        AppTestSupport.waitFor(() -> texts(root).contains("李晓燕"));
        assertTrue(texts(root).contains("王建国\n高级工程师，一级造价工程师"));
        click(root, "课程练习");
        AppTestSupport.waitFor(() -> texts(root).contains("第一章 工程造价管理相关法律法规 课后练习"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void startedHourEntersTheLiveRoomAndFinishedOneItsReplay() {
        CurriculumTestSupport.login();
        LiveDetailsActivity activity = open(4001);
        View root = activity.getWindow().getDecorView();
        click(root, "直播中");
        // The GenseeBean travels in the "data" extra; for the live plan it carries the source, the
        // course id and the plan id.
        GenseeBean live = (GenseeBean) started(GenseeLiveActivity.class).getSerializableExtra("data");
        assertEquals(Arrays.asList(5, 4001, 5002), Arrays.asList(live.getSource(), live.getTcId(), live.getPlanId()));

        // The finished plan has a replay and a screen recording: the user picks the replay.
        click(root, "回放");
        // dialog finds the open dialog that shows this text, and clicking the same text inside it
        // picks the replay row over the screen recording.
        click(dialog("第1次课 法律法规精讲（回放）"), "第1次课 法律法规精讲（回放）");
        GenseeBean replay = (GenseeBean) started(GenseeLiveActivity.class).getSerializableExtra("data");
        // For a replay the bean carries the plan, a room number and a video id instead of the
        // course id, and its source differs from the live entry's.
        assertEquals(Arrays.asList(4, 5001, "71025801", 5501),
                Arrays.asList(replay.getSource(), replay.getPlanId(), replay.getNumber(), replay.getVideoId()));
    }

    @Test
    public void calendarMarksTheDaysOfThePlans() {
        // Runs logged out, because the calendar is offered without an account.
        LiveDetailsActivity activity = open(4001);
        click(activity.getWindow().getDecorView(), "课程日历");
        DatePicker picker = dialog(LiveCalendarDialog.class).findViewById(R.id.datepicker);
        // DPCManager is a singleton, so the day decorations the dialog set can be read here
        // without going through the picker view.
        DPCManager days = DPCManager.getInstance();
        // Days are keyed without zero padding ("2024-6-1", not "2024-06-01"); the three plan days
        // are marked and a day between them is not.
        assertTrue(days.isDecorBG("2024-6-1") && days.isDecorBG("2024-6-15") && days.isDecorBG("2024-6-29"));
        assertFalse(days.isDecorBG("2024-6-2"));
        // Swiped rightwards back from this month to June 2024, the calendar draws a circle behind the 1st.
        Calendar now = Calendar.getInstance();
        // Counts the months from June 2024 to now. In March 2026, for example, this is
        // (2026-2024)*12 + 2 - 5 = 21. Each press at x=10 and release near the right edge is one
        // rightward swipe.
        for (int i = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - Calendar.JUNE; i > 0; i--) {
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picker.getWidth() - 10, 50, 0));
        }
        StringBuilder drawn = new StringBuilder();
        // This Canvas records only what the picker draws. Each circle becomes '●' and each text is
        // followed by a space, so the log reads as the month title and then the day numbers in
        // order.
        picker.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                drawn.append('●');
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text).append(' ');
            }
        });
        // " ●1 2 " means a circle is drawn right before day 1 and none before day 2, matching the
        // decoration on the 1st.
        assertTrue(drawn.toString(), drawn.toString().startsWith("2024年6月 ") && drawn.toString().contains(" ●1 2 "));
    }

    @Test
    public void buyingNeedsLogin() {
        // With the user logged out, as loggedOut ensures, the buy button leads to the login screen
        // instead of the set meals.
        LiveDetailsActivity activity = open(4006);
        click(activity.getWindow().getDecorView(), "立即购买");
        started(LoginActivity.class);
    }

    @Test
    public void buyingPicksASetMealAndEndsAtAnUnpaidOrder() {
        CurriculumTestSupport.login();
        LiveDetailsActivity activity = open(4006);
        View root = activity.getWindow().getDecorView();
        click(root, "立即购买");
        // The whole set is offered beside the singles; the course's own single is chosen at once.
        View meals = dialog("冲刺班＋精品班直播套餐");
        // The course's own single is preselected, so the count is 1 and the price is that
        // single's.
        assertEquals("1", ((TextView) meals.findViewById(R.id.number)).getText().toString());
        assertEquals("990.00", ((TextView) meals.findViewById(R.id.price)).getText().toString());
        click(meals, "购买");
        // Confirming creates the order, and OrderPayActivity receives its trade number in
        // "showTradeNo".
        click(dialog("确定购买该课程"), "立即购买");
        String tradeNo = started(OrderPayActivity.class).getStringExtra("showTradeNo");
        // Looks up the order the server recorded under that trade number, so its status and items
        // can be checked.
        OrderBean order = CurriculumTestSupport.takeOrder(tradeNo);
        // Nothing pays the order, so it stays "Paying" and holds only the single for course 4006.
        assertEquals("Paying", order.getMainOrder().getStatus());
        assertEquals(4006, order.getOrderItemList().get(0).getTcId());
        assertEquals(1, order.getOrderItemList().size());
    }

    /** On a small screen the plan rows are recycled while the list scrolls. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void recycledPlanRowsShowOnlyTheirOwnCourseHours() {
        // These are the expected course hours of each plan of course 4006, keyed by the plan's
        // start time. Empty lists are plans without hours, which a reused row must not fill with
        // the previous plan's hours.
        Map<String, List<String>> hours = new HashMap<>();
        hours.put("2024-08-01 19:00:00", Arrays.asList("高频考点梳理"));
        hours.put("2024-08-08 19:00:00", Arrays.asList("案例题解题步骤", "计算题速解"));
        hours.put("2024-08-15 19:00:00", Arrays.asList());
        hours.put("2024-08-22 19:00:00", Arrays.asList("历年真题精讲"));
        hours.put("2024-08-29 19:00:00", Arrays.asList());
        hours.put("2024-09-05 19:00:00", Arrays.asList("押题串讲", "考场答题策略"));
        hours.put("2024-09-12 19:00:00", Arrays.asList());
        LiveDetailsActivity activity = open(4006);
        RecyclerView plans = null;
        // Finds the catalog fragment among the activity's fragments to reach its outer plan list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveCatalogFragment) {
                plans = f.getView().findViewById(R.id.recycler);
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        RecyclerView list = plans;
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        List<String> seen = new ArrayList<>();
        // Twenty scrolls of 120 pixels each walk the list, and every row visible at each stop is
        // checked.
        for (int step = 0; step < 20; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                String time = ((TextView) row.findViewById(R.id.time)).getText().toString();
                RecyclerView inner = row.findViewById(R.id.live_recycler);
                List<String> shown = new ArrayList<>();
                for (int j = 0; j < inner.getChildCount(); j++) {
                    shown.add(((TextView) inner.getChildAt(j).findViewById(R.id.content)).getText().toString());
                }
                // A row's inner list must match the hours of the plan whose time that row shows;
                // stale hours left on a reused row fail here.
                assertEquals(time, hours.get(time), shown);
                seen.add(time);
            }
            list.scrollBy(0, 120);
            // The condition is always true, so this call waits on no view state.
            AppTestSupport.waitFor(() -> true);
        }
        // Seeing the last plan proves that the scrolling reached the end of the list, not just its
        // first rows.
        assertTrue(seen.toString(), seen.contains("2024-09-12 19:00:00"));
    }
}
