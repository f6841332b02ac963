package com.gensee;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.content.Intent;

import com.gensee.util.GenseeParameterUtils;
import com.ralvario.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchGenseeTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            root.performClick();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (click(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void publicLive() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GenseeParameterUtils.playPublicLiveGensee(RuntimeEnvironment.getApplication(), 4101, 4101, "10031006", "公开课：案例分析答题技巧");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GenseeLiveActivity a = Robolectric.buildActivity(GenseeLiveActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("dialog1: " + AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "使用");
        for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog2: " + AppTestSupport.texts(d.getWindow().getDecorView(), new StringBuilder()));
        click(d.getWindow().getDecorView(), "流量播放");
        for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("screen: " + AppTestSupport.texts(a.getWindow().getDecorView(), new StringBuilder()));
        System.out.println("toasts: " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
    }
}
