/*
 * Tests the banner links, the web page screen and the group dialog shown after a purchase, with
 * Robolectric and the shared test server. tapBanner finds a banner page by the link in its
 * BannerBean, swiping up to four times. The first test uses it on both main screens and checks
 * which screen each link starts. The second builds the web screen from an intent and calls the
 * object registered under "app" directly. The third saves an address after a purchase, then
 * copies, joins and confirms in the dialog that follows.
 */
package com.ralvario.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.BaseWebView;
import com.ralvario.base.MyApplication;
import com.ralvario.base.activity.WebUrlActivity;
import com.ralvario.base.dialog.TitleDialog;
import com.ralvario.bean.BannerBean;
import com.ralvario.curriculum.activity.VideoDetailsActivity;
import com.ralvario.home.activity.PublicClassActivity;
import com.ralvario.main.MainActivity;
import com.ralvario.main.MainTypeActivity;
import com.ralvario.main.Screens;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.LoginActivity;
import com.ralvario.personal.activity.PayAddressActivity;
import com.ralvario.utils.JsInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.ralvario.home.HomeTabsTest.page;
import static com.ralvario.main.Screens.tap;
import static com.ralvario.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banner links (a web page, an app screen), the web page screen with the page's "app" bridge, and the QQ group
 * dialog after a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerWebAndQQTest {

    @BeforeClass
    public static void backend() {
        // Called only for its effect on the shared server; the returned port is not used.
        AppTestSupport.SERVER.port();
    }

    /** Taps the banner page with the link, swiping on until it shows. */
    static void tapBanner(View page, String link) {
        RecyclerView banner = page.findViewById(R.id.banner);
        // Without this wait the banner may have no children yet, the inner loop would find
        // nothing, and every swipe would be spent before any page was laid out.
        AppTestSupport.waitFor(() -> banner.getChildCount() > 0);
        for (int swipe = 0; swipe < 4; swipe++) {
            for (int i = 0; i < banner.getChildCount(); i++) {
                View item = banner.getChildAt(i);
                // Each banner child carries its BannerBean as the view tag; calling equals on the
                // wanted link means a bean with a null link simply does not match.
                if (link.equals(((BannerBean) item.getTag()).getLinkUrl())) {
                    item.performClick();
                    // Idling runs the click's posted work, so the started screen is recorded
                    // before the caller checks it.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            // Moves one page past the first visible one, for example from position 0 to 1, so a
            // link further along comes into view on the next pass.
            banner.scrollToPosition(((LinearLayoutManager) banner.getLayoutManager()).findFirstVisibleItemPosition() + 1);
            // The 100 ms lets the scroll settle and the new page be laid out before the children
            // are read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Reached when four swipes past the first visible page never showed the link.
        throw new AssertionError("no banner " + link);
    }

    @Test
    public void bannerLinksOpenTheWebPageOrTheAppScreenTheyName() {
        // The subject is chosen before the screen is built, because the home page loads its
        // banners and lists for that subject.
        Screens.chooseSubject("10031006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, 0).getView();
        tapBanner(home, "gongkaike");
        Screens.started(PublicClassActivity.class);
        // The same home view is reused; Robolectric only records the first started screen, so the
        // banner is still there to tap.
        tapBanner(home, "https://m.learning-site.example/activity/618.html");
        Intent web = Screens.started(WebUrlActivity.class);
        assertEquals("https://m.learning-site.example/activity/618.html", web.getStringExtra("url"));

        // MainTypeActivity's home has its own banner set, and for the "shipin:" link the number
        // after the colon arrives as the int extra "id".
        MainTypeActivity typed = Robolectric.buildActivity(MainTypeActivity.class).setup().get();
        tapBanner(page(typed, 0).getView(), "shipin:2001");
        assertEquals(2001, Screens.started(VideoDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void theWebPageScreenLoadsThePageAndGivesItTheAppBridge() throws Exception {
        // Logged out, so that the page's login call has to lead to the login screen.
        MyApplication.getMyApplication().clearUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("title", "618学习季").putExtra("url", "https://m.learning-site.example/activity/618.html");
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        BaseWebView page = web.findViewById(R.id.webView);
        assertEquals("https://m.learning-site.example/activity/618.html", page.getUrl());
        assertTrue(texts(web.findViewById(R.id.basetool)).contains("618学习季"));

        // The bridge is looked up on the Android WebView that BaseWebView wraps, under the name
        // "app" the page calls it by.
        Object bridge = shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("app");
        assertTrue(bridge instanceof JsInterface);
        // The page's login button calls app.appLogin().
        ((JsInterface) bridge).appLogin();
        Screens.started(LoginActivity.class);
    }

    @Test
    public void afterAPurchaseTheQQGroupDialogJoinsCopiesAndClosesOnceTheServerConfirms() {
        // The purchase flow needs a logged-in user before the address screen loads its data.
        PersonalTestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayAddressActivity.class).putExtra("showTradeNo", "DD202403010001");
        PayAddressActivity address = Robolectric.buildActivity(PayAddressActivity.class, intent).setup().get();
        // The address is loaded from the server; the name appearing shows it arrived before
        // saving.
        AppTestSupport.waitFor(() -> texts(address.getWindow().getDecorView()).contains("张明"));
        tap(address.getWindow().getDecorView(), "保存");
        // The dialog comes after the save answer arrives, so it is waited for rather than checked
        // at once.
        AppTestSupport.waitFor(() -> Screens.shown(OrderEntryQQDialog.class) != null);
        OrderEntryQQDialog dialog = Screens.shown(OrderEntryQQDialog.class);
        View shown = dialog.getWindow().getDecorView();
        assertTrue(texts(shown), texts(shown).contains("学员QQ群号：612345601"));
        // Not cancelable, so only its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());

        tap(shown, "复制群号");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare group number, without the label text shown around it.
        assertEquals("612345601", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(shown, "一键加群");
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The join link opens the chat app through its scheme, and its URL-encoded query ends with
        // the group number.
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?")
                && qq.getDataString().endsWith("%26k%3Dqk612345601"));

        tap(shown, "已加群");
        // Tapping "已加群" does not close the dialog; it first asks in a TitleDialog.
        TitleDialog confirm = Screens.shown(TitleDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认已经加入学员qq群"));
        tap(confirm.getWindow().getDecorView(), "确定");
        // The dialog closes only after the server confirms, so the test waits instead of asserting
        // at once.
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        // Closing the dialog also finishes the address screen behind it.
        assertTrue(address.isFinishing());
    }
}
