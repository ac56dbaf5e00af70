/*
 * Runs the driver's whole field-work flow against the test server. Screens are opened through the
 * main tab or built directly with Robolectric. call sends HTTP requests with OkHttp as other
 * users, or with no user, to move an order forward on the server side. take and reported bring an
 * order to a given stage in the server store before the app is opened. openMyTakenWork reaches
 * that order through the Me tab, and returnResult hands a finished screen's result back to its
 * caller, since Robolectric does not. Tests assert on screens, toasts, dialogs, the store's works
 * and workOrders tables and the chat messages.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.OrderCancelExplainActivity;
import com.beldetec.farmingworkhelp.activity.common.PhotoDetailActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.MyTakeWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkCancelActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkCanceledActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkEvaluateActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkGoToActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkInfoResubmitActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkInfoSubmitActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkOrderDetailActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkTakeSucceedActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkWaitForConfirmActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkWaitForFinishActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.rong.DriverRemindFarmerPayMessage;
import com.beldetec.farmingworkhelp.utils.rong.DriverTaskWorkMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import farmserver.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The driver's side of field work: view and take a work, go, arrive, report, get paid, evaluate; his taken works; cancelling. */
public class DriverWorkJobsTest extends AppTestBase {

    /**
     * Holds the generated PNG files; JUnit creates and deletes the folder around each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void driverViewsAWorkWithItsPhotosAndTakesIt() throws Exception {
        // the farmer's work carries two photos he uploaded
        String photos = call("u1", "POST", "sys/common/upload", image("field1.png")).get("result").getAsString() + ","
                + call("u1", "POST", "sys/common/upload", image("field2.png")).get("result").getAsString();
        // Edits w1 as its farmer so the detail has exactly two photos to show.
        assertTrue(call("u1", "PUT", "farmingTask/edit", form("id", "w1", "scienceUrl", photos)).get("success").getAsBoolean());
        signIn("u2");
        MainActivity main = startMain();
        ListView list = FindWorkJobsTest.openFindTab(main).findViewById(R.id.listView);
        waitUntil("works", () -> FindWorkJobsTest.names(list).size() == 4);
        // A ListView click needs a row view, a position and an id; a fresh view for row 0 opens
        // the first work.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        WorkDetailActivity detail = nextActivity(main);
        waitUntil("detail", () -> "中牟县小麦播种".equals(text(detail, R.id.textView_name)));
        assertEquals("60亩", text(detail, R.id.textView_measure));
        assertEquals("4800元", text(detail, R.id.textView_price_total));
        assertTrue(screenText(detail).contains("河南省郑州市中牟县 官渡镇东村"));
        ViewGroup science = detail.findViewById(R.id.flowLayout_science);
        assertEquals(2, science.getChildCount());
        // Opening the second photo shows index 2 of 2 in the photo viewer.
        science.getChildAt(1).performClick();
        PhotoDetailActivity photo = nextActivity(detail);
        assertEquals("2/2", text(photo, R.id.textView_index));

        press(detail.findViewById(R.id.textView_take));
        // The take request is answered asynchronously, so the test polls until the detail has
        // started its next screen.
        waitUntil("taken", () -> shadowOf(detail).peekNextStartedActivity() != null);
        WorkTakeSucceedActivity taken = nextActivity(detail);
        waitUntil("order shown", () -> "张大山".equals(text(taken, R.id.textView_contacts)));
        assertTrue(screenText(taken).contains("接单成功"));
        // The new order row is found by its task id: it is created by u2 with orderStatus 5, and
        // the work's status becomes 2.
        JsonObject order = server.store.where("workOrders", o -> "w1".equals(Store.str(o, "taskId"))).get(0);
        assertEquals("u2", Store.str(order, "createBy"));
        assertEquals("5", Store.str(order, "orderStatus"));
        assertEquals("2", Store.str(server.store.byId("works", "w1"), "status"));
        // the farmer hears of it in his chat
        List<Message> toFarmer = RongIM.getMessages(Conversation.ConversationType.PRIVATE, "u1");
        // The farmer's last private message is the take notice carrying w1's id.
        assertEquals("w1", ((DriverTaskWorkMessage) toFarmer.get(toFarmer.size() - 1).getContent()).getWorkId());
    }

    @Test
    public void driverGoesArrivesReportsAndRemindsTheFarmerToPay() throws Exception {
        // The order is taken over HTTP first, so the app opens straight on a taken order.
        String orderId = take("u2", "w1");
        signIn("u2");
        MainActivity main = startMain();
        WorkTakeSucceedActivity taken = openMyTakenWork(main, "已接单");
        waitUntil("order", () -> "中牟县小麦播种".equals(text(taken, R.id.textView_name)));
        press(taken.findViewById(R.id.textView_go));
        waitUntil("on the way", () -> taken.isFinishing());
        // Pressing go sets arriveStatus to 2 and replaces the taken screen with the on-the-way
        // screen.
        assertEquals("2", Store.str(server.store.byId("workOrders", orderId), "arriveStatus"));
        WorkGoToActivity goTo = nextActivity(taken);
        waitUntil("address", () -> text(goTo, R.id.textView_detailsAddress).contains("官渡镇东村"));

        // navigation: Baidu Maps is asked for a route to the field; without Gaode Maps the user is told to install it
        press(goTo.findViewById(R.id.textView_navigate));
        // The map choice is a dialog, polled until it is showing before its Baidu option is
        // pressed.
        waitUntil("map choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_baidu));
        Intent route = shadowOf(goTo).getNextStartedActivity();
        assertEquals("baidumap", route.getData().getScheme());
        // The route's destination carries the field's coordinates and address name.
        assertTrue(route.getData().getQueryParameter("destination").startsWith("latlng:34.72,113.98|name:官渡镇东村"));
        // With checkActivities on, starting an activity that nothing can handle throws, as on a
        // device without the map app. It is switched off again so later starts in the test are
        // unaffected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(goTo.findViewById(R.id.textView_navigate));
        waitUntil("map choice", () -> ShadowDialog.getLatestDialog().isShowing());
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_gaode));
        // The failed start ends in a toast asking the user to install the map app instead of a
        // crash.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        press(goTo.findViewById(R.id.textView_arrived));
        waitUntil("arrived", () -> goTo.isFinishing());
        WorkWaitForConfirmActivity waiting = nextActivity(goTo);
        waitUntil("waiting screen", () -> "张大山".equals(text(waiting, R.id.textView_contacts)));
        // Pressing arrived sets arriveStatus to 0 and opens the waiting-for-confirmation screen.
        assertEquals("0", Store.str(server.store.byId("workOrders", orderId), "arriveStatus"));

        // the farmer confirms the arrival; the driver reports the work from his list
        assertTrue(call("u1", "POST", "task/farmingTaskOrder/confirm", form("id", orderId)).get("success").getAsBoolean());
        WorkWaitForFinishActivity working = openMyTakenWork(main, "作业中");
        waitUntil("price", () -> "4800元".equals(text(working, R.id.textView_price)));
        press(working.findViewById(R.id.textView_submit));
        WorkInfoSubmitActivity report = nextActivity(working);
        ((EditText) report.findViewById(R.id.editText_measure)).setText("58");
        ((EditText) report.findViewById(R.id.editText_detailed)).setText("已耕完，地头两亩有石块未耕。");
        // The photo is added and uploaded before submitting, since the report needs measure, photo
        // and notes.
        addPhoto(report, imageFile("done.png"));
        press(report.findViewById(R.id.textView_submit));
        waitUntil("reported", () -> report.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store.byId("workOrders", orderId);
        // Submitting sets orderStatus to 1 and stores the measure. The stored url names a file the
        // server store now holds, and the work's status becomes 6.
        assertEquals("1", Store.str(order, "orderStatus"));
        assertEquals("58", Store.str(order, "measure"));
        assertTrue(server.store.files.containsKey(Store.str(order, "url")));
        assertEquals("6", Store.str(server.store.byId("works", "w1"), "status"));
        // Handing the report's result back makes the working screen finish too.
        returnResult(working, report);
        assertTrue(working.isFinishing());

        WorkOrderDetailActivity unpaid = openMyTakenWork(main, "待支付");
        waitUntil("report shown", () -> "58亩".equals(text(unpaid, R.id.textView_driver_measure)));
        assertEquals("待支付", text(unpaid, R.id.textView_status));
        // The one uploaded photo appears in the order detail's image layout.
        assertEquals(1, ((ViewGroup) unpaid.findViewById(R.id.flowLayout_image)).getChildCount());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.linearLayout_remind).getVisibility());
        press(unpaid.findViewById(R.id.textView_remind));
        waitUntil("reminded", () -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each reminder adds one to remindCount in the stored order, so one press gives 1.
        assertEquals(1, server.store.byId("workOrders", orderId).get("remindCount").getAsInt());
        List<Message> toFarmer = RongIM.getMessages(Conversation.ConversationType.PRIVATE, "u1");
        // The farmer's last chat message is the pay reminder for w1.
        assertEquals("w1", ((DriverRemindFarmerPayMessage) toFarmer.get(toFarmer.size() - 1).getContent()).getWorkId());

        // the measure is corrected while the farmer has not paid yet
        press(unpaid.findViewById(R.id.textView_resubmit));
        WorkInfoResubmitActivity again = nextActivity(unpaid);
        ((EditText) again.findViewById(R.id.editText_measure)).setText("56");
        press(again.findViewById(R.id.textView_submit));
        waitUntil("resubmitted", () -> again.isFinishing());
        // The detail reloads after the result and shows the corrected measure, which the store
        // holds too.
        returnResult(unpaid, again);
        waitUntil("new measure", () -> "56亩".equals(text(unpaid, R.id.textView_driver_measure)));
        assertEquals("56", Store.str(server.store.byId("workOrders", orderId), "measure"));
    }

    @Test
    public void driverCancelsATakenWorkFromHisList() {
        // Two orders make the list two rows long. The w2 order, taken first, ends up at row 1
        // after the later w1 order.
        String orderId = take("u2", "w2");
        take("u2", "w1");
        signIn("u2");
        MainActivity main = startMain();
        MyTakeWorkActivity mine = myTakenWorks(main);
        assertEquals("金水区玉米田除草", row(mine, 1, R.id.textView_name));
        assertEquals("¥1050", row(mine, 1, R.id.textView_price));
        WorkTakeSucceedActivity taken = openRow(mine, 1);
        waitUntil("order", () -> "金水区玉米田除草".equals(text(taken, R.id.textView_name)));
        press(taken.findViewById(R.id.textView_cancel));
        WorkCancelActivity cancel = nextActivity(taken);
        press(cancel.findViewById(R.id.textView_explain));
        // The explanation link starts the cancel-rules screen; only the started component is
        // checked.
        assertEquals(OrderCancelExplainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        press(cancel.findViewById(R.id.textView_confirm));
        waitUntil("canceled", () -> cancel.isFinishing());
        // Cancelling sets both the order's orderStatus and the work's status to 4.
        assertEquals("4", Store.str(server.store.byId("workOrders", orderId), "orderStatus"));
        assertEquals("4", Store.str(server.store.byId("works", "w2"), "status"));
        WorkCanceledActivity canceled = nextActivity(cancel);
        waitUntil("canceled screen", () -> "金水区玉米田除草".equals(text(canceled, R.id.textView_name)));
        // The cancel time shown equals the order's stored updateTime.
        assertEquals(Store.str(server.store.byId("workOrders", orderId), "updateTime"), text(canceled, R.id.textView_cancelTime));
        returnResult(taken, cancel);
        assertTrue(taken.isFinishing());

        MyTakeWorkActivity after = myTakenWorks(main);
        assertEquals("已取消", row(after, 1, R.id.textView_status));
        // A canceled row now opens the canceled screen instead of the taken one.
        assertEquals(WorkCanceledActivity.class, openRow(after, 1).getClass());
    }

    @Test
    public void driverEvaluatesTheFarmerWhoPaid() throws Exception {
        // reported leaves w1 confirmed by the farmer with a reported measure of 60.
        String orderId = reported("u2", "w1", "60");
        // the farmer pays: his prepayment and wallet fall short (code 556), he pays the rest, then confirms
        JsonObject shortfall = call("u1", "PUT", "farmingTask/confirm", form("id", orderId));
        // The shortfall answer has code 556 and a trade number in result. Posting that as
        // out_trade_no to the notice endpoint with no user settles the rest, so the second confirm
        // succeeds.
        assertEquals(556, shortfall.get("code").getAsInt());
        call(null, "POST", "task/pay/notify", form("out_trade_no", shortfall.get("result").getAsString()));
        assertTrue(call("u1", "PUT", "farmingTask/confirm", form("id", orderId)).get("success").getAsBoolean());

        signIn("u2");
        MainActivity main = startMain();
        WorkOrderDetailActivity paid = openMyTakenWork(main, "已完成");
        // The evaluate button is polled because it becomes visible only after the paid order has
        // loaded.
        waitUntil("evaluate offered", () -> paid.findViewById(R.id.textView_evaluate).getVisibility() == View.VISIBLE);
        press(paid.findViewById(R.id.textView_evaluate));
        WorkEvaluateActivity evaluate = nextActivity(paid);
        ViewGroup tags = evaluate.findViewById(R.id.flowLayout_tag);
        // Eight tags and the farmer's name must both be loaded before the first press.
        waitUntil("tags", () -> tags.getChildCount() == 8 && "张大山".equals(text(evaluate, R.id.textView_contacts)));
        press(evaluate.findViewById(R.id.textView_evaluate));
        // Pressing with no tag chosen is refused with a toast.
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        // the tags chosen here are the ones the order detail names afterwards
        assertEquals("热情", ((TextView) tags.getChildAt(0).findViewById(R.id.textView_tag)).getText().toString());
        // Tags at positions 0 and 2 are stored as 1,3.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((EditText) evaluate.findViewById(R.id.editText_evaluatePeasant)).setText("付款及时，人很好。");
        press(evaluate.findViewById(R.id.textView_evaluate));
        waitUntil("evaluated", () -> evaluate.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store.byId("workOrders", orderId);
        // Evaluating sets orderStatus to 2.
        assertEquals("2", Store.str(order, "orderStatus"));
        assertEquals("1,3", Store.str(order, "tags"));

        returnResult(paid, evaluate);
        // After the result the detail shows the evaluation, the status label changes, and the
        // evaluate button is hidden, so a second evaluation cannot start from here.
        waitUntil("evaluation shown", () -> paid.findViewById(R.id.linearLayout_evaluate).getVisibility() == View.VISIBLE);
        String screen = screenText(paid);
        assertTrue(screen.contains("热情") && screen.contains("客气礼貌") && screen.contains("付款及时，人很好。"));
        assertEquals("已评价", text(paid, R.id.textView_status));
        assertEquals(View.GONE, paid.findViewById(R.id.textView_evaluate).getVisibility());
    }

    @Test
    public void takingNeedsASignedInCertifiedDriverAndAFreeWork() {
        // not signed in: the sign-in screen
        WorkDetailActivity detail = openDetail("w1");
        press(detail.findViewById(R.id.textView_take));
        // Without a sign-in, tapping take starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // a farmer: only drivers take work
        signIn("u1");
        // The role is set in local preferences; with peasant the take is refused with a message.
        SharedPreferencesUtil.setUserRole("peasant");
        detail = openDetail("w1");
        press(detail.findViewById(R.id.textView_take));
        assertTrue(screenText(detail).contains("只有农机手可以接单"));

        // a driver whose business scope does not cover the work is asked; declining takes nothing
        signIn("u2");
        SharedPreferencesUtil.setUserRole("operator");
        WorkDetailActivity weeding = openDetail("w2");
        press(weeding.findViewById(R.id.textView_take));
        // w2's category does not match u2's business scope, so a confirmation dialog appears;
        // pressing its negative button leaves no order stored.
        waitUntil("asked", () -> screenText(weeding).contains("您的业务范围与作业类别不匹配，是否继续接单？"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(server.store.table("workOrders").isEmpty());

        // a work another driver took first is refused by the server
        take("u4", "w1");
        WorkDetailActivity gone = openDetail("w1");
        press(gone.findViewById(R.id.textView_take));
        waitUntil("refused", () -> screenText(gone).contains("该农活已被承接或已取消"));

        // a driver whose certification is still checked
        server.store.byId("drivers", "d1").addProperty("status", "2");
        WorkDetailActivity checking = openDetail("w3");
        press(checking.findViewById(R.id.textView_take));
        waitUntil("not yet", () -> screenText(checking).contains("您的农机手认证正在审核中"));

        // a sign-in the server no longer knows (555): back to the sign-in screen
        server.store.tokens.clear();
        WorkDetailActivity expired = openDetail("w3");
        press(expired.findViewById(R.id.textView_take));
        waitUntil("sign in again", () -> !SharedPreferencesUtil.isLogin());
        assertEquals(1, server.store.table("workOrders").size());
    }

    @Test
    public void aDetailScreenHandedAnotherWorkShowsThatWorkAndOnlyItsPhotos() {
        // Two temporary paths give w1 two photos.
        server.store.byId("works", "w1").addProperty("scienceUrl", "temp/a.jpg,temp/b.jpg");
        ActivityController<WorkDetailActivity> screen = Robolectric.buildActivity(WorkDetailActivity.class, detailIntent("w1")).setup();
        ViewGroup photos = screen.get().findViewById(R.id.flowLayout_science);
        waitUntil("w1 and its photos", () -> photos.getChildCount() == 2);
        // newIntent hands w2 to the same screen instance, and the photo layout must drop w1's two
        // photos, since w2 has none.
        screen.newIntent(detailIntent("w2"));
        waitUntil("w2", () -> text(screen.get(), R.id.textView_name).equals("金水区玉米田除草"));
        assertEquals(0, photos.getChildCount());
    }

    @Test
    public void reportNeedsMeasurePhotosAndNotesAndArrivalFailsOnceTheFarmerCanceled() throws Exception {
        String orderId = take("u2", "w1");
        // The order is put on the way over HTTP, so its row opens the on-the-way screen directly.
        call("u2", "POST", "task/farmingTaskOrder/goTo", form("id", orderId));
        signIn("u2");
        MainActivity main = startMain();
        WorkGoToActivity goTo = openMyTakenWork(main, "已接单");
        waitUntil("order", () -> "中牟县小麦播种".equals(text(goTo, R.id.textView_name)));
        // The farmer cancels w1 while the driver's screen is open, so the arrival press meets an
        // order whose state has changed.
        assertTrue(call("u1", "PUT", "farmingTask/cancel", form("id", "w1")).get("success").getAsBoolean());
        press(goTo.findViewById(R.id.textView_arrived));
        waitUntil("refused", () -> screenText(goTo).contains("订单状态已变化，请刷新"));
        // The refusal keeps the screen open.
        assertFalse(goTo.isFinishing());

        // the report form checks its fields in turn before sending anything
        String working = reported("u2", "w3", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkInfoSubmitActivity.class);
        com.beldetec.farmingworkhelp.intent.WorkOrderIntent o = new com.beldetec.farmingworkhelp.intent.WorkOrderIntent();
        o.setId(working);
        o.setTaskId("w3");
        // The screen is built directly, with a WorkOrderIntent naming the order and work passed
        // under the extra key obj.
        WorkInfoSubmitActivity report = Robolectric.buildActivity(WorkInfoSubmitActivity.class, intent.putExtra("obj", o)).setup().get();
        press(report.findViewById(R.id.textView_submit));
        // Each press stops at the first missing field: measure, then photos, then notes.
        assertEquals("请输入你本次的作业面积", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.editText_measure)).setText("15");
        press(report.findViewById(R.id.textView_submit));
        assertEquals("请上传作业图片", ShadowToast.getTextOfLatestToast());
        addPhoto(report, imageFile("rice.png"));
        press(report.findViewById(R.id.textView_submit));
        assertEquals("请输入作业情况", ShadowToast.getTextOfLatestToast());
        // None of the refused presses changed the order, which is still at 3.
        assertEquals("3", Store.str(server.store.byId("workOrders", working), "orderStatus"));
    }

    // ---- helpers

    /** A tap, then the main looper's turn (ButterKnife ignores a second tap within the same turn). */
    private static Intent detailIntent(String workId) {
        // Builds the intent every detail screen in this class is opened with: the work id wrapped
        // in a WorkIntent under the extra key obj.
        com.beldetec.farmingworkhelp.intent.WorkIntent w = new com.beldetec.farmingworkhelp.intent.WorkIntent();
        w.setId(workId);
        return new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("obj", w);
    }

