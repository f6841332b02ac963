/*
 * Drives OrderManagerActivity, whose tabs each hold an OrderManagerFragment told its state by an
 * "ordState" argument, with "" for all orders. The activity field is shared by the helpers within
 * one test. openTab builds the activity on first use, clicks a tab title and waits until a row
 * with the given trade number shows. list finds the recycler of the fragment for a state, and row
 * scans that recycler's laid-out children by order_id. Setting the field to null makes the next
 * openTab build a fresh screen that loads again, which is how cancelling is shown to persist.
 */
package com.ralvario.personal.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.IssueInvoiceActivity;
import com.ralvario.personal.activity.OrderManagerActivity;
import com.ralvario.personal.activity.OrderPayActivity;
import com.ralvario.personal.activity.ReceiverAddressActivity;
import com.ralvario.personal.fragment.OrderManagerFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (OrderManagerActivity, one OrderManagerFragment a state): the lists by state, cancelling an unpaid order,
 * paying one opens OrderPayActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrdersTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    /**
     * JUnit makes a new instance for each test, so this starts null in every test and openTab
     * fills it.
     */
    private OrderManagerActivity activity;

    /**
     * The fragment is matched by its "ordState" argument, not by tab position; when no attached
     * fragment has that state, an AssertionError names the state.
     */
    private RecyclerView list(String ordState) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderManagerFragment && ordState.equals(f.getArguments().getString("ordState"))) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no tab " + ordState);
    }

    /**
     * Only children currently laid out are scanned, so a row beyond the visible height is not
     * found; returns null when no shown row's order_id contains tradeNo.
     */
    private View row(String ordState, String tradeNo) {
        RecyclerView list = list(ordState);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.order_id)).getText().toString().contains(tradeNo)) {
                return row;
            }
        }
        return null;
    }

    /**
     * tradeNo must be an order expected on that tab, since waiting for its row is how the test
     * knows the tab has loaded.
     */
    private void openTab(String title, String ordState, String tradeNo) {
        if (activity == null) {
            activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        }
        PersonalTestSupport.clickTab(activity.findViewById(R.id.tablayout), title);
        AppTestSupport.waitFor(() -> row(ordState, tradeNo) != null);
    }

    @Test
    public void listsTheOrdersByState() {
        // The all-orders tab is the fragment whose ordState is "".
        openTab("全部订单", "", "DD202403010001");
        String all = PersonalTestSupport.texts(list(""));
        assertTrue(all, all.contains("DD202406010003") && all.contains("DD202402010004"));
        assertTrue(all, all.contains("已支付(未开票)") && all.contains("造价管理直播精品班"));

        openTab("待付款", "Paying", "DD202406010003");
        String paying = PersonalTestSupport.texts(list("Paying"));
        // An order listed under all orders is absent from the Paying tab, which shows the pay and
        // cancel buttons.
        assertFalse(paying, paying.contains("DD202403010001"));
        assertTrue(paying, paying.contains("立即支付") && paying.contains("取消订单"));

        openTab("已过期", "Invalid", "DD202402010004");
        // getItemCount counts every adapter item, shown or not: exactly one expired order.
        assertEquals(1, list("Invalid").getAdapter().getItemCount());
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        openTab("待付款", "Paying", "DD202406050006");
        PersonalTestSupport.click(row("Paying", "DD202406050006").findViewById(R.id.order_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation message is checked so the positive click goes to the cancel dialog.
        assertEquals("确定取消订单?", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        PersonalTestSupport.click(dialog.findViewById(R.id.btn_positive));
        AppTestSupport.waitFor(() -> row("Paying", "DD202406050006") == null);

        // Gone on the server too: a new screen no longer lists it.
        activity = null;
        // The wait uses an order that remains, so it ends once the new list has loaded; the
        // cancelled one is checked afterwards.
        openTab("待付款", "Paying", "DD202406010003");
        assertNull(row("Paying", "DD202406050006"));
    }

    @Test
    public void payingAnUnpaidOrderOpensTheOrderPayScreen() {
        openTab("待付款", "Paying", "DD202406010003");
        PersonalTestSupport.click(row("Paying", "DD202406010003").findViewById(R.id.order_buy));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        // The order is handed over in the showTradeNo extra, the same key OrderPayActivity is
        // opened with in the pay tests.
        assertEquals("DD202406010003", next.getStringExtra("showTradeNo"));
    }

    @Test
    public void invoiceForAPaidOrderIsStored() {
        openTab("已付款", "Payed", "DD202405200007");
        View row = row("Payed", "DD202405200007");
        TextView status = row.findViewById(R.id.order_status);
        assertEquals("已支付(未开票)", status.getText().toString());
        // Clicking the status text of a paid, uninvoiced order opens IssueInvoiceActivity.
        PersonalTestSupport.click(status);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IssueInvoiceActivity.class.getName(), next.getComponent().getClassName());

        IssueInvoiceActivity invoice = Robolectric.buildActivity(IssueInvoiceActivity.class, next).setup().get();
        assertEquals("299.00 元", ((TextView) invoice.findViewById(R.id.money)).getText().toString());
        // type_rb2, then the paper ordinary VAT invoice from the type popup, shows the tax number
        // field and hides the bank fields.
        PersonalTestSupport.click(invoice.findViewById(R.id.type_rb2));
        PersonalTestSupport.click(invoice.findViewById(R.id.type));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PersonalTestSupport.click(PersonalTestSupport.find(pop, "增值税普通发票-纸质发票"));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.identifyNumber_ll).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.bank_ll).getVisibility());
        ((EditText) invoice.findViewById(R.id.title)).setText("某某工程咨询有限公司");
        PersonalTestSupport.allowToast();
        PersonalTestSupport.click(invoice.findViewById(R.id.submit));
        // With a title but no tax number, submit is refused with this toast.
        assertEquals("请输入纳税人识别号", PersonalTestSupport.toast());
        ((EditText) invoice.findViewById(R.id.identifyNumber)).setText("91110000MA00000000");
        PersonalTestSupport.click(invoice.findViewById(R.id.submit));

        // Stored: the address screen follows, and the order list, told by bill_success, shows the order invoiced.
        Intent[] after = new Intent[1];
        // The address screen starts only after the invoice is stored, so the queue is polled until
        // it appears.
        AppTestSupport.waitFor(() -> (after[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ReceiverAddressActivity.class.getName(), after[0].getComponent().getClassName());
        // The row in the list that is still open is polled until its status text changes, with no
        // rebuild of the activity.
        AppTestSupport.waitFor(() -> "已支付(已开票)".equals(((TextView) row("Payed", "DD202405200007").findViewById(R.id.order_status)).getText().toString()));
    }
}
