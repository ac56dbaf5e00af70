/*
 * Drives the app through machine-order flows under Robolectric against a local test server whose
 * store rows the tests read and seed. Helpers open screens the way a user reaches them, from the
 * machine home grid and from the Me tab's order list. They also play the outside parties: WeChat's
 * reply to the app, the payment provider's notice to the server, and the system handing results
 * between screens. Each test walks one flow and asserts both the screens and the server's order,
 * payment and machine rows. Order of steps matters, because the server notice settles an order
 * before the app hears WeChat's answer.
 */
package com.beldetec.farmingworkhelp;

import static com.beldetec.farmingworkhelp.MachineJobsTest.installWeChat;
import static com.beldetec.farmingworkhelp.MachineJobsTest.pick;
import static com.beldetec.farmingworkhelp.MachineJobsTest.registeredWithWeChat;
import static com.beldetec.farmingworkhelp.MachineJobsTest.sentToWeChat;
import static com.beldetec.farmingworkhelp.MachineJobsTest.tapItem;
import static com.beldetec.farmingworkhelp.MachineJobsTest.waitForMessage;
import static com.beldetec.farmingworkhelp.MachineJobsTest.waitForScreen;
import static com.beldetec.farmingworkhelp.MachineJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderConfirmActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderPayActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderRefundActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderTrackActivity;
import com.beldetec.farmingworkhelp.activity.machine.PaySucceedActivity;
import com.beldetec.farmingworkhelp.activity.me.MyOrderActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import farmserver.Store;

/** Machine orders: buying a machine's coupon with payment, and managing an order afterwards. */
public class MachineOrderJobsTest extends AppTestBase {


