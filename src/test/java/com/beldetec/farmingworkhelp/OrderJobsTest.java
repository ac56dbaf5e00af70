/*
 * Drives the my-orders screen for a signed-in user through MeJobsTestBase helpers. Each tab's list
 * is read from the fragment the pager tagged for that page, then checked for order rows, their
 * buttons and the stored orderStatus. row builds row views straight from the adapter, so presses
 * on their buttons go through whatever listeners the adapter attached. confirm answers the dialog
 * that a cancel or refund raises. The third test plays the payment provider, using notifyServer to
 * post a notice over HTTP that changes an order's status behind the open screen.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderPayActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderRefundActivity;
import com.beldetec.farmingworkhelp.activity.me.MyOrderActivity;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import farmserver.Store;

/** My orders: five tabs of OrderListFragment by status; cancel; pay, refund and buy again open their screens. */
public class OrderJobsTest extends MeJobsTestBase {

    /** The order list on a tab of the orders screen (the pager tags each tab's fragment with its page). */
    private static ListView tabList(MyOrderActivity orders, int page) {
        // The fragment is looked up again on each call, so after the activity is recreated the
        // rebuilt fragment for that page is found.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView().findViewById(R.id.listView);
    }

    private static int rows(ListView list) {
        // Gives -1 until the first answer sets an adapter, so a wait for 0 rows cannot pass early.
        // One adapter entry is not an order, hence the minus one: an adapter count of 11 means 10
        // orders.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 1;
    }

    private static View row(ListView list, int position) {
        // A fresh view with no recycled view passed in, so it works whether or not the list has
        // laid out its children.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // The latest dialog must be an AlertDialog with a positive button, as the cancel and
        // refund prompts are.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String status(String orderId) {
        return Store.str(server.store.byId("orders", orderId), "orderStatus");
    }

