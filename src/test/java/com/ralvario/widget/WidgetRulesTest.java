/*
 * Robolectric tests of the app's custom widgets, each added to the root layout of a real activity
 * so that it is attached and laid out. The tests check four things: NewSwipeRefresh starts the
 * load from setRefreshing(true); PhoneSmsView sends only a valid, trimmed number and counts down
 * 60 s; BaseTabLayout and a ViewPager follow each other; and CircleProgressBar draws with no
 * width. Time is advanced by idling the main looper, so the countdown and layout passes run only
 * when a test asks for them.
 */
package com.ralvario.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvario.base.BaseTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The widget rules the screens rest on: the first load through setRefreshing(true), the SMS button's countdown,
 * tabs and pager following each other, a progress circle left with no width.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own activity, already
     * created and resumed by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout root = new LinearLayout(activity);

    {
        // The root becomes the content view, so any view added to it is attached to the window and
        // gets measured and laid out.
        activity.setContentView(root);
    }

    @Test
    public void setRefreshingTrueStartsTheLoad() {
        NewSwipeRefresh swipe = new NewSwipeRefresh(activity);
        root.addView(swipe);
        int[] loads = new int[1];
        swipe.setOnRefreshListener(() -> loads[0]++);
        // The stock SwipeRefreshLayout does not call its listener when setRefreshing is called
        // from code; NewSwipeRefresh does, exactly once, so a screen can start its first load this
        // way.
        swipe.setRefreshing(true);
        assertEquals(1, loads[0]);
        assertTrue(swipe.isRefreshing());
        // Turning the refresh off stops the spinner without calling the listener again.
        swipe.setRefreshing(false);
        assertEquals(1, loads[0]);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void smsButtonChecksThePhoneAndCountsDown() {
        PhoneSmsView button = new PhoneSmsView(activity);
        root.addView(button);
        // The number is held in a one-element array so the callback always reads the test's latest
        // value.
        String[] phone = {"1380000000"};
        List<String> sent = new ArrayList<>();
        button.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public void send(String number) {
                sent.add(number);
            }

            @Override
            public String getPhone() {
                return phone[0];
            }
        });
        // Ten digits fail the check, so this first click sends nothing.
        button.performClick();
        phone[0] = " 13800000000 ";
        button.performClick();
        // Exactly one send, and the number arrives without its spaces.
        assertEquals(Arrays.asList("13800000000"), sent);

        // The screen starts the countdown once the server has sent the code.
        button.start();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());
        // One second of fake time: the label steps from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
        // After 59 s in total the button is still locked; it unlocks only once the count has run
        // out, which the next two seconds cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(button.isEnabled());
        // When the countdown ends the label changes to this retry text.
        assertEquals("重新获取", button.getText().toString());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        BaseTabLayout<String> tabs = new BaseTabLayout<>(activity);
        ViewPager pager = new ViewPager(activity);
        root.addView(tabs);
        root.addView(pager);
        List<String> selected = new ArrayList<>();
        for (String title : new String[]{"题库", "课程", "图书"}) {
            // Titles and datas are added in the same order, so position 2 means both the title 图书
            // and the data "book".
            tabs.addCustomTab(title);
        }
        tabs.setDatas(new ArrayList<>(Arrays.asList("qs", "course", "book")));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the tab count, so each tab has a page at the same
                // position.
                return tabs.getTabCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // This links the two both ways: a tap on a tab moves the pager, a page change selects the
        // tab, and each change reports the data at the new position.
        tabs.setSimpleViewPager(pager, (data, position) -> selected.add(data));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildAt(1).isSelected());
        assertFalse(((ViewGroup) tabs.getChildAt(0)).getChildAt(2).isSelected());
        // Each selection is reported once, in order: the tap gave "book" and the page change gave
        // "course".
        assertEquals(Arrays.asList("book", "course"), selected);
    }

    @Test
    public void progressCircleLeftWithNoWidthDrawsNothing() {
        CircleProgressBar circle = new CircleProgressBar(activity);
        root.addView(circle, new LinearLayout.LayoutParams(160, 160));
        // Runs the pending layout so the circle first gets its 160 px width.
        shadowOf(Looper.getMainLooper()).idle();
        circle.setLayoutParams(new LinearLayout.LayoutParams(0, 160));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, circle.getWidth());
        // The test passes if draw returns without throwing while the width is 0.
        circle.draw(new Canvas());
    }
}
