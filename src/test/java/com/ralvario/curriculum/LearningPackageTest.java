/*
 * Tests the learning-package screen for a logged-in user. The screen loads a subject's package,
 * shows its prices and loads the description into a WebView. Another subject and package are then
 * picked in the popup. Buying starts OrderPayActivity, and the order behind its trade number is
 * fetched and deleted, then checked as unpaid. A subject with no packages shows a dialog whose
 * confirmation finishes the screen.
 */
package com.ralvario.curriculum;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.bean.OrderBean;
import com.ralvario.constant.Constant;
import com.ralvario.curriculum.activity.LearningPackageActivity;
import com.ralvario.personal.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ralvario.curriculum.CurriculumTestSupport.click;
import static com.ralvario.curriculum.CurriculumTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LearningPackageActivity: the packages of the subject, another subject picked in PopLearningSubject, the
 * description, and buying, which ends at an order the stand-in never pays.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningPackageTest {

    /**
     * Copied at construction and restored in close, because the global subject code outlives a
     * test.
     */
    private final String subject = Constant.SUBJECT_CODE;

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedIn() {
        CurriculumTestSupport.login();
        // Set after login, and matches the subjectCode extra the first test passes.
        Constant.SUBJECT_CODE = "10031006";
    }

    @After
    public void close() {
        CurriculumTestSupport.closeAll();
        Constant.SUBJECT_CODE = subject;
    }

    /**
     * Casts to TextView, so it fails for any other kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search for the first WebView at or below view. This is needed because
     * R.id.webView may be a container rather than the WebView itself.
     */
    private static WebView page(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = page(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void subjectPackagesArePickedAndBoughtToAnUnpaidOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningPackageActivity.class).putExtra("subjectCode", "10031006");
        View root = CurriculumTestSupport.open(LearningPackageActivity.class, intent).getWindow().getDecorView();
        AppTestSupport.waitFor(() -> text(root, R.id.title).equals("造价管理全程学习包"));
        assertEquals("2580.00", text(root, R.id.discount));
        assertEquals("2980.00", text(root, R.id.original));
        WebView web = page(root.findViewById(R.id.webView));
        // The shadow records the last loadDataWithBaseURL call. It stays null until the
        // description has been loaded.
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>造价管理全程学习包</h3>"));

        // The popup offers the subjects of the family; another subject's package is chosen there.
        root.findViewById(R.id.subject).performClick();
        // The popup opened by the subject click is the latest PopupWindow the application has
        // seen.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Subject, then package, then 确定. Only after confirming do the screen's title and subject
        // name change.
        click(pop, "建设工程计价");
        click(pop, "工程计价全程学习包");
        click(pop, "确定");
        assertEquals("工程计价全程学习包", text(root, R.id.title));
        assertEquals("建设工程计价", text(root, R.id.subjectName));

        click(root, "立即购买");
        // The trade number of the new order arrives as the showTradeNo extra.
        String tradeNo = started(OrderPayActivity.class).getStringExtra("showTradeNo");
        // takeOrder also deletes the order, so later tests in the same JVM can buy this package
        // again.
        OrderBean order = CurriculumTestSupport.takeOrder(tradeNo);
        // The order is never paid, so it remains in the Paying status.
        assertEquals("Paying", order.getMainOrder().getStatus());
        assertEquals(6502, order.getOrderItemList().get(0).getTcId());
    }

    @Test
    public void subjectWithoutPackagesClosesTheScreen() {
        // Subject 1021 has no packages, which leads to the 暂无学习包 dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningPackageActivity.class).putExtra("subjectCode", "1021");
        LearningPackageActivity activity = CurriculumTestSupport.open(LearningPackageActivity.class, intent);
        click(CurriculumTestSupport.dialog("该科目下暂无学习包"), "确定");
        // Confirming the dialog leaves the activity finishing.
        assertTrue(activity.isFinishing());
    }
}