    private WorkDetailActivity openDetail(String workId) {
        // setup takes the screen through create, start and resume; the wait then covers the detail
        // request finishing.
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, detailIntent(workId)).setup().get();
        waitUntil("detail", () -> text(detail, R.id.textView_name).length() > 0);
        return detail;
    }

    /** Me tab → my taken works. */
    private static MyTakeWorkActivity myTakenWorks(MainActivity main) {
        press(main.findViewById(R.id.radioButton_me));
        // The Me tab's item is checked for null as well as shown, because it may not exist until
        // the tab has been drawn.
        waitUntil("me tab", () -> main.findViewById(R.id.linearLayout_my_take_work) != null && main.findViewById(R.id.linearLayout_my_take_work).isShown());
        press(main.findViewById(R.id.linearLayout_my_take_work));
        MyTakeWorkActivity mine = nextActivity(main);
        ListView list = mine.findViewById(R.id.listView);
        // More than one adapter row is taken as the list having loaded.
        waitUntil("taken works", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return mine;
    }

    /** Me tab → my taken works → the row showing the status (the only one). */
    private static <T extends Activity> T openMyTakenWork(MainActivity main, String status) {
        MyTakeWorkActivity mine = myTakenWorks(main);
        // Row 0's status is asserted before opening. The returned screen type is inferred from the
        // caller's variable, so a different screen fails the cast at the assignment.
        assertEquals(status, row(mine, 0, R.id.textView_status));
        return openRow(mine, 0);
    }

    private static <T extends Activity> T openRow(MyTakeWorkActivity mine, int position) {
        ListView list = mine.findViewById(R.id.listView);
        // Clicks with a freshly built row view and id 0, because ListView item clicks need a view,
        // a position and an id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        return nextActivity(mine);
    }

    private static String row(MyTakeWorkActivity mine, int position, int id) {
        ListView list = mine.findViewById(R.id.listView);
        // Builds a new row view from the adapter instead of reading on-screen rows, so a row works
        // whether or not it is laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Taps the add-image cell, chooses the album in the dialog; the stand-in gallery hands over the file. */
    private static void addPhoto(Activity screen, File file) {
        ViewGroup images = screen.findViewById(R.id.flowLayout_image);
        // The count before adding is what the upload wait compares with: one more cell means the
        // picture arrived.
        int before = images.getChildCount();
        // The file path is handed over through the photo.files property, and the finally clears it
        // even if a wait fails, so no later test picks it up.
        System.setProperty("photo.files", file.getPath());
        try {
            // Child 0 is the add-image cell that opens the source chooser.
            images.getChildAt(0).performClick();
            waitUntil("chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog chooser = ShadowDialog.getLatestDialog();
            press(chooser.findViewById(R.id.linearLayout_album));
            waitUntil("uploaded", () -> images.getChildCount() == before + 1);
        } finally {
            System.clearProperty("photo.files");
        }
    }

    /** The finished screen's result reaches the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request intent, with its result code
        // and result data taken from its shadow.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The driver's order on a work, taken the way his app does it; returns the order id. */
    private static String take(String driver, String workId) {
        JsonObject r = call(driver, "POST", "task/farmingTaskOrder/add", form("id", workId));
        // The whole envelope becomes the failure message when success is false; otherwise the new
        // order's id is read from result.
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r.getAsJsonObject("result").get("id").getAsString();
    }

    /** Taken, on the way, arrived and confirmed by the farmer; with a measure also reported. Returns the order id. */
    private static String reported(String driver, String workId, String measure) {
        String orderId = take(driver, workId);
        // The results of go and arrive are not checked here; only the farmer's confirm is
        // asserted.
        call(driver, "POST", "task/farmingTaskOrder/goTo", form("id", orderId));
        call(driver, "POST", "task/farmingTaskOrder/arrive", form("id", orderId));
        // The farmer is read from the work's createBy, so the confirm comes from the work's owner.
        String farmer = Store.str(server.store.byId("works", workId), "createBy");
        assertTrue(call(farmer, "POST", "task/farmingTaskOrder/confirm", form("id", orderId)).get("success").getAsBoolean());
        // A null measure stops here, leaving an order that is confirmed but not yet reported.
        if (measure != null) {
            // url names a fixed path, not a file uploaded in the test.
            assertTrue(call(driver, "POST", "task/farmingTaskOrder/submit", form("id", orderId, "taskId", workId, "measure", measure,
                    "url", "upload/x/1.png", "detailed", "已完成")).get("success").getAsBoolean());
        }
        return orderId;
    }

    private static RequestBody form(String... pairs) {
        FormBody.Builder b = new FormBody.Builder();
        // Arguments are read as key, value pairs; an odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            b.add(pairs[i], pairs[i + 1]);
        }
        return b.build();
    }

    private RequestBody image(String name) throws Exception {
        // A multipart form with one part named file, holding the PNG bytes read from the generated
        // file.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("image/png"), java.nio.file.Files.readAllBytes(imageFile(name).toPath())))
                .build();
    }

    /** A small picture made for the test. */
    private File imageFile(String name) throws Exception {
        File f = new File(folder.getRoot(), name);
        // A new BufferedImage starts with every pixel zero, so each file is an 8 by 8 black RGB
        // picture written as PNG into the temporary folder.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A call another user's app would make (or, with no user, the payment provider's notice); returns the envelope. */
    private static JsonObject call(String userId, String method, String path, RequestBody body) {
        // Every path is resolved under farming-api/ on the test server's base URL.
        Request.Builder b = new Request.Builder().url(server.baseUrl() + "farming-api/" + path).method(method, body);
        if (userId != null) {
            // The token is registered on each call, so calls still work after a test has cleared
            // the token map.
            server.store.tokens.put("test-token-" + userId, userId);
            b.header("X-Access-Token", "test-token-" + userId);
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            // try-with-resources closes the response, and the body is parsed as a JSON object
            // whatever the HTTP status, so callers read success or code themselves.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so callers need not declare it and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }
}
