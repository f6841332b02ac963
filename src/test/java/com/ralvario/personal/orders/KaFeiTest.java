/*
 * Covers the coffee instalment flow. Choosing that pay way on OrderPayActivity and pressing buy
 * starts KaFeiActivity, which shows an organisation code, a total and the instalment limits.
 * Submitting there first checks the form, and a filled form ends in a failure toast with no
 * pay_status=true event. A second test opens KaFeiActivity by orderId alone and follows the
 * paid-amount link into KaFeiDetailedActivity's list of payments. nextStarted polls the queue of
 * started activities instead of reading it once, so it also catches a screen started some time
 * after the click.
 */
package com.ralvario.personal.orders;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.KaFeiActivity;
import com.ralvario.personal.activity.KaFeiDetailedActivity;
import com.ralvario.personal.activity.OrderPayActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coffee instalment (咖啡易融): offered on the pay screen where canCoffeePay says so, KaFeiActivity's totals and
 * verification (which, like every payment in the stand-in, never succeeds), and KaFeiDetailedActivity's payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class KaFeiTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /**
     * Each poll takes one entry off the queue, so any Intent is returned once; the array hands it
     * out of the lambda.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Invokes the first ClickableSpan directly with the view, as a tap on the link would; the text
     * must be a Spanned holding at least one span, or the cast or the index fails.
     */
    private static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    /**
     * jigou being filled marks the screen's data as loaded, so callers read the other fields only
     * after it.
     */
    private static KaFeiActivity kafei(Intent intent) {
        KaFeiActivity activity = Robolectric.buildActivity(KaFeiActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> ((TextView) activity.findViewById(R.id.jigou)).getText().length() > 0);
        return activity;
    }

    @Test
    public void coffeeInstalmentIsVerifiedButNeverPaid() {
        // The pay screen is opened by trade number; the coffee row appears only once the pay ways
        // have loaded, hence the wait.
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("showTradeNo", "DD202406030005")).setup().get();
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(pay.findViewById(R.id.payRecycler), "咖啡易融支付") != null);
        PersonalTestSupport.click(PersonalTestSupport.row(pay.findViewById(R.id.payRecycler), "咖啡易融支付"));
        PersonalTestSupport.click(pay.findViewById(R.id.order_buy));
        Intent next = nextStarted();
        assertEquals(KaFeiActivity.class.getName(), next.getComponent().getClassName());

        KaFeiActivity activity = kafei(next);
        assertEquals("机构代码：KF240603505", ((TextView) activity.findViewById(R.id.jigou)).getText().toString());
        assertEquals("2280.00", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        assertEquals("本订单支持最高分期金额380.00元，最高分期6。", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
        // Only "图文说明>>" is the link to the instructions.
        Spanned explain = (Spanned) ((TextView) activity.findViewById(R.id.explain)).getText();
        // The text from the span's start to the end must be exactly "图文说明>>", so the link starts
        // there and covers none of the text before it.
        assertEquals("图文说明>>", explain.subSequence(explain.getSpanStart(explain.getSpans(0, explain.length(), ClickableSpan.class)[0]), explain.length()).toString());

        // Events collects what it sees between start and stop, and is later searched for
        // pay_status=true.
        PersonalTestSupport.Events events = new PersonalTestSupport.Events();
        events.start();
        // allowToast is called before each click whose toast the test then reads.
        PersonalTestSupport.allowToast();
        PersonalTestSupport.click(activity.findViewById(R.id.submit));
        // With every field empty, the real name is the first one asked for.
        assertEquals("请填写真实姓名", PersonalTestSupport.toast());
        ((EditText) activity.findViewById(R.id.realname)).setText("演示学员");
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.yanzhengma)).setText("123456");
        ((EditText) activity.findViewById(R.id.day)).setText("6");
        PersonalTestSupport.allowToast();
        PersonalTestSupport.click(activity.findViewById(R.id.submit));
        // With all four fields filled, the failure toast comes later than the click, so the test
        // waits for it rather than reading it at once.
        AppTestSupport.waitFor(() -> "咖啡易融支付失败".equals(PersonalTestSupport.toast()));
        events.stop();
        assertFalse(events.seen.toString(), events.seen.contains("pay_status=true"));
        // A failed payment leaves KaFeiActivity open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void detailsListThePaymentsMade() {
        // Only an orderId is passed here, 508, with no trade number.
        KaFeiActivity activity = kafei(new Intent().putExtra("orderId", 508));
        // yifu shows 1000.00, the same sum as the one payment listed in the details.
        assertEquals("1000.00", ((TextView) activity.findViewById(R.id.yifu)).getText().toString());
        clickLink(activity.findViewById(R.id.yifu2));
        Intent next = nextStarted();
        assertEquals(KaFeiDetailedActivity.class.getName(), next.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(KaFeiDetailedActivity.class, next).setup().get();
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(details.findViewById(R.id.recycler), "支付方：咖啡易融") != null);
        // The texts of the whole content view are joined into one string, so the header sum and
        // the row fields are checked together.
        String shown = PersonalTestSupport.texts(details.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("￥1000.00") && shown.contains("支付金额：1000.00元") && shown.contains("2024-05-29 10:02:00"));
    }
}
