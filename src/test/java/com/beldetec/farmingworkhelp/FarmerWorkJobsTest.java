/*
 * These tests drive the farmer side of the Android app under Robolectric against the in-process
 * stub server held in server.store. Each test seeds or edits store rows, signs a user in and walks
 * real screens through the tap, type, opened and waitUntil helpers. It then asserts on what is
 * shown and on the rows the server wrote. The driver's app and the payment provider are played by
 * raw HTTP calls through call(), and WeChat's reply is injected through the SDK's own message
 * channel. Store rows are also edited directly to stand in for admin decisions. The photo.files
 * system property and lastPicker are shared across steps and tests, so the @After hook and pick()
 * reset or track them.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.OrderCancelExplainActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinSubmitSucceedActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWaitForTakeActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkCancelActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkCanceledActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkEvaluateActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkOrderDetailActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkPayActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkPaySucceedActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkWaitForConfirmActivity;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.PublishWorkActivity;
import com.beldetec.farmingworkhelp.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import farmserver.Store;

/** The farmer's side of field work: certification, publishing, paying, following the driver, evaluating. */
public class FarmerWorkJobsTest extends AppTestBase {

    /**
     * Absolute path of an image in the stub server's data folder; tests put it in the photo.files
     * property just before they pick from the album.
     */
    private static final String PHOTO = new File("stubs/server/data/files/provider/p1_id1.jpg").getAbsolutePath();

    /**
     * Clears photo.files after every test, so a later test only sees a photo when it sets the
     * property itself.
     */
    @After
    public void noPhoto() {
        System.clearProperty("photo.files");
    }

    // ---- job 1: certification ----

    @Test
    public void applyIsCheckedRejectedReappliedAndPassed() {
        signIn("u4");
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_join_farm);
        FarmerJoinActivity form = opened(main, FarmerJoinActivity.class);
        type(form, R.id.editText_name, "王建国");
        tap(form, R.id.textView_sex);
        tapInDialog(R.id.dialog_textView_man);
        type(form, R.id.editText_phone, "13800000004");
        tap(form, R.id.textView_code);
        // Sending the code must both toast success and turn the code button into a countdown that
        // starts at 60s.
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60s", text(form, R.id.textView_code));
        // The code is read back from the SMS codes the stub server recorded for this phone, so the
        // right code is typed without any real message.
        type(form, R.id.editText_code, server.store.smsCodes.get("13800000004"));
        type(form, R.id.editText_idCard, "410105198203080057");
        tap(form, R.id.textView_regionCode);
        // Each argument is one picker column's position: province, city, district. Here it yields
        // region code 410105, as asserted below.
        pick(0, 0, 1);
        assertEquals("河南省 郑州市 金水区", text(form, R.id.textView_regionCode));
        type(form, R.id.editText_address, "杨金路北");
        System.setProperty("photo.files", PHOTO);
        tap(form, R.id.imageView_url);
        tapInDialog(R.id.linearLayout_album);
        // The upload shows a dialog while it runs; its closing is the signal that the file reached
        // the server.
        waitUntil("photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(form, R.id.textView_submit);
        opened(form, FarmerJoinSubmitSucceedActivity.class);
        assertTrue(form.isFinishing());
        JsonObject farmer = row("farmers", "createBy", "u4");
        // A fresh application is stored with status 2, which the Me tile below opens as the
        // checking screen. Later, 1 opens the reject screen and 0 the pass screen.
        assertEquals("2", Store.str(farmer, "status"));
        assertEquals("410105", Store.str(farmer, "regionCode"));
        assertEquals("1", Store.str(farmer, "sex"));
        assertTrue(server.store.files.containsKey(Store.str(farmer, "url")));

        // the Me tab's tile: checking; then the admin rejects it and the farmer applies again
        meTab(main, R.id.linearLayout_join_farm);
        opened(main, FarmerJoinCheckingActivity.class);
        // The stored row is edited in place to act as the reviewer's rejection with an opinion.
        // The reject screen must then show that opinion.
        farmer.addProperty("status", "1");
        farmer.addProperty("opinion", "身份证照片不清晰");
        meTab(main, R.id.linearLayout_join_farm);
        FarmerJoinCheckRejectActivity reject = opened(main, FarmerJoinCheckRejectActivity.class);
        assertTrue(screenText(reject).contains("身份证照片不清晰"));
        tap(reject, R.id.textView_rejoin);
        FarmerJoinActivity again = opened(reject, FarmerJoinActivity.class);
        // The reapply form is refilled from the earlier application. Note that the region comes
        // back without the spaces the picker inserts.
        waitUntil("old data", () -> "王建国".equals(text(again, R.id.editText_name)));
        assertEquals("男", text(again, R.id.textView_sex));
        assertEquals("河南省郑州市金水区", text(again, R.id.textView_regionCode));
        // A new SMS code is needed on reapply even though the rest of the data is prefilled.
        tap(again, R.id.textView_code);
        waitUntil("code sent", () -> "60s".equals(text(again, R.id.textView_code)));
        type(again, R.id.editText_code, server.store.smsCodes.get("13800000004"));
        type(again, R.id.editText_address, "杨金路北二号");
        tap(again, R.id.textView_submit);
        opened(again, FarmerJoinSubmitSucceedActivity.class);
        // Reapplying must update the one existing application rather than add a second row. It
        // also resets the status to checking.
        assertEquals(1, server.store.where("farmers", f -> "u4".equals(Store.str(f, "createBy"))).size());
        assertEquals("2", Store.str(farmer, "status"));
        assertEquals("杨金路北二号", Store.str(farmer, "address"));

        // Status 0 marks the application as passed.
        farmer.addProperty("status", "0");
        meTab(main, R.id.linearLayout_join_farm);
        opened(main, FarmerJoinCheckPassActivity.class);
    }

