/*
 * Opens OrderPayActivity by trade number, waits for its pay-way list, and checks what the buy
 * button does for Alipay, WeChat and Huabei. Whether a payment app is present is set by adding
 * package entries to Robolectric's package manager before the activity is built. A started pay
 * page is built as PayWebActivity. Its loaded HTML or URL is read from the WebView shadow, and its
 * JavaScript interface "app" is called directly in place of the page's buttons. The last test
 * builds PayAddressActivity itself and expects pay_status=true once save is pressed.
 */
package com.ralvario.personal.orders;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.OrderPayActivity;
import com.ralvario.personal.activity.PayAddressActivity;
import com.ralvario.personal.activity.PayWebActivity;
import com.ralvario.utils.JsInterface;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (OrderPayActivity): the order loaded by its trade number with its pay ways, WeChat, Alipay and
 * Huabei opening PayWebActivity with the stand-in's pay page, whose payOk finds the order still unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class OrderPayTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /**
     * Waiting until lastWay is in the pay list means the order and its pay ways have loaded before
     * the test reads or clicks anything.
     */
    private Activity open(String tradeNo, String lastWay) {
        Intent intent = new Intent().putExtra("showTradeNo", tradeNo);
        Activity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(activity.findViewById(R.id.payRecycler), lastWay) != null);
        return activity;
    }

    /**
     * Only packageName is set; tests call this before open, so the package is present when the buy
     * button is pressed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts the page that the pay request opened, and answers its payOk as the page's button would. */
    private PayWebActivity payPage(Intent intent) {
        // Fails at once when the started Intent is not for PayWebActivity, before any page is
        // built.
        assertEquals(PayWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
    }

    private static WebView web(Activity page) {
        // The layout's webView is the SDK wrapper; its getView result is cast to the Android
        // WebView so Robolectric's shadow can report what was loaded.
        return (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
    }

    /**
     * Polls and takes one Intent off the started-activity queue, waiting because the pay page may
     * start after the click returns.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void pickWay(Activity activity, String way) {
        PersonalTestSupport.click(PersonalTestSupport.row(activity.findViewById(R.id.payRecycler), way));
    }

    @Test
    public void showsTheOrderAndItsPayWays() {
        Activity activity = open("DD202406010003", "花呗支付");
        // The pay screen's toolbar title is "立即购买".
        assertEquals("立即购买", ((OrderPayActivity) activity).getBaseToolBar().getTitle());
        String shown = PersonalTestSupport.texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("DD202406010003") && shown.contains("19.90"));
        assertTrue(shown, shown.contains("《建设工程造价管理》冲刺模拟卷（一）") && shown.contains("微信支付") && shown.contains("支付宝支付"));
        // canCoffeePay is false for this order, so no coffee instalment.
        assertFalse(shown, shown.contains("咖啡易融"));

        // Alipay is preselected; without its app the payment does not start.
        PersonalTestSupport.allowToast();
        // No Alipay package was installed in this test, so the click is refused with a toast.
        PersonalTestSupport.click(activity.findViewById(R.id.order_buy));
        assertEquals("您的手机上未安装支付宝~", PersonalTestSupport.toast());
        // Nothing was started, so the app did not move on to the pay page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void alipayOpensThePayPageWhosePayOkFindsTheOrderUnpaid() {
        // Installing the Alipay package lets the preselected way pass its check for the app.
        install("com.eg.android.AlipayGphone");
        Activity activity = open("DD202406010003", "花呗支付");
        PersonalTestSupport.click(activity.findViewById(R.id.order_buy));
        PayWebActivity page = payPage(nextStarted());
        // Alipay's page is loaded as HTML data rather than as a URL, and must name the order and
        // contain the payOk element.
        String html = shadowOf(web(page)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("订单号：DD202406010003") && html.contains("id=\"payOk\""));

        PersonalTestSupport.Events paid = new PersonalTestSupport.Events();
        paid.start();
        PersonalTestSupport.allowToast();
        ((JsInterface) shadowOf(web(page)).getJavascriptInterface("app")).paySuccess("DD202406010003");
        // After paySuccess with the trade number, the "暂未支付" toast comes later than the call, so
        // the test waits for it.
        AppTestSupport.waitFor(() -> "暂未支付".equals(PersonalTestSupport.toast()));
        paid.stop();
        // The unpaid result keeps the page open, sends no pay_status=true and starts no further
        // screen.
        assertFalse(page.isFinishing());
        assertFalse(paid.seen.toString(), paid.seen.contains("pay_status=true"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wechatOpensTheStandInsPayPageAddress() {
        // WeChat needs its own package, com.tencent.mm, to be installed.
        install("com.tencent.mm");
        Activity activity = open("DD202406010003", "花呗支付");
        pickWay(activity, "微信支付");
        PersonalTestSupport.click(activity.findViewById(R.id.order_buy));
        PayWebActivity page = payPage(nextStarted());
        // Unlike Alipay's page, WeChat's loads a URL under the server's base address, with the
        // trade number as a query parameter.
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestSupport.SERVER.baseUrl()) && url.contains("tradeNo=DD202406010003"));
        // The load also sends a fixed Referer header.
        assertEquals("https://portal.example/", shadowOf(web(page)).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void huabeiOffersInstalmentsThenOpensThePayPage() {
        install("com.eg.android.AlipayGphone");
        Activity activity = open("DD202406010003", "花呗支付");
        pickWay(activity, "花呗支付");
        PersonalTestSupport.click(activity.findViewById(R.id.order_buy));
        // Huabei first shows a popup of instalment choices instead of starting a screen; the
        // popup, then its "12 期" entry, are waited for in turn.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(pop, "12 期") != null);
        // Choosing the "× 6 期" row and then pay carries six instalments into the page's HTML,
        // shown as "花呗分6期".
        PersonalTestSupport.click(PersonalTestSupport.row(pop, "× 6 期"));
        PersonalTestSupport.click(pop.findViewById(R.id.pay));
        PayWebActivity page = payPage(nextStarted());
        String html = shadowOf(web(page)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("花呗分6期"));
    }

    @Test
    public void payErrorClosesThePayPage() {
        install("com.eg.android.AlipayGphone");
        Activity activity = open("DD202406010003", "花呗支付");
        PersonalTestSupport.click(activity.findViewById(R.id.order_buy));
        PayWebActivity page = payPage(nextStarted());
        ((JsInterface) shadowOf(web(page)).getJavascriptInterface("app")).payError();
        // payError finishes only the pay page; the order screen underneath stays open.
        assertTrue(page.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addressPageAfterAPaidPackageConfirmsTheStoredAddress() {
        // JsInterface opens this page only when the server reports a package order paid, which the stand-in never
        // does; the test opens it itself, as that step would.
        PersonalTestSupport.Events events = new PersonalTestSupport.Events();
        // The address page is opened directly with the paid order's trade number.
        Activity page = Robolectric.buildActivity(PayAddressActivity.class, new Intent().putExtra("showTradeNo", "DD202405200007")).setup().get();
        // contact_name being filled marks the stored address as loaded.
        AppTestSupport.waitFor(() -> ((TextView) page.findViewById(R.id.contact_name)).getText().length() > 0);
        assertEquals("张明", ((TextView) page.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("北京市    朝阳区", ((TextView) page.findViewById(R.id.areaname)).getText().toString());
        assertEquals("建国路88号院3号楼1单元502室", ((TextView) page.findViewById(R.id.manual_areaname)).getText().toString());

        events.start();
        PersonalTestSupport.click(page.findViewById(R.id.save));
        // Save finishes the page; events are collected across that step, and this time
        // pay_status=true is expected.
        AppTestSupport.waitFor(page::isFinishing);
        events.stop();
        assertTrue(events.seen.toString(), events.seen.contains("pay_status=true"));
    }
}
