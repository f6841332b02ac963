/*
 * Exercises the 我的 tab of the main screen under Robolectric: what its header shows when logged out
 * and after a login, and which screen each of its entries starts. Setup builds the main screen on
 * a clean start, switches to the tab and idles the main looper; the helpers then find the tab's
 * view through the pager's fragment tag. clickEntry() clicks a row, idles the looper and takes the
 * next started intent, so each click is matched against exactly one started screen.
 */
package com.ralvario.personal.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.personal.PersonalFragment;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.HelpCenterActivity;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.MyDataActivity;
import com.ralvario.personal.activity.MyEnshrineActivity;
import com.ralvario.personal.activity.MyLibraryActivity;
import com.ralvario.personal.activity.MyMockActivity;
import com.ralvario.personal.activity.MyNoteActivity;
import com.ralvario.personal.activity.MyQuestionActivity;
import com.ralvario.personal.activity.NewsActivity;
import com.ralvario.personal.activity.OrderManagerActivity;
import com.ralvario.personal.activity.PersonalDataActivity;
import com.ralvario.personal.activity.SettingActivity;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.GsonUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab (PersonalFragment on the main screen): the login prompt or the user, and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    /**
     * Built in setup for every test and left resumed, so the tab keeps its view while other
     * screens are started over it.
     */
    private MainTypeActivity main;

    @Before
    public void loggedOutMainScreen() {
        AccountSupport.cleanStart();
        // A subject without an unsigned agreement of the demo account, so the main screen opens without dialogs.
        ExamCodeUtils.saveExamCode(GsonUtils.fromJsonToClass("{\"id\":321,\"parentId\":320,\"code\":\"10211006\","
                + "\"name\":\"建设工程经济\",\"grandParentCode\":\"1001\",\"children\":[]}", ExamSubjectBean.class));
        main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        // Idling the main looper after the tab click runs whatever work the switch queued, so
        // tests read a settled tab.
        PersonalTestSupport.clickTab(main.findViewById(R.id.tablayout), "我的");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View personal() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so ":3"
        // finds the fourth page, the personal tab, as long as the pager keeps that order.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":3").getView();
    }

    private String header() {
        // Joins the name and phone texts with "|" so one assertion covers both header lines;
        // logged out, the phone line carries the prompt text instead of a number.
        return ((TextView) personal().findViewById(R.id.name)).getText() + "|"
                + ((TextView) personal().findViewById(R.id.phone)).getText();
    }

    private Intent clickEntry(int id) {
        personal().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheLoginPromptThenTheUserAfterLoggingIn() {
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":3") instanceof PersonalFragment);
        // While the personal tab is shown, the main screen's m_top view is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.m_top).getVisibility());
        assertEquals("登录/注册|登录后查看课程、订单和学习记录", header());

        // Logged out, the header row leads to the login screen, which is then built from that
        // intent and filled with the demo account.
        Intent login = clickEntry(R.id.user_ll);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AccountSupport.type(screen, R.id.account, "13800000000");
        AccountSupport.type(screen, R.id.password, "123456");
        AccountSupport.click(screen, R.id.login);
        // login_success closes the login screen and refills the tab, which stayed open behind it.
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("演示学员|13800000000", header());
    }

    @Test
    public void entriesNeedALogin() {
        // Logged out, the order entry redirects to the login screen while the settings entry opens
        // its own screen directly.
        assertEquals(LoginActivity.class.getName(), clickEntry(R.id.my_order).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickEntry(R.id.setting).getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        PersonalTestSupport.login();
        // ids and screens are parallel arrays of eleven each; the i-th id must start the i-th
        // class, so reordering one needs the same change in the other.
        int[] ids = {R.id.personal_data, R.id.news, R.id.my_order, R.id.my_enshrine, R.id.my_note, R.id.my_question,
                R.id.my_library, R.id.my_mock, R.id.my_data, R.id.setting, R.id.help_center};
        Class<?>[] screens = {PersonalDataActivity.class, NewsActivity.class, OrderManagerActivity.class,
                MyEnshrineActivity.class, MyNoteActivity.class, MyQuestionActivity.class, MyLibraryActivity.class,
                MyMockActivity.class, MyDataActivity.class, SettingActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), clickEntry(ids[i]).getComponent().getClassName());
        }

        // Customer service: a popup whose QQ entry opens a QQ chat.
        personal().findViewById(R.id.customer_service).performClick();
        // The customer service row shows a PopupWindow instead of starting a screen, so it is read
        // from the application shadow's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.qq).performClick();
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqwpa://im/chat"));
        // Choosing the QQ entry also dismisses the popup.
        assertTrue(!pop.isShowing());
    }
}
