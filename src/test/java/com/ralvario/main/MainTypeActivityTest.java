/*
 * Drives MainTypeActivity through Robolectric: the subject dialog shown when nothing is chosen,
 * the tabs and the home_tag_change event, search, and the double back press that leaves the
 * screen. Screens sets the subject state before each build, and each test waits for asynchronous
 * page loads before it checks the texts.
 */
package com.ralvario.main;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.home.activity.SearchActivity;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.widget.MainTypeChooseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.ralvario.main.Screens.shown;
import static com.ralvario.main.Screens.tap;
import static com.ralvario.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen (MainTypeActivity): the subject in its title and its dialog, the four tabs, search, double back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTypeActivityTest {

    @BeforeClass
    public static void backend() {
        // The port value is unused; the call only touches the shared SERVER before the tests run.
        AppTestSupport.SERVER.port();
    }

    private MainTypeActivity main;

    /**
     * Pages carry FragmentPagerAdapter's android:switcher:<pager id>:<position> tag.
     */
    private Fragment page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":" + position);
    }

    private int current() {
        return ((ViewPager) main.findViewById(R.id.m_pager)).getCurrentItem();
    }

    @Test
    public void withNoSubjectTheDialogOpensAndThePickIsSavedAndReloadsTheTabs() {
        Screens.noSubject();
        main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        // With nothing stored, the screen opens MainTypeChooseDialog at once; its list of exam
        // groups and subjects fills in when it has loaded.
        MainTypeChooseDialog dialog = shown(MainTypeChooseDialog.class);
        AppTestSupport.waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("建设工程计价"));
        assertEquals("请选择考试科目\n一级造价工程师\n建设工程造价管理\n建设工程计价\n一级建造师\n建设工程经济\n建设工程法规及相关知识\n取消\n",
                texts(dialog.getWindow().getDecorView()));
        // The home page loads before any pick is made; 王建国 marks that content, which must be
        // replaced after the pick.
        AppTestSupport.waitFor(() -> texts(page(0).getView()).contains("王建国"));

        tap(dialog.getWindow().getDecorView(), "建设工程计价");

        // The pick closes the dialog, sets the title and is stored under subject_code_key.
        assertFalse(dialog.isShowing());
        assertEquals("建设工程计价", ((TextView) main.findViewById(R.id.m_name)).getText().toString());
        assertEquals("10031007", PreferenceUtils.get("subject_code_key", ""));
        // The test waits for the reload to replace the old content, then checks that the page
        // shows 赵明 and 建设工程计价基础班 but not 陈志远; home is the assertion message, so a failure prints
        // the page.
        AppTestSupport.waitFor(() -> !texts(page(0).getView()).contains("王建国"));
        String home = texts(page(0).getView());
        assertTrue(home, home.contains("赵明") && home.contains("建设工程计价基础班"));
        assertFalse(home, home.contains("陈志远"));

        // Tapping the title reopens the same dialog instance.
        tap(main.findViewById(R.id.m_top), "建设工程计价");
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingTheDialogWithNoSubjectEndsTheScreen() {
        Screens.noSubject();
        main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        tap(shown(MainTypeChooseDialog.class).getWindow().getDecorView(), "取消");
        // Cancelling the dialog while no subject is chosen finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsTagChangesSearchAndBackTwice() {
        Screens.chooseSubject("10031006");
        main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        // With a stored subject, no dialog opens.
        assertNull(shown(MainTypeChooseDialog.class));
        View tabs = main.findViewById(R.id.tablayout);

        tap(tabs, "我的");
        assertEquals(3, current());
        // Page 3 hides the top bar, and going back to page 0 shows it again.
        assertEquals(View.GONE, main.findViewById(R.id.m_top).getVisibility());
        tap(tabs, "首页");
        assertEquals(0, current());
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_top).getVisibility());

        // As banner links and entrances ask: 2 the question bank (题库), 1 the courses (视频).
        EventBus.getDefault().post(new EvenBusBean("home_tag_change", 2));
        // In this activity the event's data is the page number itself.
        assertEquals(2, current());
        EventBus.getDefault().post(new EvenBusBean("home_tag_change", 1));
        assertEquals(1, current());

        tap(main.findViewById(R.id.m_top), "搜索");
        Screens.started(SearchActivity.class);

        // The device has been up a while (Robolectric's clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first press only shows the 再按一次退出 toast and keeps the screen; a second press on the
        // same clock finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", Screens.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
