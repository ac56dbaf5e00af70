/*
 * Robolectric tests that walk the repair-shop, driver and business join forms end to end: fill the
 * fields, pick values in dialogs, attach gallery photos, submit, then move the application through
 * review and check which screen each join entry opens. Before each test a temp JPEG's path goes
 * into the photo.files system property, and the album pick in the app takes its file from there.
 * Clearing the property makes the pick come back cancelled. Shop and business reviews go through
 * the server's examine endpoint over HTTP, while driver reviews edit the driver row in
 * server.store. next waits for the next started activity because submits and status checks answer
 * asynchronously.
 */
package com.beldetec.farmingworkhelp;

import static com.beldetec.farmingworkhelp.RepairJobsTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinSubmitSucceedActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinSubmitSucceedActivity;
import com.beldetec.farmingworkhelp.activity.repair.FindRepairActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinSubmitSucceedActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import farmserver.Store;

/** Joining as a repair shop, as a driver (certification) and as a business: apply, review, re-apply after a rejection. */
public class JoinJobsTest extends AppTestBase {

    private File photo;

    @Before
    public void camera() throws Exception {
        photo = File.createTempFile("photo", ".jpg");
        // Copies a JPEG from the stub server's data so uploads carry a real image.
        // REPLACE_EXISTING is needed because createTempFile has already made the empty file.
        Files.copy(Paths.get("stubs/server/data/files/provider/p1_1.jpg"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("photo.files", photo.getPath());
    }

    @After
    public void noCamera() {
        // The property is cleared before the file is deleted, so no later pick points at a missing
        // file.
        System.clearProperty("photo.files");
        photo.delete();
    }

    /** The activity `from` starts once the server has answered. */
    private static <T extends Activity> T next(Activity from) {
        // Waiting on peek first ensures nextActivity is called only once an activity has been
        // started. T is inferred from the assignment at each call site.
        waitUntil("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return nextActivity(from);
    }

    /** The showing dialog that holds a view of the id, or of the type; waits until one shows. */
    private static Dialog dialog(Object idOrType) {
        // A one-element array so the lambda can store its result.
        Dialog[] found = new Dialog[1];
        waitUntil("dialog with " + idOrType, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches from the newest dialog back and stops at the first match, so an older
            // dialog holding the same id loses to the one on top.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                List<View> views = new ArrayList<>();
                // getShownDialogs also keeps dialogs that were shown earlier, so dismissed ones
                // are skipped.
                if (shown.get(i).isShowing()) {
                    collect(shown.get(i).getWindow().getDecorView(), idOrType, views);
                }
                found[0] = views.isEmpty() ? null : shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The views of a tree that have the id, or the type, in order. */
    private static List<View> views(Dialog dialog, Class<?> type) {
        // Results come out in depth-first order, which for the region picker means the column
        // ListViews from left to right.
        List<View> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), type, out);
        return out;
    }

    /** Taps a photo control and takes the photo from the gallery; waits until it is uploaded. */
    private static void takePhoto(View control) {
        control.performClick();
        Dialog choose = dialog(R.id.linearLayout_album);
        choose.findViewById(R.id.linearLayout_album).performClick();
        // The chooser closing is the sign that the upload has finished.
        waitUntil("photo uploaded", () -> !choose.isShowing());
    }

    /** In the region picker, taps the given row of each column and confirms. */
    private static void pickRegion(Activity activity, int... rows) {
        tap(activity, R.id.textView_regionCode);
        // The region picker is the dialog that holds a ListView.
        AlertDialog picker = (AlertDialog) dialog(ListView.class);
        List<View> columns = views(picker, ListView.class);
        for (int i = 0; i < rows.length; i++) {
            // Each column's choices depend on the pick in the column before it. In these tests
            // rows 0, 0, 2 give region code 410122, shown as "河南省 郑州市 中牟县".
            shadowOf((ListView) columns.get(i)).performItemClick(rows[i]);
        }
        confirm(picker);
    }

    /** Picks the licence's term: the given year, this month and day. */
    private static void pickTermYear(Activity form, int year) {
        tap(form, R.id.textView_termValidity);
        // Only the first NumberPicker, the year, is changed, so month and day keep their initial
        // values.
        AlertDialog picker = (AlertDialog) dialog(NumberPicker.class);
        ((NumberPicker) views(picker, NumberPicker.class).get(0)).setValue(year);
        confirm(picker);
    }

    /** Taps the picker's confirm button (its answer comes through the main looper). */
    private static void confirm(AlertDialog picker) {
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The picker's result is delivered through the main looper, so the looper is idled before
        // callers read the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, Object idOrType, List<View> out) {
        // A Class argument matches by isInstance, and anything else is unboxed as an Integer id. A
        // matching view is added without searching its children.
        if (idOrType instanceof Class ? ((Class<?>) idOrType).isInstance(view) : view.getId() == (Integer) idOrType) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), idOrType, out);
            }
        }
    }

    /** The review by the platform's staff (no screen in the app): the examine endpoint. */
    private static void examine(String id, String status, String opinion) throws Exception {
        // The opinion is URL-encoded because it is non-ASCII text, and it is left out when null,
        // as for a pass.
        String query = "id=" + id + "&status=" + status + (opinion == null ? "" : "&opinion=" + URLEncoder.encode(opinion, "UTF-8"));
        // The parameters travel in the query string of a PUT with no body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "farming-api/farmingProviderExamine/examine?" + query).openConnection();
        http.setRequestMethod("PUT");
        // HttpURLConnection throws on an error status, so a refused request also fails the test.
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The server's reply is used as the failure message.
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** Fills the repair-shop / business form (same fields) up to the operation period and region. */
    private static void fillShop(Activity form, String name) {
        // The shop and business forms share these field ids, so one helper fills both.
        type(form, R.id.editText_enterpriseName, name);
        type(form, R.id.editText_creditCode, "91410102MA45XYZ12K");
        type(form, R.id.editText_name, "张大山");
        type(form, R.id.editText_idCard, "41010219900307123X");
        type(form, R.id.editText_natureBusiness, "拖拉机维修，配件销售");
        type(form, R.id.editText_contacts, "张大山");
        type(form, R.id.editText_phone, "13800000001");
        type(form, R.id.editText_detailedAddress, "雁鸣湖镇农机街8号");
        type(form, R.id.editText_introduce, "专修拖拉机与播种机。");
    }

    /**
     * The three photos these forms require: both sides of the ID and the business licence.
     */
    private static void shopPhotos(Activity form) {
        takePhoto(form.findViewById(R.id.imageView_positiveUrl));
        takePhoto(form.findViewById(R.id.imageView_sideUrl));
        takePhoto(form.findViewById(R.id.imageView_businessLicenseUrl));
    }

    private static JsonObject onlyShop(String user, String type) {
        // Exactly one row per user and type, so a re-application must update the row rather than
        // add another.
        List<JsonObject> rows = server.store.where("providers", p -> user.equals(Store.str(p, "userId")) && type.equals(Store.str(p, "type")));
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void joinAsRepairShopThroughReviewAndReapply() throws Exception {
        signIn("u1");
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_repair);
        FindRepairActivity list = nextActivity(main);
        tap(list, R.id.textView_join);
        RepairJoinActivity form = next(list);
        // A new form starts on a fixed term.
        assertEquals("固定有效期", text(form, R.id.textView_operationPeriod));
        fillShop(form, "中牟县老张农机维修");
        tap(form, R.id.textView_operationPeriod);
        dialog(R.id.dialog_textView_long_term).findViewById(R.id.dialog_textView_long_term).performClick();
        assertEquals("长期有效", text(form, R.id.textView_operationPeriod));
        // Choosing long term hides the term-validity row, so no term date is asked for.
        assertEquals(View.GONE, form.findViewById(R.id.linearLayout_termValidity).getVisibility());
        pickRegion(form, 0, 0, 2);
        assertEquals("河南省 郑州市 中牟县", text(form, R.id.textView_regionCode));
        shopPhotos(form);
        tap(form, R.id.textView_submit);
        RepairJoinSubmitSucceedActivity done = next(form);
        // A successful submit opens the success screen and finishes the form.
        assertTrue(form.isFinishing());
        JsonObject shop = onlyShop("u1", "1");
        // A new application is stored in review (status "2").
        assertEquals("2", Store.str(shop, "status"));
        assertEquals("410122", Store.str(shop, "regionCode"));
        assertEquals("长期有效", Store.str(shop, "operationPeriod"));
        // The stored licence URL must name a file the server actually received.
        assertTrue(server.store.files.containsKey(Store.str(shop, "businessLicenseUrl")));
        tap(done, R.id.textView_confirm);
        assertTrue(done.isFinishing());

        tap(list, R.id.textView_join);
        // While in review, the join entry opens the checking screen.
        assertTrue(screenText(next(list)).contains("资料审核中"));
        examine(Store.str(shop, "id"), "1", "营业执照照片不清晰");
        tap(list, R.id.textView_join);
        RepairJoinCheckRejectActivity rejected = next(list);
        assertEquals("营业执照照片不清晰", text(rejected, R.id.textView_opinion));
        tap(rejected, R.id.textView_rejoin);
        RepairJoinActivity again = next(rejected);
        // The form refills from the server asynchronously, hence the wait.
        waitUntil("application shown again", () -> text(again, R.id.editText_enterpriseName).equals("中牟县老张农机维修"));
        assertEquals("91410102MA45XYZ12K", text(again, R.id.editText_creditCode));
        // When refilled, the region shows without spaces, unlike the text the picker wrote.
        assertEquals("河南省郑州市中牟县", text(again, R.id.textView_regionCode));
        assertEquals("长期有效", text(again, R.id.textView_operationPeriod));
        // Only the licence photo and the introduction change; the other stored photos carry over.
        takePhoto(again.findViewById(R.id.imageView_businessLicenseUrl));
        type(again, R.id.editText_introduce, "专修拖拉机与播种机，可上门。");
        tap(again, R.id.textView_submit);
        next(again);
        JsonObject reapplied = onlyShop("u1", "1");
        // Same id and back in review: the rejected row is updated, not duplicated.
        assertEquals(Store.str(shop, "id"), Store.str(reapplied, "id"));
        assertEquals("2", Store.str(reapplied, "status"));
        assertEquals("专修拖拉机与播种机，可上门。", Store.str(reapplied, "introduce"));

        examine(Store.str(shop, "id"), "0", null);
        tap(list, R.id.textView_join);
        RepairJoinCheckPassActivity passed = next(list);
        assertTrue(screenText(passed).contains("审核已通过"));
        // A loose check that the user's record now mentions a provider after the pass.
        assertTrue(server.store.byId("users", "u1").toString().contains("provider"));
        // the passed shop is listed among the repair shops near the user
        tap(main, R.id.linearLayout_find_repair);
        ListView shops = ((FindRepairActivity) nextActivity(main)).findViewById(R.id.listView);
        waitUntil("new shop listed", () -> names(shops).contains("中牟县老张农机维修"));
    }

    @Test
    public void repairFormChecksBeforeSendingAndShowsTheServersRefusal() {
        signIn("u2");
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_repair);
        FindRepairActivity list = nextActivity(main);
        tap(list, R.id.textView_join);
        RepairJoinActivity form = next(list);
        // With the form empty, the first check to fail is the enterprise name.
        tap(form, R.id.textView_submit);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        fillShop(form, "金水区老李农机维修");
        // Ten digits is one short, so the form's own check stops the submit before anything is
        // sent.
        type(form, R.id.editText_phone, "1380000000");
        tap(form, R.id.textView_submit);
        assertEquals("请输入联系人电话", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editText_phone, "13800000002");
        tap(form, R.id.textView_submit);
        // A fixed term is the default, so a term date is required before the form goes on.
        assertEquals("请选择营业执照有效期", ShadowToast.getTextOfLatestToast());
        // a term in the past: the server refuses the licence
        pickTermYear(form, Calendar.getInstance().get(Calendar.YEAR) - 1);
        pickRegion(form, 0, 0, 1);
        tap(form, R.id.textView_submit);
        // Photos are checked after the term and region.
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // the gallery is left without a photo
        System.clearProperty("photo.files");
        form.findViewById(R.id.imageView_positiveUrl).performClick();
        Dialog choose = dialog(R.id.linearLayout_album);
        choose.findViewById(R.id.linearLayout_album).performClick();
        // The gallery answers with a cancel toast because the property was cleared.
        waitUntil("cancelled", () -> "取消".equals(ShadowToast.getTextOfLatestToast()));
        choose.dismiss();
        System.setProperty("photo.files", photo.getPath());
        shopPhotos(form);
        tap(form, R.id.textView_submit);
        // The server's refusal is shown on the form, no provider row is stored, and no next screen
        // opens.
        waitUntil("refusal", () -> screenText(form).contains("营业执照已过有效期"));
        assertTrue(server.store.where("providers", p -> "u2".equals(Store.str(p, "userId"))).isEmpty());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void driverCertificationThroughReviewAndReapply() {
        signIn("u1");
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_join_driver);
        DriverJoinActivity form = next(main);
        type(form, R.id.editText_name, "张大山");
        tap(form, R.id.textView_sex);
        dialog(R.id.dialog_textView_man).findViewById(R.id.dialog_textView_man).performClick();
        type(form, R.id.editText_phone, "13800000001");
        type(form, R.id.editText_idCard, "41010219900307123X");
        takePhoto(form.findViewById(R.id.imageView_positiveUrl));
        takePhoto(form.findViewById(R.id.imageView_sideUrl));
        type(form, R.id.editText_cooperative, "雁鸣湖农机合作社");
        pickRegion(form, 0, 0, 2);
        tap(form, R.id.textView_scopeBusiness);
        // Scope picks are kept across kinds: the first tag of one kind is tapped, the radio group
        // switches kind, then the first tag of the second kind is tapped. The result is joined by
        // commas in pick order, "耕地,播种".
        Dialog scope = dialog(R.id.dialog_radioGroup);
        ViewGroup kinds = scope.findViewById(R.id.dialog_radioGroup);
        ViewGroup tags = scope.findViewById(R.id.dialog_tagFlowLayout);
        tags.getChildAt(0).performClick();
        kinds.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        scope.findViewById(R.id.dialog_textView_confirm).performClick();
        assertEquals("耕地,播种", text(form, R.id.textView_scopeBusiness));
        type(form, R.id.editText_yearEmployment, "4");
        ViewGroup work = form.findViewById(R.id.flowLayout_workUrl);
        ViewGroup machines = form.findViewById(R.id.flowLayout_machineUrl);
        // The last child of each photo flow is the add tile, so each new photo is taken through
        // it.
        takePhoto(work.getChildAt(work.getChildCount() - 1));
        takePhoto(machines.getChildAt(machines.getChildCount() - 1));
        takePhoto(machines.getChildAt(machines.getChildCount() - 1));
        // With one work photo taken, the add tile has moved to index 1 and is hidden, so the work
        // flow takes no more photos.
        assertEquals(View.INVISIBLE, work.getChildAt(1).getVisibility());
        type(form, R.id.editText_business, "小麦玉米耕地播种。");
        tap(form, R.id.textView_submit);
        // The agreement is checked before whether a machine is owned.
        assertEquals("请同意用户协议条款", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.linearLayout_deal);
        tap(form, R.id.textView_submit);
        assertEquals("请选择自备农机", ShadowToast.getTextOfLatestToast());
        // the refused submit must not leave its photo paths behind for the next one
        tap(form, R.id.textView_isMachine);
        // Choosing "yes" is stored as isMachine "0".
        dialog(R.id.dialog_textView_yes).findViewById(R.id.dialog_textView_yes).performClick();
        tap(form, R.id.textView_submit);
        DriverJoinSubmitSucceedActivity done = next(form);
        JsonObject driver = server.store.where("drivers", d -> "u1".equals(Store.str(d, "createBy"))).get(0);
        assertEquals("2", Store.str(driver, "status"));
        assertEquals("耕地,播种", Store.str(driver, "scopeBusiness"));
        assertEquals("410122", Store.str(driver, "regionCodes"));
        assertEquals("0", Store.str(driver, "isMachine"));
        // The stored location equals the point HomeJobsTest measures distances from.
        assertEquals("113.62,34.75", Store.str(driver, "longLat"));
        // Counts of comma-separated paths: one work photo and two machine photos, with no
        // leftovers from the refused submits.
        assertEquals(1, Store.str(driver, "workUrl").split(",").length);
        assertEquals(2, Store.str(driver, "machineUrl").split(",").length);
        tap(done, R.id.textView_confirm);

        tap(main, R.id.linearLayout_join_driver);
        assertTrue(next(main) instanceof DriverJoinCheckingActivity);
        // the review (no endpoint for drivers): rejected with an opinion
        driver.addProperty("status", "1");
        driver.addProperty("opinion", "手持身份证照片不清晰");
        tap(main, R.id.linearLayout_join_driver);
        DriverJoinCheckRejectActivity rejected = next(main);
        assertEquals("手持身份证照片不清晰", text(rejected, R.id.textView_opinion));
        tap(rejected, R.id.textView_rejoin);
        DriverJoinActivity again = next(rejected);
        waitUntil("application shown again", () -> text(again, R.id.editText_name).equals("张大山"));
        assertEquals("有农机", text(again, R.id.textView_isMachine));
        // the two machine photos (and the add tile) are shown again
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.flowLayout_machineUrl)).getChildCount());
        takePhoto(again.findViewById(R.id.imageView_positiveUrl));
        tap(again, R.id.linearLayout_deal);
        tap(again, R.id.textView_submit);
        next(again);
        // The re-application keeps the single row and both stored machine photos.
        assertEquals(1, server.store.where("drivers", d -> "u1".equals(Store.str(d, "createBy"))).size());
        assertEquals("2", Store.str(driver, "status"));
        assertEquals(2, Store.str(driver, "machineUrl").split(",").length);

        driver.addProperty("status", "0");
        tap(main, R.id.linearLayout_join_driver);
        assertTrue(screenText(next(main)).contains("审核已通过"));
    }

    @Test
    public void driverFormChecks() {
        signIn("u1");
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_join_driver);
        DriverJoinActivity form = next(main);
        // The agreement is accepted first so its check does not hide the later ones.
        tap(form, R.id.linearLayout_deal);
        type(form, R.id.editText_name, "张大山");
        tap(form, R.id.textView_submit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.textView_sex);
        dialog(R.id.dialog_textView_woman).findViewById(R.id.dialog_textView_woman).performClick();
        assertEquals("女", text(form, R.id.textView_sex));
        type(form, R.id.editText_phone, "13800000001");
        // This number fails FormUtil.isIdCard in InputRulesTest, so the submit stops at the ID
        // card field.
        type(form, R.id.editText_idCard, "410102199013071234");
        tap(form, R.id.textView_submit);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        // at most three kinds of work
        tap(form, R.id.textView_scopeBusiness);
        // Three tags are picked in the first kind, then one more in the fourth kind, for four in
        // all.
        Dialog scope = dialog(R.id.dialog_radioGroup);
        ViewGroup tags = scope.findViewById(R.id.dialog_tagFlowLayout);
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).performClick();
        }
        ((ViewGroup) scope.findViewById(R.id.dialog_radioGroup)).getChildAt(3).performClick();
        tags.getChildAt(0).performClick();
        scope.findViewById(R.id.dialog_textView_confirm).performClick();
        // Confirming four picks gives the limit toast and leaves the dialog open, and nothing is
        // stored.
        assertEquals("最多选择三个", ShadowToast.getTextOfLatestToast());
        assertTrue(scope.isShowing());
        assertTrue(server.store.where("drivers", d -> "u1".equals(Store.str(d, "createBy"))).isEmpty());
    }

    @Test
    public void joinAsBusinessThroughReviewAndReapply() throws Exception {
        signIn("u3");
        MainActivity main = startMain();
        // The business join tile is on the Me tab.
        tap(main, R.id.radioButton_me);
        tap(main, R.id.linearLayout_join_business);
        BusinessJoinActivity form = next(main);
        assertTrue(screenText(form).contains("加盟厂商"));
        fillShop(form, "郑州丰农机械制造有限公司");
        // A term five years ahead, so the server accepts the licence.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 5;
        pickTermYear(form, year);
        assertTrue(text(form, R.id.textView_termValidity).startsWith(year + "-"));
        pickRegion(form, 0, 0, 1);
        shopPhotos(form);
        tap(form, R.id.textView_submit);
        BusinessJoinSubmitSucceedActivity done = next(form);
        JsonObject business = onlyShop("u3", "2");
        assertEquals("2", Store.str(business, "status"));
        // The operation period stays at its fixed-term default, and the stored term starts with
        // the chosen year.
        assertEquals("固定有效期", Store.str(business, "operationPeriod"));
        assertTrue(Store.str(business, "termValidity").startsWith(year + "-"));
        tap(done, R.id.textView_confirm);

        tap(main, R.id.linearLayout_join_business);
        assertTrue(next(main) instanceof BusinessJoinCheckingActivity);
        examine(Store.str(business, "id"), "1", "统一社会信用代码与执照不符");
        tap(main, R.id.linearLayout_join_business);
        BusinessJoinCheckRejectActivity rejected = next(main);
        assertEquals("统一社会信用代码与执照不符", text(rejected, R.id.textView_opinion));
        tap(rejected, R.id.textView_rejoin);
        BusinessJoinActivity again = next(rejected);
        waitUntil("application shown again", () -> text(again, R.id.editText_creditCode).equals("91410102MA45XYZ12K"));
        // Only the credit code changes in the re-application.
        type(again, R.id.editText_creditCode, "91410105MA46ABC34L");
        tap(again, R.id.textView_submit);
        next(again);
        // onlyShop still finds a single business row, now holding the new code.
        assertEquals("91410105MA46ABC34L", Store.str(onlyShop("u3", "2"), "creditCode"));
        assertEquals("2", Store.str(business, "status"));

        examine(Store.str(business, "id"), "0", null);
        tap(main, R.id.linearLayout_join_business);
        assertTrue(next(main) instanceof BusinessJoinCheckPassActivity);
        // a manufacturer is not listed among the repair shops
        tap(main, R.id.radioButton_home);
        tap(main, R.id.linearLayout_find_repair);
        ListView shops = ((FindRepairActivity) nextActivity(main)).findViewById(R.id.listView);
        // The list settles at three shops, so the passed business is not counted among the repair
        // shops.
        waitUntil("shops", () -> names(shops).size() == 3);
    }
}
