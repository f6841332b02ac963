package com.ralvario.curriculum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.base.MyApplication;
import com.ralvario.bean.OrderBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.network.RetrofitService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the curriculum tests: the demo account's login as LoginActivity joins it, and finding and clicking
 * shown views by their text.
 */
final class CurriculumTestSupport {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private CurriculumTestSupport() {
    }

    /** Starts the screen as the app does (created, started, resumed, visible). */
    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /**
     * Closes the screens a test opened and logs out: EventBus is one per JVM, and a screen left registered would
     * answer the events of the next test; the stored user outlives a test too.
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        logout();
    }

    /** Logs the demo account in (token, then user info, stored as LoginActivity stores them). */
    static void login() {
        final MyApplication app = MyApplication.getMyApplication();
        final RetrofitService service = RetrofitService.getInstance();
        // The stored user outlives a test; a new login ends the older token's session.
        app.clearUser();
        final boolean[] stored = new boolean[1];
        service.getLoginToken("13800000000", "123456", new RetrofitObserver<String>() {
            @Override
            public void onSucess(final String token) {
                service.loadUserInfo(token, new RetrofitObserver<StorageUser>() {
                    @Override
                    public void onSucess(StorageUser user) {
                        app.setUser(user, token);
                        stored[0] = true;
                    }
                });
            }
        });
        AppTestSupport.waitFor(() -> stored[0]);
    }

    /** No one logged in (the stored user outlives a test). */
    static void logout() {
        MyApplication.getMyApplication().clearUser();
    }

    /** The first shown TextView below root whose text equals text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a TextView with this text is shown below root, then clicks it or its first clickable parent. */
    static void click(View root, String text) {
        AppTestSupport.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestSupport.waitFor(() -> true);
    }

    /** The texts shown below root. */
    static String texts(View root) {
        return AppTestSupport.texts(root, new StringBuilder()).toString();
    }

    /** Waits for the next started activity and checks it is of the class. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return next[0];
    }

    /** The window of the last shown dialog of this type (other dialogs, a progress one, may show meanwhile). */
    static View dialog(Class<? extends Dialog> type) {
        return dialog(d -> type.isInstance(d));
    }

    /** The window of the last shown dialog that shows this text. */
    static View dialog(String text) {
        return dialog(d -> find(d.getWindow().getDecorView(), text) != null);
    }

    private static View dialog(Predicate<Dialog> wanted) {
        Dialog[] found = new Dialog[1];
        AppTestSupport.waitFor(() -> {
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && wanted.test(d)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0].getWindow().getDecorView();
    }

    /**
     * The caller's order with this trade number as the stand-in keeps it; the order is deleted afterwards, so that
     * later tests in the same JVM may order the course again.
     */
    static OrderBean takeOrder(String showTradeNo) {
        RetrofitService service = RetrofitService.getInstance();
        OrderBean[] order = new OrderBean[1];
        service.loadOrderDetailByOldTradeNo(showTradeNo, new RetrofitObserver<OrderBean>() {
            @Override
            public void onSucess(OrderBean data) {
                order[0] = data;
            }
        });
        AppTestSupport.waitFor(() -> order[0] != null);
        boolean[] deleted = new boolean[1];
        service.deleteOrder(order[0].getMainOrder().getId(), new RetrofitObserver<Object>() {
            @Override
            public void onSucess(Object data) {
                deleted[0] = true;
            }
        });
        AppTestSupport.waitFor(() -> deleted[0]);
        return order[0];
    }
}
