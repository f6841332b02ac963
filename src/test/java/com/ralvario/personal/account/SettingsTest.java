/*
 * Covers the settings screen under Robolectric, each test from a clean start: logging out and what
 * the personal tab then shows, clearing the cache, the auto-download switch, the update check and
 * the screens its rows open. Each test builds its own SettingActivity; dialogs are read through
 * ShadowDialog's latest dialog and started screens through the application's queue of started
 * intents, so every click that starts a screen is followed by one next() read. Only the logout
 * test logs in, with the demo account; the others run logged out.
 */
package com.ralvario.personal.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.AboutActivity;
import com.ralvario.personal.activity.FeedbackActivity;
import com.ralvario.personal.activity.SettingActivity;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.FileUtils;
import com.ralvario.utils.GsonUtils;
import com.ralvario.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.ralvario.personal.account.AccountSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (SettingActivity): cache, auto download, update check, agreement pages, about, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        AccountSupport.cleanStart();
    }

    /**
     * Takes any root view, so the same helper reads texts from an activity's decor view, a dialog
     * window or a fragment's view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logoutClearsTheUserAndThePersonalTabShowsTheLoginPrompt() {
        PersonalTestSupport.login();
        // Saves the same subject the other main-screen tests use, so the main screen is built the
        // same way here.
        ExamCodeUtils.saveExamCode(GsonUtils.fromJsonToClass("{\"id\":321,\"parentId\":320,\"code\":\"10211006\","
                + "\"name\":\"建设工程经济\",\"grandParentCode\":\"1001\",\"children\":[]}", ExamSubjectBean.class));
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        // Fetched once before logout; the same view object is read again afterwards, showing the
        // tab was refilled in place.
        View personal = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":3").getView();
        assertEquals("演示学员", text(personal, R.id.name));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout row is shown only because the demo account is logged in;
        // logoutIsHiddenWhenLoggedOut checks the opposite case.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logOut).getVisibility());
        click(settings, R.id.logOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确定退出登录？", text(dialog.getWindow().getDecorView(), R.id.msg));
        dialog.findViewById(R.id.btn_positive).performClick();
        // Logout finishes asynchronously, so the test waits for the row to hide before checking
        // the login state and the tab.
        AppTestSupport.waitFor(() -> settings.findViewById(R.id.logOut).getVisibility() == View.GONE);
        assertFalse(MyApplication.getMyApplication().isLogin());
        // The main screen stays resumed behind; login_out alone refills its tab.
        assertEquals("登录/注册", text(personal, R.id.name));
    }

    @Test
    public void logoutIsHiddenWhenLoggedOut() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.logOut).getVisibility());
    }

    @Test
    public void clearsTheCache() throws Exception {
        // The file is written before the screen is built, because the size shown is read during
        // setup; 5000 bytes make the shown size start with 5.
        File cache = new File(FileUtils.getCacheDir(MyApplication.getMyApplication(), true), "page.tmp");
        Files.write(cache.toPath(), new byte[5000]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(text(settings.getWindow().getDecorView(), R.id.cache_size), text(settings.getWindow().getDecorView(), R.id.cache_size).startsWith("5"));

        click(settings, R.id.clear_cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认清除缓存", text(dialog.getWindow().getDecorView(), R.id.msg));
        // Here the dialog's btn_negative is the button that goes on with the clearing, and the
        // test expects the file to be gone right after it.
        dialog.findViewById(R.id.btn_negative).performClick();
        assertFalse(cache.exists());
        // The size text is updated at once after clearing, so no wait is needed before checking it
        // starts with 0.
        assertTrue(text(settings.getWindow().getDecorView(), R.id.cache_size).startsWith("0"));
    }

    @Test
    public void theAutoDownloadSwitchIsStored() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch auto = settings.findViewById(R.id.download_switch);
        assertTrue(auto.isChecked());
        auto.performClick();
        // One click turns the switch off and stores false under "automateDownLoad"; the read uses
        // true as its default, so a missing key would still count as on.
        assertEquals(false, PreferenceUtils.get("automateDownLoad", true));
        // A second, newly built settings screen reads the stored value, so its switch comes up
        // unchecked.
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get().<Switch>findViewById(R.id.download_switch).isChecked());
    }

    @Test
    public void theUpdateCheckTellsTheAppIsNewest() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.version_update);
        // The update check answers asynchronously, so the test waits until a dialog exists and is
        // showing before reading its message.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已经是最新版本", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.msg));
    }

    @Test
    public void opensTheAgreementsFeedbackAndAbout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both agreement rows start WebUrlActivity and differ only in the title extra they pass.
        click(settings, R.id.user);
        Intent user = next();
        assertEquals(WebUrlActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("title"));
        click(settings, R.id.privacy);
        assertEquals("隐私政策", next().getStringExtra("title"));
        click(settings, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        click(settings, R.id.about);
        Intent about = next();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // The about screen is built from the intent the settings row started and shows the version
        // in its version field.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号：2.8.1", text(screen.getWindow().getDecorView(), R.id.version));
    }
}