    @Test
    public void joinNeedsSignInAFilledFormAndTheRightCode() {
        // With nobody signed in, the join tile leads to the login screen instead of the form.
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_join_farm);
        opened(main, LoginActivity.class);

        signIn("u4");
        tap(main, R.id.linearLayout_join_farm);
        FarmerJoinActivity form = opened(main, FarmerJoinActivity.class);
        tap(form, R.id.textView_submit);
        // Validation runs field by field. The empty form is refused first for the missing name.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editText_name, "王建国");
        tap(form, R.id.textView_sex);
        tapInDialog(R.id.dialog_textView_woman);
        type(form, R.id.editText_phone, "13800000004");
        tap(form, R.id.textView_code);
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(form, R.id.textView_submit);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // Chooses a six-digit code that differs from the one the server sent. If the sent code is
        // 000000 the test types 111111, otherwise 000000.
        String wrong = "000000".equals(server.store.smsCodes.get("13800000004")) ? "111111" : "000000";
        type(form, R.id.editText_code, wrong);
        type(form, R.id.editText_idCard, "410105198203080057");
        tap(form, R.id.textView_submit);
        assertEquals("请选择农田所在区", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.textView_regionCode);
        pick(0, 0, 0);
        tap(form, R.id.textView_submit);
        // Local checks pass but the server rejects the wrong code. No farmer row appears and the
        // form stays open.
        waitUntil("refused", () -> screenText(form).contains("短信验证码错误"));
        assertTrue(server.store.where("farmers", f -> "u4".equals(Store.str(f, "createBy"))).isEmpty());
        assertFalse(form.isFinishing());
    }

    // ---- job 2: publish ----

    @Test
    public void publishAWorkAndGoToItsPayment() {
        signIn("u1");
        PublishWorkActivity form = publishForm(startMain());
        fillRequired(form, "中牟县玉米收割", "20", "50", false);
        // The total is measure times unit price: 20 × 50 = 1000.
        assertEquals("1000元", text(form, R.id.textView_price_all));
        tap(form, R.id.textView_distribution);
        // The second distribution option is stored as "2".
        pick(1);
        tap(form, R.id.textView_demand);
        // Tags 0 and 3 are chosen. The stored demand is their one-based positions joined by a
        // comma, "1,4".
        tapTag(0);
        tapTag(3);
        tapInDialog(R.id.dialog_textView_confirm);
        // reopened, the demand dialog keeps the choice
        tap(form, R.id.textView_demand);
        // Reopening the demand dialog must show the earlier choice as its chosen-text line.
        waitUntil("demand again", () -> "需要带药,需要运输".equals(dialogText(R.id.dialog_textView_has_choose)));
        tapInDialog(R.id.dialog_textView_confirm);
        System.setProperty("photo.files", PHOTO);
        ((ViewGroup) form.findViewById(R.id.flowLayout_scienceUrl)).getChildAt(0).performClick();
        tapInDialog(R.id.linearLayout_album);
        waitUntil("photo shown", () -> ((ViewGroup) form.findViewById(R.id.flowLayout_scienceUrl)).getChildCount() == 2);
        // Ticks the publishing agreement.
        tap(form, R.id.linearLayout_deal);
        tap(form, R.id.textView_publish);
        // fillRequired left the own-machine choice unset, so publishing is refused until one is
        // picked.
        assertEquals("请选择自备农机", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.textView_isMachine);
        // The "no" answer is what the work row later holds as isMachine "1".
        tapInDialog(R.id.dialog_textView_no);
        tap(form, R.id.textView_publish);
        // A priced work opens its payment screen right after publishing, and the form closes.
        Activity pay = opened(form, FarmerWorkPayActivity.class);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        JsonObject work = row("works", "name", "中牟县玉米收割");
        assertEquals("u1", Store.str(work, "createBy"));
        // Status 3 is the unpaid state. Paying moves it to 4, as the payment test shows.
        assertEquals("3", Store.str(work, "status"));
        assertEquals("410122", Store.str(work, "regionCode"));
        assertEquals("耕地", Store.str(work, "type"));
        assertEquals("2", Store.str(work, "distribution"));
        assertEquals("1,4", Store.str(work, "demand"));
        assertEquals("1", Store.str(work, "isMachine"));
        assertEquals("113.62,34.75", Store.str(work, "longLat"));
        assertTrue(server.store.files.containsKey(Store.str(work, "scienceUrl")));
        // The payment screen uses the new work's id as its order code and shows the 1000 total.
        assertEquals(Store.str(work, "id"), text(pay, R.id.textView_orderCode));
        assertEquals("1000.0", text(pay, R.id.textView_price));
    }

    @Test
    public void publishingNeedsAPassedFarmerTheAgreementAndAMeasure() {
        signIn("u4");
        MainActivity main = startMain();
        // u4 has no certification in this test, so publishing must be refused on the find-driver
        // screen with no screen started.
        tap(main, R.id.linearLayout_find_driver);
        Activity findDriver = nextActivity(main);
        tap(findDriver, R.id.textView_publish);
        waitUntil("refused", () -> screenText(findDriver).contains("请先完成农户认证"));
        assertNull(shadowOf(findDriver).getNextStartedActivity());

        // u3 is expected to be a passed farmer in the seeded data, since it reaches the form.
        signIn("u3");
        PublishWorkActivity form = publishForm(main);
        // A measure of "." and price "0" pass fillRequired but are checked on publish. The
        // agreement is checked before the measure.
        fillRequired(form, "中原区果园除草", ".", "0", true);
        tap(form, R.id.textView_publish);
        assertEquals("请同意发布需求协议规则", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.linearLayout_deal);
        tap(form, R.id.textView_publish);
        assertEquals("请输入作业面积", ShadowToast.getTextOfLatestToast());
        // a price of 0 is negotiable: published straight to the drivers, no payment
        type(form, R.id.editText_measure, "12");
        // After a real measure is typed with price 0, the total reads as negotiable instead of a
        // sum.
        assertEquals("面议", text(form, R.id.textView_price_all));
        tap(form, R.id.textView_publish);
        waitUntil("published", () -> form.isFinishing());
        // A negotiable work skips payment and is stored straight as status 4, with no next screen
        // started.
        assertEquals("4", Store.str(row("works", "name", "中原区果园除草"), "status"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    // ---- job 3: edit or cancel a waiting work ----

    @Test
    public void editThenCancelAWorkWaitingForADriver() {
        signIn("u1");
        MyPublishedWorkActivity list = myWorks(startMain());
        // w2 starts in status 4, so its row opens the waiting-for-driver screen.
        FarmerWaitForTakeActivity waiting = openRow(list, "金水区玉米田除草", FarmerWaitForTakeActivity.class);
        waitUntil("work shown", () -> "30亩".equals(text(waiting, R.id.textView_measure)));
        tap(waiting, R.id.textView_edit);
        PublishWorkActivity edit = opened(waiting, PublishWorkActivity.class);
        waitUntil("work loaded", () -> "金水区玉米田除草".equals(text(edit, R.id.editText_name)));
        // The measure cannot be edited on an existing work; only other fields change.
        assertFalse(edit.findViewById(R.id.editText_measure).isEnabled());
        type(edit, R.id.editText_name, "金水区玉米田人工除草");
        tap(edit, R.id.linearLayout_deal);
        tap(edit, R.id.textView_publish);
        waitUntil("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The edit screen's result is handed back so the waiting screen reloads and shows the new
        // name.
        returnResult(waiting, edit);
        waitUntil("reloaded", () -> "金水区玉米田人工除草".equals(text(waiting, R.id.textView_name)));
        JsonObject work = server.store.byId("works", "w2");
        assertEquals("金水区玉米田人工除草", Store.str(work, "name"));
        // Editing keeps the work waiting for a driver.
        assertEquals("4", Store.str(work, "status"));

        tap(waiting, R.id.textView_cancel);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("canceled", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(waiting.isFinishing());
        // Cancelling sets status 1, the status that opens the canceled screen in the list test.
        assertEquals("1", Store.str(work, "status"));
    }

    // ---- job 4: my published works ----

    @Test
    public void myPublishedWorksPageAndOpenByStatus() {
        // Adds ten canceled copies of w1 for u1, so the first page fills up and a second page
        // exists. i % 9 + 1 keeps the appended digit between 1 and 9, so i = 0 and i = 9 share one
        // time.
        for (int i = 0; i < 10; i++) {
            JsonObject w = server.store.byId("works", "w1").deepCopy();
            w.addProperty("name", "旧农活" + i);
            w.addProperty("status", "1");
            w.addProperty("createTime", "2026-01-0" + (i % 9 + 1) + " 08:00:00");
            server.store.insert("works", w);
        }
        signIn("u1");
        MyPublishedWorkActivity list = myWorks(startMain());
        ListView rows = list.findViewById(R.id.listView);
        // The ListView wraps the activity's adapter in a HeaderViewListAdapter. Unwrapping it
        // counts only data rows: one page of 10.
        assertEquals(10, ((MyPublishedWorkActivity.MyAdapter) ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter()).getCount());
        String first = screenText(list);
        // The first page must show w1 with its status label and its 4800 price.
        assertTrue(first.contains("中牟县小麦播种") && first.contains("待接单") && first.contains("¥4800"));
        // the user scrolls to the end: the next page comes
        rows.setSelection(rows.getCount() - 2);
        waitUntil("scrolled", () -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(rows, "mOnScrollListener")).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // After the second page, the list must hold every work u1 created: the seeded ones plus
        // the ten copies.
        int mine = server.store.where("works", w -> "u1".equals(Store.str(w, "createBy"))).size();
        waitUntil("second page", () -> adapter(list).getCount() == mine);

        // A status 1 row opens the canceled-work screen.
        FarmerWorkCanceledActivity canceled = openRow(list, "旧农活3", FarmerWorkCanceledActivity.class);
        waitUntil("canceled work", () -> "旧农活3".equals(text(canceled, R.id.textView_name)));
    }

    // ---- job 5: pay ----

    @Test
    public void payForAWorkWithWeChatAfterAlipayFails() {
        // Puts w2 back into the unpaid state so its row opens the payment screen.
        JsonObject work = server.store.byId("works", "w2");
        work.addProperty("status", "3");
        signIn("u1");
        MyPublishedWorkActivity list = myWorks(startMain());
        FarmerWorkPayActivity pay = openRow(list, "金水区玉米田除草", FarmerWorkPayActivity.class);
        // w2's amount to pay; with its 30 mu shown elsewhere, that is 35 per mu.
        assertEquals("1050.0", text(pay, R.id.textView_price));
        assertEquals("w2", text(pay, R.id.textView_orderCode));

        // the served Alipay SDK finds neither Alipay nor its servers here: nothing is paid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(pay, R.id.linearLayout_alipay);
        tap(pay, R.id.textView_confirm);
        waitUntil("alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay attempt still leaves a payment order with channel alipay. The work
        // stays unpaid in status 3.
        assertEquals("alipay", Store.str(payment("w2"), "channel"));
        assertEquals("3", Store.str(work, "status"));

        tap(pay, R.id.linearLayout_wechat);
        tap(pay, R.id.textView_confirm);
        // payment() returns the first order for w2. Choosing WeChat must leave that order with
        // channel wechat before the reply is sent.
        waitUntil("wechat order", () -> "wechat".equals(Store.str(payment("w2"), "channel")));
        assertFalse(pay.isFinishing());
        // The server is told the order was paid, then the app gets WeChat's OK reply. The success
        // screen follows, and confirming it closes both screens with RESULT_OK.
        weChatPays(Store.str(payment("w2"), "id"), BaseResp.ErrCode.ERR_OK);
        FarmerWorkPaySucceedActivity succeed = opened(pay, FarmerWorkPaySucceedActivity.class);
        tap(succeed, R.id.textView_confirm);
        assertTrue(succeed.isFinishing());
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("4", Store.str(work, "status"));
        // A paid work moves to status 4 and records the paid amount of 1050.
        assertEquals(1050.0, work.get("paid").getAsDouble(), 0.001);
    }

    @Test
    public void weChatCancelOrErrorPaysNothing() {
        server.store.byId("works", "w2").addProperty("status", "3");
        signIn("u1");
        FarmerWorkPayActivity pay = openRow(myWorks(startMain()), "金水区玉米田除草", FarmerWorkPayActivity.class);
        tap(pay, R.id.textView_confirm);
        waitUntil("wechat order", () -> payment("w2") != null);
        // Replies are sent without any server notification. Each error code shows its own toast
        // and leaves the payment unpaid in status "0".
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("0", Store.str(payment("w2"), "status"));
        assertEquals("3", Store.str(server.store.byId("works", "w2"), "status"));
    }

    // ---- job 6: follow the driver's order, pay him (with the 556 top-up), chat, call ----

    @Test
    public void confirmTheDriversReportPayingTheShortfallFirst() {
        // Plays the driver taking, reaching and finishing 50 mu of w1, so the farmer sees an order
        // awaiting payment.
        String order = driverReports("w1", "50");
        double driverBefore = balance("u2");
        signIn("u1");
        MyPublishedWorkActivity list = myWorks(startMain());
        FarmerWorkOrderDetailActivity detail = openRow(list, "中牟县小麦播种", FarmerWorkOrderDetailActivity.class);
        waitUntil("order shown", () -> "50亩".equals(text(detail, R.id.textView_driver_measure)) && "李机手".equals(text(detail, R.id.textView_driver_name)));
        assertEquals("待确认付款", text(detail, R.id.textView_status));
        assertEquals("4800元", text(detail, R.id.textView_price));
        // The evaluate button stays hidden until the order is paid.
        assertEquals(View.GONE, detail.findViewById(R.id.textView_evaluate).getVisibility());

        tap(detail, R.id.imageView_driver_call);
        // The call button starts a dial intent with the driver's phone; the chat button passes the
        // driver's user id as targetId.
        assertEquals("tel:13800000002", shadowOf(detail).getNextStartedActivity().getDataString());
        tap(detail, R.id.imageView_driver_chat);
        assertEquals("u2", shadowOf(detail).getNextStartedActivity().getStringExtra("targetId"));

        // 80 yuan × 50 mu, nothing prepaid and an empty wallet: the farmer pays the 4000 first
        tap(detail, R.id.textView_pay);
        // Confirming is refused with a dialog while prepayment plus wallet can't cover the driver.
        // Its positive button opens a top-up payment.
        waitUntil("shortfall", () -> screenText(detail).contains("剩余金额不够支付农机手"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerWorkPayActivity pay = opened(detail, FarmerWorkPayActivity.class);
        // The top-up amount is shown without decimals. Its order code is then used as the payment
        // id.
        assertEquals("4000", text(pay, R.id.textView_price));
        String topUp = text(pay, R.id.textView_orderCode);
        tap(pay, R.id.textView_confirm);
        waitUntil("wechat order", () -> "wechat".equals(Store.str(payment(topUp), "channel")));
        weChatPays(topUp, BaseResp.ErrCode.ERR_OK);
        opened(pay, FarmerWorkPaySucceedActivity.class);
        // Handing the payment result back lets the detail screen refresh before the second
        // confirm.
        returnResult(detail, pay);

        tap(detail, R.id.textView_pay);
        waitUntil("confirmed", () -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        assertEquals("0", Store.str(server.store.byId("workOrders", order), "orderStatus"));
        assertEquals("5", Store.str(server.store.byId("works", "w1"), "status"));
        // With the shortfall covered, confirming sets the order to 0 and the work to 5, and moves
        // 4000 into the driver's balance.
        assertEquals(4000.0, balance("u2") - driverBefore, 0.001);
    }

    @Test
    public void confirmPaysFromThePrepaymentAndTheWallet() {
        // prepaid 4800 for 60 mu, the driver did 50: 4000 to him, 800 back to the farmer's wallet
        server.store.byId("works", "w1").addProperty("paid", 4800.0);
        driverReports("w1", "50");
        double driverBefore = balance("u2");
        signIn("u1");
        MainActivity main = startMain();
        FarmerWorkOrderDetailActivity detail = openRow(myWorks(main), "中牟县小麦播种", FarmerWorkOrderDetailActivity.class);
        waitUntil("pay shown", () -> detail.findViewById(R.id.textView_pay).getVisibility() == View.VISIBLE);
        tap(detail, R.id.textView_pay);
        waitUntil("confirmed", () -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // The 800 left from the prepayment goes to the farmer's wallet, which had nothing before.
        assertEquals(800.0, balance("u1"), 0.001);

        // nothing prepaid, but the wallet holds enough: it pays the driver
        driverReports("w2", "20");
        FarmerWorkOrderDetailActivity second = openRow(myWorks(main), "金水区玉米田除草", FarmerWorkOrderDetailActivity.class);
        waitUntil("pay shown", () -> second.findViewById(R.id.textView_pay).getVisibility() == View.VISIBLE);
        tap(second, R.id.textView_pay);
        waitUntil("confirmed", () -> second.isFinishing());
        assertEquals(100.0, balance("u1"), 0.001);
        assertEquals(4000.0 + 700.0, balance("u2") - driverBefore, 0.001);
    }

    // ---- job 7: evaluate the driver ----

    @Test
    public void evaluateTheDriverAfterPaying() {
        server.store.byId("works", "w1").addProperty("paid", 4800.0);
        // The driver reports all 60 mu, so 60 × 80 = 4800 matches the prepayment. The farmer's
        // confirmation is then sent over HTTP so the test starts at a paid order.
        String order = driverReports("w1", "60");
        call("u1", "PUT", "farmingTask/confirm", "id=" + order);
        signIn("u1");
        MainActivity main = startMain();
        FarmerWorkOrderDetailActivity detail = openRow(myWorks(main), "中牟县小麦播种", FarmerWorkOrderDetailActivity.class);
        waitUntil("evaluate shown", () -> detail.findViewById(R.id.textView_evaluate).getVisibility() == View.VISIBLE);
        tap(detail, R.id.textView_evaluate);
        FarmerWorkEvaluateActivity evaluate = opened(detail, FarmerWorkEvaluateActivity.class);
        waitUntil("driver shown", () -> "李机手".equals(text(evaluate, R.id.textView_driver_name)));
        tap(evaluate, R.id.textView_evaluate);
        assertEquals("请选择综合评分", ShadowToast.getTextOfLatestToast());
        // Both checks are in order: a score must be chosen before the text is required.
        tap(evaluate, R.id.imageView_farmer_level_4);
        tap(evaluate, R.id.textView_evaluate);
        assertEquals("请输入评价描述", ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.editText_evaluate, "准时到达，作业仔细");
        tap(evaluate, R.id.textView_evaluate);
        waitUntil("evaluated", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        returnResult(detail, evaluate);
        // After the result is handed back, the detail screen hides the evaluate button.
        waitUntil("evaluate hidden", () -> detail.findViewById(R.id.textView_evaluate).getVisibility() == View.GONE);

        JsonObject o = server.store.byId("workOrders", order);
        assertEquals("4", Store.str(o, "level"));
        assertEquals("准时到达，作业仔细", Store.str(o, "evaluate"));
        // Evaluation stores the level and text on the order, sets the work to status 0, and the
        // assertion expects the driver's score to read 80.
        assertEquals("0", Store.str(server.store.byId("works", "w1"), "status"));
        assertEquals(80.0, server.store.byId("drivers", "d1").get("score").getAsDouble(), 0.001);
        // the finished work shows the evaluation
        FarmerWorkOrderDetailActivity done = openRow(myWorks(main), "中牟县小麦播种", FarmerWorkOrderDetailActivity.class);
        waitUntil("evaluation shown", () -> "准时到达，作业仔细".equals(text(done, R.id.textView_farmer_evaluate)));
        assertEquals("已完成", text(done, R.id.textView_status));
        assertEquals(View.VISIBLE, done.findViewById(R.id.imageView_farmer_level_4).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.imageView_farmer_level_5).getVisibility());
    }

    // ---- job 8: confirm the driver's arrival, or cancel ----

    @Test
    public void confirmTheArrivalOrCancelTheWork() {
        // The driver takes both works but only reaches w1. w2's order stays on the way.
        String arrived = driverTakes("w1", true);
        String onTheWay = driverTakes("w2", false);
        signIn("u1");
        MainActivity main = startMain();
        FarmerWorkWaitForConfirmActivity confirm = openRow(myWorks(main), "中牟县小麦播种", FarmerWorkWaitForConfirmActivity.class);
        waitUntil("shown", () -> "李机手".equals(text(confirm, R.id.textView_driver_name)) && "中牟县小麦播种".equals(text(confirm, R.id.textView_name)));
        tap(confirm, R.id.textView_confirm);
        waitUntil("confirmed", () -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
        // Confirming the arrival sets the order status to 3 and closes the screen.
        assertEquals("3", Store.str(server.store.byId("workOrders", arrived), "orderStatus"));

        FarmerWorkWaitForConfirmActivity waiting = openRow(myWorks(main), "金水区玉米田除草", FarmerWorkWaitForConfirmActivity.class);
        // With the driver not yet arrived, the confirm button is hidden and only cancelling is
        // offered.
        assertEquals(View.GONE, waiting.findViewById(R.id.textView_confirm).getVisibility());
        tap(waiting, R.id.textView_cancel);
        FarmerWorkCancelActivity cancel = opened(waiting, FarmerWorkCancelActivity.class);
        tap(cancel, R.id.textView_explain);
        opened(cancel, OrderCancelExplainActivity.class);
        // The explanation screen opens from the cancel screen. The cancel screen itself stays the
        // one that confirms.
        tap(cancel, R.id.textView_confirm);
        FarmerWorkCanceledActivity canceled = opened(cancel, FarmerWorkCanceledActivity.class);
        // Returning the cancel result closes the waiting screen as well.
        returnResult(waiting, cancel);
        assertTrue(waiting.isFinishing());
        JsonObject work = server.store.byId("works", "w2");
        // The canceled screen shows the work's updateTime as the cancel time.
        waitUntil("canceled shown", () -> Store.str(work, "updateTime").equals(text(canceled, R.id.textView_cancelTime)));
        assertEquals("1", Store.str(work, "status"));
        // Cancelling sets the work to 1 and the driver's order to 4.
        assertEquals("4", Store.str(server.store.byId("workOrders", onTheWay), "orderStatus"));
    }

    // ---- the other side: the driver's app and the payment provider, played over HTTP ----

    /** Driver u2 takes the work and, if asked, goes there and arrives; returns the order id. */
    private static String driverTakes(String workId, boolean arrives) {
        // The add endpoint returns the new order as a JSON object; its id is what later steps use.
        String order = JsonParser.parseString(call("u2", "POST", "task/farmingTaskOrder/add", "id=" + workId)).getAsJsonObject().get("id").getAsString();
        if (arrives) {
            // goTo is sent before arrive, matching the order the driver's screens use.
            call("u2", "POST", "task/farmingTaskOrder/goTo", "id=" + order);
            call("u2", "POST", "task/farmingTaskOrder/arrive", "id=" + order);
        }
        return order;
    }

    /** The driver arrives, the farmer lets him work (as job 8 does), the driver reports the measure done. */
    private static String driverReports(String workId, String measure) {
        String order = driverTakes(workId, true);
        // The farmer lets the driver start before the driver submits the measure; submit names
        // both the order and the work.
        call("u1", "POST", "task/farmingTaskOrder/confirm", "id=" + order);
        call("u2", "POST", "task/farmingTaskOrder/submit", "id=" + order + "&taskId=" + workId + "&measure=" + measure + "&detailed=ok");
        return order;
    }

    /** WeChat pays: its server notifies ours, then the WeChat app answers the app. */
    private static void weChatPays(String paymentId, int errCode) {
        // No user token is sent for the notify; it only names the payment order paid.
        call(null, "POST", "task/pay/notify", "out_trade_no=" + paymentId);
        weChatAnswers(errCode);
    }

    /** The WeChat app's answer to a pay request, sent through the SDK's own channel to the app's WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        // Builds the reply the way the WeChat app would. The PayResp is written to a bundle with
        // the token key, then sent to WXPayEntryActivity. The test asserts the send succeeded,
        // builds the activity from the intent it started and runs the looper so the reply reaches
        // the pay screen.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the server as the given user (null: no token); returns the envelope's result. */
    private static String call(String userId, String method, String path, String form) {
        // The token is registered in the store and sent as X-Access-Token, so the server accepts
        // this user without a login. Passing a null user sends no token.
        try {
            if (userId != null) {
                server.store.tokens.put("other-side-" + userId, userId);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "farming-api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (userId != null) {
                c.setRequestProperty("X-Access-Token", "other-side-" + userId);
            }
            // The form body is written as UTF-8 text exactly as given; callers pass only ids and
            // numbers.
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The reply envelope must have success true; the failure message shows the path and
            // reply. A primitive result is returned as its string, anything else as JSON text.
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertTrue(path + ": " + reply, reply.get("success").getAsBoolean());
                JsonElement result = reply.get("result");
                return result.isJsonPrimitive() ? result.getAsString() : result.toString();
            }
        } catch (java.io.IOException e) {
            // Any I/O error, including an HTTP error status that makes getInputStream throw, fails
            // the test.
            throw new AssertionError(e);
        }
    }

    // ---- screens ----

    private static PublishWorkActivity publishForm(MainActivity main) {
        // Publishing is reached from the find-driver tile, then the publish button there.
        tap(main, R.id.linearLayout_find_driver);
        Activity findDriver = nextActivity(main);
        tap(findDriver, R.id.textView_publish);
        return opened(findDriver, PublishWorkActivity.class);
    }

    /** The fields the form requires (the own-machine choice only when asked). */
    private static void fillRequired(PublishWorkActivity form, String name, String measure, String price, boolean machine) {
        // Fills every field the publish form checks. The type is tag 0, the time is the picker's
        // default, and the region is 410122.
        type(form, R.id.editText_contacts, "张大山");
        type(form, R.id.editText_phone, "13800000001");
        type(form, R.id.editText_name, name);
        tap(form, R.id.textView_type);
        tapTag(0);
        tapInDialog(R.id.dialog_textView_confirm);
        tap(form, R.id.textView_time);
        pick();
        type(form, R.id.editText_varieties, "玉米");
        tap(form, R.id.textView_regionCode);
        pick(0, 0, 2);
        type(form, R.id.editText_detailedAddress, "官渡镇");
        type(form, R.id.editText_measure, measure);
        type(form, R.id.editText_price, price);
        // Only when asked is the own-machine choice set to yes.
        if (machine) {
            tap(form, R.id.textView_isMachine);
            tapInDialog(R.id.dialog_textView_yes);
        }
    }

    private static MyPublishedWorkActivity myWorks(MainActivity main) {
        meTab(main, R.id.linearLayout_my_published_work);
        MyPublishedWorkActivity list = opened(main, MyPublishedWorkActivity.class);
        // The adapter is set only once the first page arrives, so the list is ready when adapter()
        // is non-null.
        waitUntil("my works", () -> adapter(list) != null);
        return list;
    }

    private static MyPublishedWorkActivity.MyAdapter adapter(MyPublishedWorkActivity list) {
        // Returns null when the ListView has no adapter yet.
        android.widget.HeaderViewListAdapter wrapper = (android.widget.HeaderViewListAdapter) ((ListView) list.findViewById(R.id.listView)).getAdapter();
        return wrapper == null ? null : (MyPublishedWorkActivity.MyAdapter) wrapper.getWrappedAdapter();
    }

    private static <T extends Activity> T openRow(MyPublishedWorkActivity list, String name, Class<T> type) {
        // Finds the row by name in the adapter's data. Index i is used as both the ListView
        // position and the child index, which matches while no header precedes the rows and the
        // row is on screen.
        List<com.beldetec.farmingworkhelp.http.bean.work.WorkBean> works = adapter(list).getWorkBeans();
        for (int i = 0; i < works.size(); i++) {
            if (name.equals(works.get(i).getName())) {
                ListView rows = list.findViewById(R.id.listView);
                rows.performItemClick(rows.getChildAt(i), i, 0);
                return opened(list, type);
            }
        }
        // Fails clearly when the work is not on the current page.
        throw new AssertionError(name + " not listed");
    }

    /** Switches to the Me tab and taps one of its tiles. */
    private static void meTab(MainActivity main, int tile) {
        ((RadioGroup) main.findViewById(R.id.radioGroup)).check(R.id.radioButton_me);
        // The Me fragment's tag is the radio button's id as text; the test waits for it before
        // clicking a tile in its view.
        String tag = String.valueOf(R.id.radioButton_me);
        waitUntil("me tab", () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        main.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the one that started it, as the system does. */
    private static void returnResult(Activity to, Activity finished) {
        // Delivers the finished screen's result code and intent to the screen that started it. The
        // looper then runs so its result handling takes effect.
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject row(String table, String field, String value) {
        // First matching row; throws if there is none.
        return server.store.where(table, r -> value.equals(Store.str(r, field))).get(0);
    }

    /** The newest payment order of a work, or the payment order of that id (read under the server's lock). */
    private static JsonObject payment(String id) {
        // Reading under the store's lock keeps the lookup apart from server threads writing
        // payment rows. Matching on taskId or id lets a work id or a top-up order id be passed.
        synchronized (server.store) {
            List<JsonObject> pays = server.store.where("workPays", p -> id.equals(Store.str(p, "taskId")) || id.equals(Store.str(p, "id")));
            return pays.isEmpty() ? null : pays.get(0);
        }
    }

    private static double balance(String userId) {
        // A balance is every water entry's labor, reward and other amounts, minus all withdrawals.
        double sum = 0;
        for (JsonObject w : server.store.where("water", w -> userId.equals(Store.str(w, "userId")))) {
            sum += w.get("laborCost").getAsDouble() + w.get("reward").getAsDouble() + w.get("other").getAsDouble();
        }
        for (JsonObject w : server.store.where("withdrawals", w -> userId.equals(Store.str(w, "userId")))) {
            sum -= w.get("price").getAsDouble();
        }
        return sum;
    }

    private static boolean dialogShows(int id) {
        // True only while the newest dialog is showing and contains the view.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null;
    }

    private static String dialogText(int id) {
        // Null when the dialog is not showing, so a waitUntil on its text keeps waiting.
        return dialogShows(id) ? ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString() : null;
    }

    /** Taps a view of the dialog that shows next (DialogFragments show once the main looper runs). */
    private static void tapInDialog(int id) {
        // Waits for the view to appear in the newest dialog, clicks it, then runs the looper so
        // the click's effects follow.
        waitUntil("dialog", () -> dialogShows(id));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTag(int position) {
        // Waits until the tag layout has a child at that position before clicking it.
        waitUntil("tags", () -> dialogShows(R.id.dialog_tagFlowLayout)
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tagFlowLayout)).getChildCount() > position);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tagFlowLayout)).getChildAt(position).performClick();
    }

    /**
     * The last picker handled. A closed picker stays the latest AlertDialog, so pick() waits for a
     * different one.
     */
    private static AlertDialog lastPicker;

    /** Picks the given position in each column of the picker (stand-in) once it shows, then submits. */
    private static void pick(int... positions) {
        // Progress dialogs are AlertDialogs too, so they are skipped while waiting for the picker.
        waitUntil("picker", () -> ShadowAlertDialog.getLatestAlertDialog() != lastPicker && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        lastPicker = picker;
        // The picker's view holds one ListView per column. Each gets an item click whose position
        // and id are the given index; with no positions, the defaults are submitted.
        ViewGroup columns = (ViewGroup) shadowOf(picker).getView();
        for (int i = 0; i < positions.length; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, positions[i], positions[i]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirms, then waits until the picker has closed.
        waitUntil("picker closed", () -> !picker.isShowing());
    }
}
