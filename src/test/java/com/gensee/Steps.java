package com.gensee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.base.MyApplication;
import com.ralvario.base.greendao.helper.OfflineCurriculumInfoHelper;
import com.ralvario.base.greendao.helper.TorlevoDownInfoHelper;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.GsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does in the tests of the live classes, the player and the downloads: log in, tap a text, answer a
 * dialog, follow the screen the app opens, let time pass.
 */
public final class Steps {

    private Steps() {
    }

    /** The demo account logged in as LoginActivity joins it: the token, then the user stored with it. */
    public static void login() {
        MyApplication app = MyApplication.getMyApplication();
        RetrofitService service = RetrofitService.getInstance();
        String[] stored = new String[1];
        service.getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String token) {
                service.loadUserInfo(token, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser user) {
                        app.setUser(user, token);
                        stored[0] = token;
                    }
                });
            }
        });
        // A user of an earlier test may still be held; this login's token ends that session.
        AppTestSupport.waitFor(() -> stored[0] != null && app.isLogin() && stored[0].equals(app.getUser_2().getData()));
    }

    /** No user signed in (a user of an earlier test may still be held). */
    public static void guest() {
        MyApplication.getMyApplication().clearUser();
    }

    /** The exam subject chosen, as the subject dialog saves it. */
    public static void subject(String code, String name) {
        ExamCodeUtils.saveExamCode(GsonUtils.fromJsonToClass("{\"code\": \"" + code + "\", \"name\": \"" + name + "\"}", ExamSubjectBean.class));
    }

    /** No video downloads kept on the device (the database of an earlier test may still be open). */
    public static void noDownloads() {
        TorlevoDownInfoHelper.getInstance().deleteAll();
        OfflineCurriculumInfoHelper.getInstance().deleteAll();
    }

    /** The texts shown below the view. */
    public static String texts(View view) {
        return AppTestSupport.texts(view, new StringBuilder()).toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view whose text is exactly this, or null. */
    public static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view with this text is shown below the root, then taps it (or the row holding it). */
    public static void tap(View root, String text) {
        AppTestSupport.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the topmost window showing this text (a dialog, a popup, a screen) has it, and taps it. */
    public static void tapOnScreen(String text) {
        AppTestSupport.waitFor(() -> onScreen(text) != null);
        tap(onScreen(text), text);
    }

    /** The topmost window's root that shows this text, or null. */
    public static View onScreen(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (find(windows.get(i), text) != null) {
                return windows.get(i);
            }
        }
        return null;
    }

    /** The screens a test opened, closed again by {@link #closeAll()}. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens the screen as the system would. */
    public static <T extends Activity> ActivityController<T> openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return openScreen(type, intent).get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Closes the screens the test opened, so that they leave the event bus, which outlives the test (their
     * subscriptions would otherwise answer the events of later tests).
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            Activity activity = OPENED.get(i).get();
            if (!activity.isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Waits for the next screen the app starts, and starts it as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextScreen(type).get();
    }

    /** The same, keeping the screen's lifecycle in the test's hands. */
    public static <T extends Activity> ActivityController<T> nextScreen(Class<T> type) {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return openScreen(type, next[0]);
    }

    /** Lets this much time pass on the main looper (timers, players' clocks). */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The device moves to Wi-Fi (true) or mobile data (false); the system tells the app's receivers. */
    public static void network(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The write permission granted, as a user does on the system's prompt. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