    /** The machine's detail, opened from the machine home as a user does. */
    private static MachineDetailActivity detail(String machineId) {
        // Starts from the main screen's find-machine entry and waits for the grid to fill before
        // looking up the machine by its display name, so the machine must be listed for the index
        // passed to tapItem to be its row.
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_machine);
        Activity home = nextActivity(main);
        AdapterView<?> grid = home.findViewById(R.id.gridView);
        waitUntil("machines", () -> !MachineJobsTest.machines(grid).isEmpty());
        tapItem(grid, MachineJobsTest.machines(grid).indexOf(MachineJobsTest.machineName(machineId)));
        MachineDetailActivity detail = nextActivity(home);
        // Returns only once the detail shows that machine's name, so callers can read or tap its
        // views without racing the load.
        waitUntil("detail", () -> text(detail, R.id.textView_name).equals(MachineJobsTest.machineName(machineId)));
        return detail;
    }

    /** Plays WeChat's answer to the app after a payment: WeChat opens the app's pay entry the way the SDK's channel does. */
    private static void weChatAnswers(int errCode) {
        // Builds the response WeChat would send; the error code travels inside the bundle that
        // PayResp.toBundle fills.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        args.targetPkgName = app;
        // The target is the app's own pay entry class under its wxapi package, which the SDK's
        // channel opens directly.
        args.targetClassName = app + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        // The sending context reports WeChat's package name, so the app sees the message as coming
        // from WeChat rather than from itself.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MachineJobsTest.WECHAT;
            }
        }, args);
        // Waits for the entry screen to start, then drains the main looper so it has handled the
        // response (toast or next screen) before the test asserts.
        waitForScreen(WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the payment provider's server telling ours about a payment (form fields as that provider names them). */
    static String notifyServer(String path, String form) throws Exception {
        // Posts the form straight to the test server's API path, bypassing the app; the path picks
        // the provider's notify handler.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "farming-api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream waits for the reply and returns its body, which tests search
        // for the server's rejection text; an error HTTP status would make getInputStream throw
        // instead.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject latestPayment() {
        // Index 0 is the payment row created last, which is why tests call this right after the
        // app requests a payment.
        return server.store.table("payments").get(0);
    }

    /** The order's detail, opened from the Me tab's order list as a user does. */
    private static OrderDetailActivity orderDetail(String orderId) {
        MainActivity main = startMain();
        // Goes Me tab, then all orders; the list lives in the first fragment of MyOrderActivity.
        tap(main, R.id.radioButton_me);
        tap(main, R.id.linearLayout_order_all);
        MyOrderActivity orders = nextActivity(main);
        AdapterView<?> list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        waitUntil("orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = 0;
        // The loop has no bound, so the order must be among the list's loaded items.
        while (!orderId.equals(((OrderBean) list.getAdapter().getItem(position)).getId())) {
            position++;
        }
        tapItem(list, position);
        OrderDetailActivity detail = nextActivity(orders);
        // The screen counts as loaded once it shows the order code stored on the server for that
        // id.
        String code = Store.str(server.store.byId("orders", orderId), "orderCode");
        waitUntil("order " + orderId, () -> text(detail, R.id.textView_orderCode).equals(code));
        return detail;
    }

    /** Confirms the open androidx dialog (a question the screen asks). */
    private static void confirmDialog() {
        // Waits until the newest dialog is a showing androidx AlertDialog, presses its positive
        // button, then drains the main looper so the click's work runs before the next assertion.
        waitUntil("question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // Uses the finished screen's own starting intent as the request so Robolectric can match
        // it to the caller's request code; the result code and data are whatever the finished
        // screen set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String status(String orderId) {
        // Reads the status straight from the server's store, so it reflects notices and API calls
        // rather than what a screen shows.
        return Store.str(server.store.byId("orders", orderId), "orderStatus");
    }

    @Test
    public void buyAMachineCouponAndPayWithWeChat() throws Exception {
        signIn("u1");
        installWeChat();
        MachineDetailActivity detail = detail("m1");
        tap(detail, R.id.textView_buy);
        OrderConfirmActivity confirm = nextActivity(detail);
        // Waits for the machine to load before reading the form.
        waitUntil("machine", () -> text(confirm, R.id.textView_name).equals("东方红LX904拖拉机"));
        assertTrue(screenText(confirm).contains("购机抵扣券"));
        // The coupon costs 500, which the WeChat notice later has to match as total_fee 50000, the
        // amount in hundredths.
        assertEquals("500", text(confirm, R.id.textView_price_total));
        type(confirm, R.id.editText_name, "王秋田");
        type(confirm, R.id.editText_phone, "13812345678");
        type(confirm, R.id.editText_notes, "周末提车");
        tap(confirm, R.id.textView_city);
        // The first city in the picker, which the order stores as region code 410100.
        pick(0, 0);
        tap(confirm, R.id.textView_confirm);
        OrderPayActivity pay = waitForScreen(OrderPayActivity.class);
        // The new order is row 0 of the store's orders; status "1" is the unpaid state the pay
        // screen starts from.
        JsonObject order = server.store.table("orders").get(0);
        assertEquals(Arrays.asList("u1", "m1", "王秋田", "13812345678", "周末提车", "410100", "1"), Arrays.asList(Store.str(order, "createBy"),
                Store.str(order, "machineId"), Store.str(order, "name"), Store.str(order, "phone"), Store.str(order, "notes"),
                Store.str(order, "regionCode"), Store.str(order, "orderStatus")));
        waitUntil("order", () -> text(pay, R.id.textView_orderCode).equals(Store.str(order, "orderCode")));
        assertEquals("500", text(pay, R.id.textView_price));

        // WeChat (the default) gets the server's pay parameters; nothing is paid yet
        tap(pay, R.id.textView_confirm);
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] sent = new Intent[1];
        waitUntil("WeChat opened", () -> (sent[0] = sentToWeChat()) != null);
        JsonObject payment = latestPayment();
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID"), registeredWithWeChat());
        // The prepay id reaching WeChat is "wx" plus the new payment's outTradeNo, showing the app
        // forwarded the server's parameters.
        assertEquals("wx" + Store.str(payment, "outTradeNo"), sent[0].getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("1", status(order.get("id").getAsString()));

        // WeChat's server tells ours, WeChat tells the app
        notifyServer("pay/weChatPay/notify", "out_trade_no=" + Store.str(payment, "outTradeNo") + "&total_fee=50000&result_code=SUCCESS");
        assertEquals("5", Store.str(order, "orderStatus"));
        assertEquals(7, server.store.byId("machines", "m1").get("stock").getAsInt());
        // With error code 0 the pay entry opens the success screen on top of the pay screen, which
        // finishes.
        weChatAnswers(0);
        PaySucceedActivity done = nextActivity(pay);
        assertTrue(screenText(done).contains("支付成功"));
        assertTrue(pay.isFinishing());
        // Handing the pay screen's result to the confirm screen makes confirm finish as well.
        returnResult(pay, confirm);
        assertTrue(confirm.isFinishing());
        tap(done, R.id.textView_confirm);
        assertTrue(done.isFinishing());
    }

    @Test
    public void buyingChecksTheUserTheFormAndTheStock() {
        // Not signed in yet, so confirming opens sign-in before any form check runs.
        MachineDetailActivity detail = detail("m1");
        tap(detail, R.id.textView_buy);
        OrderConfirmActivity confirm = nextActivity(detail);
        waitUntil("machine", () -> text(confirm, R.id.textView_name).equals(MachineJobsTest.machineName("m1"))); // the city picker needs it
        tap(confirm, R.id.textView_confirm);
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        // Checks run in order: name present, phone present, city chosen, and only then the phone's
        // format. Each failure shows its own toast or message and creates no order.
        signIn("u1");
        tap(confirm, R.id.textView_confirm);
        waitForToast("请输入姓名");
        type(confirm, R.id.editText_name, "王秋田");
        tap(confirm, R.id.textView_confirm);
        waitForToast("请输入手机号");
        // A seven-digit number passes the presence check and is refused later by the format check,
        // shown as a message rather than a toast.
        type(confirm, R.id.editText_phone, "1381234");
        tap(confirm, R.id.textView_confirm);
        waitForToast("请选择购机城市");
        tap(confirm, R.id.textView_city);
        // The second city gives region code 410200, checked below.
        pick(0, 1);
        tap(confirm, R.id.textView_confirm);
        waitForMessage(confirm, "请输入正确的手机号");
        // The order count before the valid attempt, so later checks see exactly one new row.
        int orders = server.store.table("orders").size();

        type(confirm, R.id.editText_phone, "13812345678");
        tap(confirm, R.id.textView_confirm);
        waitForScreen(OrderPayActivity.class);
        assertEquals(orders + 1, server.store.table("orders").size());
        assertEquals("410200", Store.str(server.store.table("orders").get(0), "regionCode"));
        tap(confirm, R.id.textView_confirm); // back from paying and confirming again: the same order, paid later
        assertEquals(OrderPayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals(orders + 1, server.store.table("orders").size());

        // sold out
        MachineDetailActivity soldOut = detail("m11");
        tap(soldOut, R.id.textView_buy);
        OrderConfirmActivity again = nextActivity(soldOut);
        waitUntil("machine", () -> text(again, R.id.textView_name).equals(MachineJobsTest.machineName("m11"))); // the city picker needs it
        type(again, R.id.editText_name, "王秋田");
        type(again, R.id.editText_phone, "13812345678");
        tap(again, R.id.textView_city);
        pick(0, 0);
        tap(again, R.id.textView_confirm);
        waitForMessage(again, "该农机库存不足");
        assertEquals(orders + 1, server.store.table("orders").size());
    }

    @Test
    public void payingAnOrderCountsOnlyWhatTheProviderReports() throws Exception {
        signIn("u1");
        installWeChat();
        // Order o1 starts unpaid with a price of 1000.
        OrderDetailActivity detail = orderDetail("o1");
        assertTrue(screenText(detail).contains("请于15分钟内付款"));
        tap(detail, R.id.textView_pay_pay);
        OrderPayActivity pay = nextActivity(detail);
        waitUntil("order", () -> text(pay, R.id.textView_price).equals("1000"));

        // the Alipay SDK cannot pay on this machine: the app shows its answer and the order stays unpaid
        tap(pay, R.id.linearLayout_alipay);
        tap(pay, R.id.textView_confirm);
        waitForToast("支付失败");
        // The failed Alipay attempt still leaves a payment row with payType "1". Its outTradeNo is
        // kept for the late notice at the end.
        JsonObject alipay = latestPayment();
        assertEquals("1", Store.str(alipay, "payType"));
        assertEquals("1", status("o1"));

        // WeChat: cancelled in WeChat, then a failure, then paid
        tap(pay, R.id.linearLayout_wechat);
        tap(pay, R.id.textView_confirm);
        waitUntil("WeChat opened", () -> sentToWeChat() != null);
        // Codes -2 and -1 each bring their own toast. The order stays "1" and the pay screen stays
        // open for another try.
        weChatAnswers(-2);
        waitForToast("取消支付");
        weChatAnswers(-1);
        waitForToast("支付错误");
        assertEquals("1", status("o1"));
        assertFalse(pay.isFinishing());
        tap(pay, R.id.textView_confirm);
        waitUntil("WeChat opened", () -> sentToWeChat() != null);
        // The new request made a fresh payment row, so this reads a different outTradeNo from the
        // Alipay one.
        JsonObject weChat = latestPayment();
        // total_fee 99 does not match 1000 (100000 in hundredths), so the server answers with its
        // mismatch text and leaves the order unpaid.
        assertTrue(notifyServer("pay/weChatPay/notify", "out_trade_no=" + Store.str(weChat, "outTradeNo") + "&total_fee=99&result_code=SUCCESS")
                .contains("支付金额不符"));
        assertEquals("1", status("o1"));
        // The matching notice settles the order, and only then does WeChat's success answer reach
        // the app.
        notifyServer("pay/weChatPay/notify", "out_trade_no=" + Store.str(weChat, "outTradeNo") + "&total_fee=100000&result_code=SUCCESS");
        weChatAnswers(0);
        nextActivity(pay);
        // The detail reloads on the returned result and shows the paid state.
        returnResult(pay, detail);
        waitUntil("paid order", () -> text(detail, R.id.textView_orderStatus).equals("待使用"));
        assertTrue(screenText(detail).contains("请到店扫码使用"));
        // a late notice for the abandoned Alipay payment pays nothing twice
        assertTrue(notifyServer("pay/aliPay/notify", "out_trade_no=" + Store.str(alipay, "outTradeNo") + "&total_amount=1000.00&trade_status=TRADE_SUCCESS")
                .contains("不能再支付"));
        assertEquals("5", status("o1"));
    }

    @Test
    public void cancelTrackAndBuyAgainAnUnpaidOrder() {
        signIn("u1");
        OrderDetailActivity detail = orderDetail("o1");
        assertTrue(screenText(detail).contains("待付款"));
        assertEquals("1000", text(detail, R.id.textView_price_total));

        server.store.tokens.clear(); // signed in elsewhere meanwhile: the server asks for a new sign-in
        // Cancel goes through the confirm dialog. The server's sign-in demand clears the login
        // flag, starts LoginActivity and leaves the order as it was.
        tap(detail, R.id.textView_pay_cancel);
        confirmDialog();
        waitUntil("sign-in asked", () -> !SharedPreferencesUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", status("o1"));

        // After signing in again the same question is asked, and the cancel succeeds and is stored
        // as "6".
        signIn("u1");
        tap(detail, R.id.textView_pay_cancel);
        assertTrue(screenText(detail).contains("确定取消此订单吗？"));
        confirmDialog();
        waitForToast("订单取消成功");
        waitUntil("cancelled", () -> text(detail, R.id.textView_orderStatus).equals("已取消"));
        assertTrue(screenText(detail).contains("您的订单已取消，若有需要您可重新购买"));
        assertEquals("6", status("o1"));

        tap(detail, R.id.linearLayout_track);
        OrderTrackActivity track = nextActivity(detail);
        waitUntil("track", () -> track.findViewById(R.id.linearLayout_canceled).getVisibility() == View.VISIBLE);
        // The cancel date shown is the first ten characters of the order's twoTime.
        assertEquals(Store.str(server.store.byId("orders", "o1"), "twoTime").substring(0, 10), text(track, R.id.textView_canceled_date));

        // Buying again opens the detail of the order's own machine.
        tap(detail, R.id.textView_canceled_buy);
        MachineDetailActivity machine = nextActivity(detail);
        waitUntil("machine", () -> text(machine, R.id.textView_name).equals("雷沃谷神GM80收割机"));
    }

    @Test
    public void redeemRefundAndWithdrawTheRefundOfAPaidOrder() {
        signIn("u1");
        // o2 is already paid, so the detail offers redeem and refund.
        OrderDetailActivity detail = orderDetail("o2");
        assertTrue(screenText(detail).contains("请到店扫码使用"));

        // The redeem code opens in a dialog together with the coupon text; its confirm view closes
        // it.
        tap(detail, R.id.textView_use_exchange);
        waitUntil("code", () -> screenText(detail).contains("NJ202612101015000002"));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(screenText(detail).contains("购机抵扣券"));
        code.findViewById(R.id.dialog_textView_confirm).performClick();

        // Refund asks first, then opens the refund screen showing the 500 paid.
        tap(detail, R.id.textView_use_refund);
        confirmDialog();
        OrderRefundActivity refund = nextActivity(detail);
        waitUntil("refund", () -> text(refund, R.id.textView_price_refund).equals("500"));
        // Without a reason the refund is refused with a toast.
        tap(refund, R.id.textView_confirm);
        waitForToast("请选择退款原因");
        tap(refund, R.id.linearLayout_refund_reason);
        waitUntil("reasons", () -> screenText(refund).contains("价格不合适"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((ViewGroup) reasons.findViewById(R.id.linearLayout_refund_reason)).getChildAt(1).performClick();
        // Child 1 of the reasons list was clicked just above; the sheet's confirm copies that
        // reason to the refund screen.
        reasons.findViewById(R.id.dialog_textView_confirm).performClick();
        assertEquals("价格不合适", text(refund, R.id.textView_refund_reason));
        // A successful request sets the order to "3" with refund "2" on the server; the result
        // sent back makes the detail show the refunding state.
        tap(refund, R.id.textView_confirm);
        waitForToast("申请退款成功");
        assertEquals("3", status("o2"));
        assertEquals("2", Store.str(server.store.byId("orders", "o2"), "refund"));
        returnResult(refund, detail);
        waitUntil("refunding", () -> text(detail, R.id.textView_orderStatus).equals("退款中"));
        assertTrue(screenText(detail).contains("退款正在审核中"));

        tap(detail, R.id.linearLayout_track);
        OrderTrackActivity track = nextActivity(detail);
        waitUntil("track", () -> track.findViewById(R.id.linearLayout_refunding).getVisibility() == View.VISIBLE);

        // Withdrawing the refund from the detail returns the order to "5".
        tap(detail, R.id.textView_refunding_cancel);
        waitForToast("取消退款成功");
        waitUntil("to use again", () -> text(detail, R.id.textView_orderStatus).equals("待使用"));
        assertEquals("5", status("o2"));
    }

    @Test
    public void theCodeAndTheRefundReasonsStayWhenThePhoneTurns() {
        signIn("u1");
        OrderDetailActivity detail = orderDetail("o2");
        tap(detail, R.id.textView_use_exchange);
        waitUntil("code", () -> dialogText().contains("NJ202612101015000002"));
        // Recreating the activity plays a rotation, and the code dialog must be shown again on the
        // new instance.
        OrderDetailActivity turned = recreated(detail);
        waitUntil("code again", () -> dialogText().contains("NJ202612101015000002"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_confirm).performClick();

        tap(turned, R.id.textView_use_refund);
        confirmDialog();
        OrderRefundActivity refund = nextActivity(turned);
        tap(refund, R.id.linearLayout_refund_reason);
        waitUntil("reasons", () -> dialogText().contains("价格不合适"));
        // Same check for the refund reasons sheet after the refund screen is recreated.
        recreated(refund);
        waitUntil("reasons again", () -> dialogText().contains("价格不合适"));
    }
}
