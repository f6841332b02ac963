/*
 * Tests app start: MyApplication's init work, the splash leading on to the main screen, the update
 * check and the network-change reports. HostJobs is installed as a shadow, cleared after each
 * test, and its run() is called wherever a test needs queued work to happen. version returns the
 * server's update record; newVersion edits it in place and keeps a copy from before the first edit
 * in original, which clear() copies back after each test. startMain builds the main screen and
 * waits for the first tab's data, which loads after the update check. The network test registers a
 * Reports subscriber and drives connectivity broadcasts through network().
 */
package com.ralvario.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.base.dialog.UpdateDialog;
import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.base.greendao.helper.StorageUserHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.bean.TorlevoDownloadInfo;
import com.ralvario.personal.account.AccountSupport;
import com.ralvario.constant.Constant;
import com.ralvario.home.ShiPinHomeFragment;
import com.ralvario.home.activity.WelcomeActivity;
import com.ralvario.personal.activity.MyDownloadActivity;
import com.tencent.smtt.sdk.QbSdk;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: MyApplication's init work (InitIntentService), the splash routing on to the main screen, the update
 * check at start with its download and install, and the network-change reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobs.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        // Called only for its effect on the shared server before any test sends a request.
        AppTestSupport.SERVER.port();
    }

    /** The stand-in's version record as its data file has it (the app is up to date). */
    private static JsonObject original;

    @After
    public void clear() throws Exception {
        // Clears any queued jobs, so the next test starts with none.
        HostJobs.clear();
        if (original != null) {
            JsonObject version = version();
            for (String field : original.keySet()) {
                // JsonObject.add replaces each field on the same record object, so later update
                // checks see the restored values.
                version.add(field, original.get(field));
            }
        }
    }

    /** The stand-in reports version 282 (the app is 281), forced with update "Y". */
    private static void newVersion(String update) throws Exception {
        JsonObject version = version();
        // Only the first edit is copied, so a second call in the same test, "N" and then "Y", does
        // not save an already edited record as the original.
        if (original == null) {
            original = version.deepCopy();
        }
        // 282 is above the app's version, so the check offers an update, and the download is later
        // found under getDownLoadPathApk(282).
        version.addProperty("version", 282);
        version.addProperty("update", update);
        version.addProperty("downloadUrl", "https://mapi.edu-portal.example/files/app/app-282.apk");
    }

    /** The stand-in's answer to the update check (version record 125), changed for one test. */
    static JsonObject version() {
        // The tests edit this object in place and expect the next update check to answer with it.
        return AccountSupport.records("versions").get(0);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The main screen started, with the first tab's data shown (its loads go out after the update check). */
    private static MainTypeActivity startMain() {
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        // Same pager tag scheme as HomeTabsTest.page, written out here because this test is in
        // another package.
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":0");
        AppTestSupport.waitFor(() -> Screens.texts(first.getView()).contains("王建国"));
        return main;
    }

    @Test
    public void splashRoutesToTheMainScreenWithItsTabsAndTheFirstTabsData() {
        // No subject is chosen, so the splash starts from a fresh state.
        Screens.noSubject();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the started intent, and the wait ends when the
        // splash has started something.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainTypeActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the splash's intent, so the main screen gets whatever extras the splash
        // passed.
        MainTypeActivity main = Robolectric.buildActivity(MainTypeActivity.class, next[0]).setup().get();
        assertEquals("首页\n视频\n题库\n我的\n", Screens.texts(main.findViewById(R.id.tablayout)));
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.m_pager + ":0");
        assertTrue(first instanceof ShiPinHomeFragment);
        AppTestSupport.waitFor(() -> Screens.texts(first.getView()).contains("王建国"));
        String shown = Screens.texts(first.getView());
        assertTrue(shown, shown.contains("造价管理历年真题解析") && shown.contains("造价管理考前冲刺串讲"));
    }

    @Test
    public void initRestoresTheSavedUserSetsUpPushAndTheWebCoreAndResumesDownloads() throws Exception {
        MyApplication app = MyApplication.getMyApplication();
        // As a former run left it: a user and an unfinished video download stored, on WIFI.
        app.clearUser();
        // A stored user row is the only login state, because clearUser ran just before.
        StorageUser saved = new StorageUser();
        saved.setId(10001);
        saved.setNickName("演示学员");
        saved.setData("token-1");
        GreenDaoManager.getInstance().getDaoSession().getStorageUserDao().insert(saved);
        // Deleting first makes the pending download the only row, which loadAll().get(0) reads
        // later.
        TorlevoDownInfoHelper.getInstance().deleteAll();
        TorlevoDownloadInfo pending = new TorlevoDownloadInfo();
        pending.setVid("v3001");
        TorlevoDownInfoHelper.getInstance().insert(pending);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Not logged in before the init work runs, so the login afterwards can only come from
        // restoring the stored row.
        assertFalse(StorageUserHelper.getInstance().isUserLogin());

        // The first run carries out the init work that MyApplication queued.
        HostJobs.run();

        assertTrue(StorageUserHelper.getInstance().isUserLogin());
        assertEquals(10001, app.getUser_2().getId());
        assertEquals("UMENG_APPKEY_PLACEHOLDER", Constant.UM_KEY);
        assertEquals("xisai", Constant.UM_CHANNEL);
        // The web core is set to use the system WebView.
        assertTrue(QbSdk.getIsSysWebViewForcedByOuter());
        // The init work queued the download work.
        HostJobs.run();
        // Progress reaching 100 shows the resumed download finished on the WIFI connection set
        // above.
        AppTestSupport.waitFor(() -> TorlevoDownInfoHelper.getInstance().loadAll().get(0).getProgress() == 100);
    }

    @Test
    public void anOptionalUpdateAtStartDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        Screens.chooseSubject("10031006");
        newVersion("N");
        // The record of the day's skipped update is cleared, so the dialog is shown.
        MyApplication.getMyApplication().clearUpdateData();
        startMain();
        AppTestSupport.waitFor(() -> Screens.shown(UpdateDialog.class) != null);
        UpdateDialog dialog = Screens.shown(UpdateDialog.class);
        assertEquals("有新版本更新，请更新", text(dialog, R.id.msg));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_negative).getVisibility());

        dialog.findViewById(R.id.btn_positive).performClick();
        // The download runs as queued work, so the test runs it after the tap.
        HostJobs.run();
        Intent[] install = new Intent[1];
        AppTestSupport.waitFor(() -> {
            // Started screens are drained one by one, and only the ACTION_VIEW one, the installer,
            // is kept.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(dialog.getDownLoadPathApk(282));
        // The downloaded file matches the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/app/app-282.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals("下载完成，请安装", text(dialog, R.id.msg));
        assertEquals("100%", text(dialog, R.id.progress_tv));
    }

    @Test
    public void anOptionalUpdateShowsOnceADayAtStartAForcedOneAlwaysWithoutSkipping() throws Exception {
        Screens.chooseSubject("10031006");
        newVersion("N");
        MyApplication.getMyApplication().clearUpdateData();
        startMain();
        AppTestSupport.waitFor(() -> Screens.shown(UpdateDialog.class) != null);
        Screens.shown(UpdateDialog.class).findViewById(R.id.btn_negative).performClick();
        // Skipping dismisses the dialog at once.
        assertNull(Screens.shown(UpdateDialog.class));

        // startMain waits until after the update check, so no dialog on the second start means the
        // skip holds for the day.
        startMain();
        assertNull(Screens.shown(UpdateDialog.class));

        newVersion("Y");
        // A forced update ignores the day's skip.
        startMain();
        AppTestSupport.waitFor(() -> Screens.shown(UpdateDialog.class) != null);
        UpdateDialog forced = Screens.shown(UpdateDialog.class);
        assertEquals("有重大更新，请更新", text(forced, R.id.msg));
        // No skip button, and the dialog cannot be cancelled, so only updating remains.
        assertEquals(View.GONE, forced.findViewById(R.id.btn_negative).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    /**
     * Collects, in arrival order, the connection type each "NetWorkChange" event carries and
     * ignores every other tag.
     */
    public static class Reports {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(EvenBusBean bean) {
            if (bean.isTag("NetWorkChange")) {
                types.add((String) bean.getData());
            }
        }
    }

    @Test
    public void aScreenWithTheNetworkReceiverReportsEachConnectionTypeAndALastingDrop() {
        // This screen registers the network receiver whose reports are checked below.
        Robolectric.buildActivity(MyDownloadActivity.class).setup();
        Reports reports = new Reports();
        EventBus.getDefault().register(reports);
        try {
            network(ConnectivityManager.TYPE_WIFI);
            network(ConnectivityManager.TYPE_MOBILE);
            assertEquals(Arrays.asList("WIFI", "MOBILE"), reports.types);

            network(-1);
            // A drop is not reported at once, so the list still holds two entries.
            assertEquals(2, reports.types.size());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After a second with no network, the drop is reported as "未连接".
            assertEquals("未连接", reports.types.get(2));

            // A drop shorter than a second is not reported.
            network(-1);
            network(ConnectivityManager.TYPE_WIFI);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The short drop added nothing; only the reconnection's "WIFI" followed.
            assertEquals(Arrays.asList("WIFI", "MOBILE", "未连接", "WIFI"), reports.types);
        } finally {
            EventBus.getDefault().unregister(reports);
        }
    }

    /** The active network becomes the type (-1: none) and the system broadcasts the change. */
    private static void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, which stands for no connection.
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to the receiver before the caller checks the reports.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
