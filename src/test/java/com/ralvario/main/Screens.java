package com.ralvario.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvario.AppTestSupport;
import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;
import com.ralvario.utils.ExamCodeUtils;
import com.ralvario.utils.GsonUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests of the start, main and home screens share: the subject state, reading and tapping what a screen
 * shows.
 */
public final class Screens {

    private Screens() {
    }

    /** As on a first start: no subject in memory or stored. */
    public static void noSubject() {
        ExamCodeUtils.clearExamCodeAll();
        Constant.SUBJECT_CODE = "";
        Constant.SUBJECT_NAME = "";
        Constant.SUBJECT_ID = 0;
        Constant.PARENT_ID = 0;
    }

    /** A subject of the stand-in's tree (10031006, 10031007 or 10211006) chosen at an earlier start. */
    public static void chooseSubject(String code) {
        noSubject();
        String json = code.equals("10031006")
                ? "{\"id\":311,\"parentId\":310,\"code\":\"10031006\",\"name\":\"建设工程造价管理\",\"grandParentCode\":\"1001\",\"children\":[]}"
                : code.equals("10031007")
                ? "{\"id\":312,\"parentId\":310,\"code\":\"10031007\",\"name\":\"建设工程计价\",\"grandParentCode\":\"1001\",\"children\":[]}"
                : "{\"id\":321,\"parentId\":320,\"code\":\"10211006\",\"name\":\"建设工程经济\",\"grandParentCode\":\"1001\",\"children\":[]}";
        ExamCodeUtils.saveExamCode(GsonUtils.fromJsonToClass(json, ExamSubjectBean.class));
    }

    /** The shown texts below the view, one a line. */
    public static String texts(View view) {
        return AppTestSupport.texts(view, new StringBuilder()).toString();
    }

    /** The shown TextView below root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the view under the finger that takes the tap. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        clicksOn();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click handlers ignore clicks until a task they post runs; a test that ended before it ran (each
     * test starts with an empty main looper) leaves them off for the tests after it.
     */
    private static void clicksOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (ToastUtil's have their own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).trim();
    }

    /** The last shown dialog of the type that is still showing, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        T last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                last = type.cast(dialog);
            }
        }
        return last;
    }

    /** The next screen the app started (skipping others), waiting for it. */
    public static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
