package com.ralvario.qesbank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.StorageUser;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the question-bank tests: the demo student logged in as LoginActivity does, a subject chosen as
 * the subject picker leaves it, the next started screen, texts and views found by text.
 */
final class QesBank {

    private QesBank() {
    }

    /**
     * Logs the demo account in (user 10001, a student of 10031006) and chooses the subject. The screen is in touch
     * mode, as after the user's first tap.
     */
    static void login(String subjectCode) {
        AppTestSupport.SERVER.port();
        freshEventBus();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        subject(subjectCode);
        MyApplication app = MyApplication.getMyApplication();
        // A user kept from an earlier test in this JVM holds a token the new login ends.
        app.clearUser();
        RetrofitService service = RetrofitService.getInstance();
        service.getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String token) {
                service.loadUserInfo(token, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser user) {
                        app.setUser(user, token);
                    }
                });
            }
        });
        AppTestSupport.waitFor(app::isLogin);
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed and stay subscribed to the app's event bus; a new
     * default bus keeps their answers and page events out of this test.
     */
    private static void freshEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void subject(String subjectCode) {
        Constant.PARENT_ID = 304;
        Constant.SUBJECT_CODE = subjectCode;
        Constant.SUBJECT_NAME = subjectCode.equals("10031006") ? "建设工程造价管理" : subjectCode;
    }

    /** Waits for the next screen the app starts and builds it the way the system would. */
    static <T extends Activity> T next(Class<T> type) {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Waits for the stand-in's answer as AppTestSupport.waitFor does, letting a frame's time pass on each look. */
    static void await(BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            later(16);
            return condition.getAsBoolean();
        });
    }

    /** Lets the main looper's clock run on, for the app's delayed steps (a page turn after a pick). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets a page turn run to its end: Robolectric draws no frames, and a pager's smooth scroll moves on only as the
     * screen is drawn.
     */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 12; i++) {
            decor.draw(new Canvas(bitmap));
            later(100);
        }
    }

    /** A swipe to the page at index (the question pages, or MainActivity's tabs), run to its end. */
    static void swipe(Activity activity, int pagerId, int index) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(index);
        settle(activity);
    }

    /** The answer card's 交卷 once the answers are up (it refuses while one is uploading), then 确认. */
    static void handIn(Activity practice) {
        press(practice.findViewById(R.id.pagination));
        await(() -> {
            View card = window("交卷");
            if (card != null) {
                click(card, "交卷");
            }
            return shows("是否确认交卷？");
        });
        tap("确认");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String texts(View view) {
        return AppTestSupport.texts(view, new StringBuilder()).toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The topmost window (screen, dialog or popup) showing a view with exactly this text, or null. */
    static View window(String text) {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        String[] names = g.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = g.getRootView(names[i]);
            if (root != null && find(root, text) != null) {
                return root;
            }
        }
        return null;
    }

    /** Whether a shown window has a text containing this. */
    static boolean shows(String part) {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View root = g.getRootView(name);
            if (root != null && texts(root).contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view with exactly this text in the topmost window showing it (a dialog's button, a popup's). */
    static void tap(String text) {
        View w = window(text);
        if (w == null) {
            throw new AssertionError("no window shows \"" + text + "\"");
        }
        click(w, text);
    }

    /** Clicks the shown view below root whose text is exactly this, or the row it sits in that takes the click. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        press(v);
    }

    /** A tap: the looper runs first, as between two real taps (ButterKnife's clicks ignore a second one before it). */
    static void press(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The page a pager shows now (its children are not kept in page order); the empty pager before it has one. */
    static View page(Activity activity, int pagerId) {
        ViewGroup pager = activity.findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return pager;
    }

    /** The view with this id in the nearest row around the view whose text contains row. */
    static View inRow(View root, String row, int id) {
        View v = findContaining(root, row);
        if (v == null) {
            throw new AssertionError("no view shows \"" + row + "\" in:\n" + texts(root));
        }
        while (v.findViewById(id) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Clicks the view showing button in the nearest row around the view showing row. */
    static void clickIn(View root, String row, String button) {
        View v = find(root, row);
        if (v == null) {
            throw new AssertionError("no view shows \"" + row + "\" in:\n" + texts(root));
        }
        while (find(v, button) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v, button);
    }

    /** The first shown TextView below view whose text contains part. */
    static View findContaining(View view, String part) {
        return first(view, t -> t.toString().contains(part));
    }

    /** The first shown TextView below view whose text is exactly text. */
    static View find(View view, String text) {
        return first(view, text::contentEquals);
    }

    private static View first(View view, Predicate<CharSequence> matches) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && matches.test(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
