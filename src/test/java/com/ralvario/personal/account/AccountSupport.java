package com.ralvario.personal.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.ralvario.AppTestSupport;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.StorageUser;
import com.ralvario.constant.Constant;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.utils.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the account tests: fresh accounts (so the demo account keeps its phone, password and profile), typing,
 * and the toasts the screens answer with.
 */
public final class AccountSupport {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private AccountSupport() {
    }

    /** A phone number no account has yet. */
    static String freshPhone() {
        return String.format("1370%07d", NEXT.incrementAndGet() % 10000000);
    }

    /**
     * What earlier tests leave behind, undone: the stored user (logged out), the chosen subject (none: no agreement
     * prompt and no mock notice on resume), and ButterKnife's click gate (closed by a click whose reopening, posted
     * to the main looper, was dropped when that test ended).
     */
    static void cleanStart() {
        MyApplication.getMyApplication().clearUser();
        Constant.SUBJECT_CODE = "";
        Constant.SUBJECT_NAME = "";
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The demo account logs in on another device: the stand-in ends the session this one holds. */
    public static void loginElsewhere() {
        boolean[] elsewhere = new boolean[1];
        RetrofitService.getInstance().getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(String token) {
                elsewhere[0] = true;
            }
        });
        AppTestSupport.waitFor(() -> elsewhere[0]);
    }

    /** Registers a fresh account (password 123456) and logs it in as RegisterActivity does; returns its phone. */
    public static String registerAndLogin() {
        String phone = freshPhone();
        String pkey = String.valueOf(System.nanoTime());
        RetrofitService service = RetrofitService.getInstance();
        MyApplication app = MyApplication.getMyApplication();
        service.getPhoneRegCode(phone, pkey, new RetrofitObserver<Object>() {
            @Override
            public void onSucess(Object o) {
                service.getRegister(phone, "123456", AppTestSupport.SERVER.smsCode(phone), pkey, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser registered) {
                        service.loadUserInfo(registered.getData(), new RetrofitObserver<StorageUser>() {
                            @Override
                            public void onSucess(StorageUser user) {
                                app.setUser(user, registered.getData());
                            }
                        });
                    }
                });
            }
        });
        AppTestSupport.waitFor(() -> app.isLogin() && phone.equals(app.getUser_2().getPhone()));
        return phone;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click a frame). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a shown text below root contains text, then clicks it (or its first clickable parent). */
    static void clickText(View root, String text) {
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(root, text) != null);
        View view = PersonalTestSupport.find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last, once it shows. */
    static View popup() {
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown dialog whose texts contain text, once it shows. */
    static Dialog dialog(String text) {
        return dialog(null, text);
    }

    /**
     * The same, of one screen (screens of earlier tests stay on the event bus and show their own dialogs on a
     * broadcast).
     */
    static Dialog dialog(Activity owner, String text) {
        Dialog[] found = new Dialog[1];
        AppTestSupport.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context context = d.getContext();
                while (owner != null && context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (d.isShowing() && (owner == null || context == owner)
                        && PersonalTestSupport.texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Drags a wheel up by whole rows, slowly, and lets it settle. */
    static void roll(View wheel, int rows) {
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
        wheel.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in keeps of a collection (data/<collection>.json and everything written since). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> records(String collection) {
        try {
            Field store = BackendServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object data = store.get(AppTestSupport.SERVER);
            Method records = data.getClass().getDeclaredMethod("records", String.class);
            records.setAccessible(true);
            return (List<JsonObject>) records.invoke(data, collection);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the next toast show (ToastUtil drops toasts within 1.5 s of the last, and the test clock stands still). */
    static void expectToast() {
        try {
            Field last = ToastUtil.class.getDeclaredField("LastToastMillisecondTime");
            last.setAccessible(true);
            last.setLong(null, -10000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowToast.reset();
    }

    /** Waits for a toast after expectToast() and returns its text. */
    static String toast() {
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