    @Test
    public void ordersByStatusCancelAndPayRefundBuyAgainOpenTheirScreens() {
        MainActivity main = meTab("u1");
        tap(main, R.id.linearLayout_order_daifukuan);
        MyOrderActivity orders = nextActivity(main);
        // The 待付款 entry opens the pager on page 1. Tabs map to pages as all 0, to pay 1, to use 2,
        // done 3, cancelled 4.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        ListView toPay = tabList(orders, 1);
        waitUntil("orders to pay", () -> rows(toPay) == 1);
        View unpaid = row(toPay, 0);
        assertEquals("NJ202612160930000001", rowText(unpaid, R.id.textView_orderCode));
        assertEquals("待付款", rowText(unpaid, R.id.textView_orderStatus));
        assertEquals(View.GONE, unpaid.findViewById(R.id.textView_refund).getVisibility());

        // Pay only opens the pay screen for o1; the order stays unpaid, so the cancel below still
        // applies to it.
        press(unpaid.findViewById(R.id.textView_pay));
        OrderPayActivity pay = nextActivity(orders);
        assertEquals("o1", ((OrderIntent) pay.getIntent().getSerializableExtra("obj")).getId());

        // The row view built earlier still acts on the orders screen after the pay screen opened
        // over it.
        press(unpaid.findViewById(R.id.textView_cancel));
        assertTrue(screenText(orders).contains("确定要取消订单吗？"));
        confirm();
        // The cancelled order leaves the to-pay tab once the server has answered and the list
        // refreshes.
        waitUntil("cancelled", () -> rows(toPay) == 0);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", status("o1"));

        tap(orders, R.id.linearLayout_order_daishiyong);
        ListView toUse = tabList(orders, 2);
        waitUntil("orders to use", () -> rows(toUse) == 1);
        View paid = row(toUse, 0);
        assertEquals("待使用", rowText(paid, R.id.textView_orderStatus));
        assertEquals(View.GONE, paid.findViewById(R.id.textView_cancel).getVisibility());
        // Refund asks for confirmation first, and only after confirm does the refund screen open.
        press(paid.findViewById(R.id.textView_refund));
        confirm();
        OrderRefundActivity refund = nextActivity(orders);
        assertEquals("o2", ((OrderIntent) refund.getIntent().getSerializableExtra("obj")).getId());
        // Buy again opens the detail of the machine the order was for, m1.
        press(paid.findViewById(R.id.textView_buy));
        MachineDetailActivity machine = nextActivity(orders);
        assertEquals("m1", ((MachineIntent) machine.getIntent().getSerializableExtra("obj")).getId());

        tap(orders, R.id.linearLayout_order_yiquxiao);
        ListView cancelled = tabList(orders, 4);
        waitUntil("cancelled orders", () -> rows(cancelled) == 2);
        // The order cancelled above is listed first of the two cancelled orders, and cancelled
        // rows hide their button bar.
        assertEquals("NJ202612160930000001", rowText(row(cancelled, 0), R.id.textView_orderCode));
        assertEquals(View.GONE, row(cancelled, 0).findViewById(R.id.linearLayout_buttons).getVisibility());
        tap(orders, R.id.linearLayout_order_all);
        ListView all = tabList(orders, 0);
        waitUntil("all orders", () -> rows(all) == 5);
        tap(orders, R.id.linearLayout_order_yiwancheng);
        ListView done = tabList(orders, 3);
        waitUntil("done orders", () -> rows(done) == 1);
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.textView_buy).getVisibility());
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.textView_refund).getVisibility());

        // the phone turned on its side: each rebuilt tab keeps its status
        MyOrderActivity turned = recreated(orders);
        ListView doneAgain = tabList(turned, 3);
        waitUntil("done orders again", () -> rows(doneAgain) == 1);
        tap(turned, R.id.linearLayout_order_yiquxiao);
        ListView cancelledAgain = tabList(turned, 4);
        waitUntil("cancelled orders again", () -> rows(cancelledAgain) == 2);
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgain() {
        for (int i = 0; i < 8; i++) { // thirteen orders in all
            // Each copy keeps o5's fields, so all of them land on u1's all tab.
            server.store.insert("orders", server.store.byId("orders", "o5").deepCopy());
        }
        MainActivity main = meTab("u1");
        tap(main, R.id.linearLayout_order_all);
        ListViewWithLoadMore all = (ListViewWithLoadMore) tabList(nextActivity(main), 0);
        waitUntil("first page", () -> rows(all) == 10);
        server.store.tokens.clear(); // the login ran out
        // Asks for the next page directly instead of scrolling. With the tokens gone the request
        // fails and the app signs the user out.
        all.getOnAdapterViewMoreListener().onMore();
        waitUntil("sent to sign-in", () -> !SharedPreferencesUtil.isLogin());
        signIn("u1");
        all.getOnAdapterViewMoreListener().onMore();
        // After signing in again, the next request must still fetch the remaining three orders, so
        // a failed load leaves that page to be asked for again.
        waitUntil("second page", () -> rows(all) == 13);
    }

    @Test
    public void anOrderPaidMeanwhileCannotBeCancelledAndMovesToTheToUseTab() throws IOException {
        MainActivity main = meTab("u1");
        tap(main, R.id.linearLayout_order_daifukuan);
        MyOrderActivity orders = nextActivity(main);
        ListView toPay = tabList(orders, 1);
        waitUntil("orders to pay", () -> rows(toPay) == 1);
        View unpaid = row(toPay, 0);

        // the user pays with WeChat; WeChat's server then reports the payment to the server
        press(unpaid.findViewById(R.id.textView_pay));
        OrderPayActivity pay = nextActivity(orders);
        waitUntil("order to pay", () -> screenText(pay).contains("NJ202612160930000001"));
        // Choosing WeChat and confirming makes the server record a payment row, while the order's
        // status stays "1".
        tap(pay, R.id.linearLayout_wechat);
        tap(pay, R.id.textView_confirm);
        waitUntil("payment order", () -> !server.store.table("payments").isEmpty());
        assertEquals("1", status("o1"));
        // The notice names the order through the payment row's outTradeNo.
        String tradeNo = Store.str(server.store.table("payments").get(0), "outTradeNo");
        notifyServer("pay/weChatPay/notify", "out_trade_no=" + tradeNo + "&total_fee=100000&result_code=SUCCESS");
        // No wait is needed here, because notifyServer returns only after the server has answered.
        assertEquals("5", status("o1"));

        // The row on screen still shows the order as unpaid, so the cancel reaches the server,
        // which refuses it.
        press(unpaid.findViewById(R.id.textView_cancel));
        confirm();
        waitUntil("refused", () -> screenText(orders).contains("只有待付款的订单可以取消"));
        // The refusal appears as screen text, the success toast must not appear, and the status
        // stays "5".
        assertFalse("订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", status("o1"));

        tap(orders, R.id.linearLayout_order_daishiyong);
        ListView toUse = tabList(orders, 2);
        // The paid order joins the seeded to-use order and is listed first.
        waitUntil("both orders to use", () -> rows(toUse) == 2);
        assertEquals("NJ202612160930000001", rowText(row(toUse, 0), R.id.textView_orderCode));
    }

    /** A payment provider's server posting its notice to the app's server. */
    private static void notifyServer(String path, String form) throws IOException {
        // path is appended after the server's "farming-api/" prefix.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "farming-api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream completes the form body before the response is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode waits for the server's answer, so the notice has been handled when this
        // returns; any code but 200 fails the test.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }
}
