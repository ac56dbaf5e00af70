/*
 * Runs end-to-end Robolectric tests of the used-machine screens: the home screen, the category
 * screen, the filtered paged list, search, the detail screen and the two-step publish flow, all
 * against the in-process server whose store the tests seed and inspect. Each step taps a view,
 * takes the activity that the tap started through nextActivity, and then polls with waitUntil,
 * because results arrive asynchronously. Grid contents are read through each grid's adapter rather
 * than from laid-out children. A photo pick reads the "photo.files" system property, which
 * usePhoto points at a fresh temporary PNG and the @After method clears. Publishing runs the first
 * step, then the second, then checks the new store row and that every photo URL it names is among
 * the uploaded files.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.used.FindUsedActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedCategoryActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedDetailActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedListActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedPublishFirstActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedPublishSecondActivity;
import com.beldetec.farmingworkhelp.activity.used.UsedSearchActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import farmserver.Store;

/** Used machines: home, categories, the filtered paged list, search, detail, publishing in two steps. */
public class UsedMachineJobsTest extends AppTestBase {

    /** A 1×1 PNG, the picture the camera/gallery stand-in hands over. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Clears the property after every test, so a photo path set in one test cannot answer a picker
     * in the next; with no path set, an album pick is cancelled, as the login test shows.
     */
    @After
    public void noPhotos() {
        System.clearProperty("photo.files");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeShowsNineCategoriesMoreAndTheNewestMachinesOfTheRegion() {
        FindUsedActivity home = openHome();
        AdapterView<?> categories = home.findViewById(R.id.gridView_category);
        AdapterView<?> machines = home.findViewById(R.id.gridView);
        // count stays 0 while a grid has no adapter, so this polls until both loads land. Ten
        // category tiles are nine types plus the "更多" tile.
        waitUntil("categories and machines", () -> count(categories) == 10 && count(machines) == 3);
        String screen = screenText(home);
        assertTrue(screen.contains("拖拉机") && screen.contains("谷物收获机") && screen.contains("更多"));
        assertFalse(screen.contains("玉米收获机")); // the tenth type is behind "更多"
        // Zhengzhou's machines (the chosen region), newest first; price in 万
        assertEquals(List.of("东方红LX804拖拉机", "雷沃谷神GE60收割机", "久保田2ZGQ-6插秧机"), names(machines));
        assertTrue(screen.contains("6.2") && screen.contains("2026-12-12"));

        // Position 0 is the first category tile. Its list holds exactly one of the region's three
        // machines.
        UsedListActivity list = press(home, categories, 0);
        waitUntil("tractors", () -> count(list.findViewById(R.id.gridView)) == 1);
        assertEquals(List.of("东方红LX804拖拉机"), names(list.findViewById(R.id.gridView)));
    }

    @Test
    public void categoriesScreenShowsAllTwentyNineTypesAndOpensTheListOfOne() {
        FindUsedActivity home = openHome();
        AdapterView<?> categories = home.findViewById(R.id.gridView_category);
        waitUntil("categories", () -> count(categories) == 10);
        // Position 9 is the tenth tile, "更多", which opens the full category screen instead of a
        // list.
        UsedCategoryActivity all = press(home, categories, 9);
        AdapterView<?> whole = all.findViewById(R.id.gridView1);
        AdapterView<?> parts = all.findViewById(R.id.gridView2);
        // The two grids split the 29 types as 17 whole machines and 12 parts.
        waitUntil("both grids", () -> count(whole) == 17 && count(parts) == 12);
        assertTrue(screenText(all).contains("马铃薯收获机") && screenText(all).contains("刀片"));

        // Row 8 of the whole-machine grid is the harvester type that matches one seeded machine.
        UsedListActivity harvesters = press(all, whole, 8);
        waitUntil("harvesters", () -> count(harvesters.findViewById(R.id.gridView)) == 1);
        assertEquals(List.of("雷沃谷神GE60收割机"), names(harvesters.findViewById(R.id.gridView)));
        UsedListActivity engines = press(all, parts, 0);
        // The first parts type has no machines. The test waits on the empty layout because a count
        // of 0 is also what an unloaded grid shows.
        waitUntil("engines", () -> engines.findViewById(R.id.linearLayout_empty).getVisibility() == View.VISIBLE);
        assertTrue(screenText(engines).contains("暂无数据"));
    }

    @Test
    public void usedListFiltersByBrandPriceAndYearThroughItsPanels() {
        // The year panel lists recent years counted from the clock. Setting row h1 to last year
        // gives exactly one match; if this year is 2025, lastYear is "2024".
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1); // the panel offers the last six years
        server.store.need("used", "h1").addProperty("year", lastYear);
        UsedListActivity list = openList();
        GridViewWithLoadMore grid = list.findViewById(R.id.gridView);
        waitUntil("all of Zhengzhou", () -> count(grid) == 3);

        chooseFilter(list, R.id.radioButton_brand, "雷沃");
        waitUntil("雷沃 only", () -> count(grid) == 1);
        assertEquals("雷沃", ((RadioButton) list.findViewById(R.id.radioButton_brand)).getText().toString());
        assertEquals(List.of("雷沃谷神GE60收割机"), names(grid));

        // "不限" is tag 0, so chooseFilter taps the clear button rather than a tag. The tab's text
        // then returns to its label, which the next assertion checks.
        chooseFilter(list, R.id.radioButton_brand, "不限");
        waitUntil("brand cleared", () -> count(grid) == 3);
        assertEquals("品牌", ((RadioButton) list.findViewById(R.id.radioButton_brand)).getText().toString());
        chooseFilter(list, R.id.radioButton_price, "2-5万");
        waitUntil("2-5万", () -> count(grid) == 1);
        assertEquals(List.of("久保田2ZGQ-6插秧机"), names(grid));
        chooseFilter(list, R.id.radioButton_price, "不限");
        waitUntil("price cleared", () -> count(grid) == 3); // else its answer may come after the year's
        chooseFilter(list, R.id.radioButton_year, lastYear);
        // The year filter is checked by name as well as by count, so a stale answer from an
        // earlier filter cannot pass.
        waitUntil(lastYear, () -> count(grid) == 1 && names(grid).get(0).equals("东方红LX804拖拉机"));
        assertEquals(lastYear, ((RadioButton) list.findViewById(R.id.radioButton_year)).getText().toString());
        // After confirming, the panel's dimmed background is hidden again.
        assertEquals(View.GONE, list.findViewById(R.id.linearLayout_filter_bg).getVisibility());
    }

    @Test
    public void searchFindsMachinesByNameOrTypeAndShowsEmptyWhenNoneMatch() {
        FindUsedActivity home = openHome();
        UsedSearchActivity search = open(home, R.id.textView_search);
        GridViewWithLoadMore grid = search.findViewById(R.id.gridView);
        // With an empty keyword the search screen loads all three machines as soon as it opens.
        waitUntil("everything on open", () -> count(grid) == 3);

        EditText keyword = search.findViewById(R.id.editText_search);
        keyword.setText("插秧机");
        // Fires the keyboard's search action on the field, which is the same path a user's enter
        // key takes.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("插秧机", () -> count(grid) == 1);
        assertEquals(List.of("久保田2ZGQ-6插秧机"), names(grid));

        keyword.setText("谷物收获");  // the type's text, not in the name
        press(search.findViewById(R.id.textView_search));
        waitUntil("by type", () -> count(grid) == 1 && names(grid).get(0).startsWith("雷沃谷神"));

        keyword.setText("挖掘机");
        press(search.findViewById(R.id.textView_search));
        // A keyword that matches nothing leaves the grid empty; the empty layout is then checked
        // as visible.
        waitUntil("none", () -> count(grid) == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayout_empty).getVisibility());

        keyword.setText("");
        press(search.findViewById(R.id.textView_search));
        waitUntil("all again", () -> count(grid) == 3);
        // Position 2 is the third machine in the full result set.
        UsedDetailActivity detail = press(search, grid, 2);
        waitUntil("detail", () -> screenText(detail).contains("久保田2ZGQ-6插秧机"));
    }

    @Test
    public void detailShowsTheMachineItsPhotosSharesAndCalls() {
        FindUsedActivity home = openHome();
        AdapterView<?> machines = home.findViewById(R.id.gridView);
        waitUntil("machines", () -> count(machines) == 3);
        UsedDetailActivity detail = press(home, machines, 0);
        waitUntil("detail", () -> screenText(detail).contains("东方红LX804拖拉机"));
        String screen = screenText(detail);
        // Each value comes from the seeded machine row and must appear somewhere in the detail
        // screen's text.
        for (String shown : new String[]{"62000", "128000", "张大山", "13800000001", "河南省郑州市中牟县", "2026-12-12 09:00:00",
                "二手农机", "2022", "拖拉机", "LX804", "1800", "一手车，保养良好"}) {
            assertTrue(shown + " on the detail", screen.contains(shown));
        }
        assertEquals("62000", ((TextView) detail.findViewById(R.id.textView_price)).getText().toString());
        // The seeded row carries two detail photo URLs, and each becomes one child of this layout.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.linearLayout_detailsUrl)).getChildCount());

        press(detail.findViewById(R.id.imageView_titleBar_share));
        waitUntil("share sheet", () -> screenText(detail).contains("微信好友"));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_wechat));
        // Tapping the WeChat row closes the share sheet, so the test waits until the latest dialog
        // is no longer showing.
        waitUntil("shared", () -> !ShadowDialog.getLatestDialog().isShowing());

        press(detail.findViewById(R.id.textView_call)); // calling needs a login
        // getNextStartedActivity consumes the login intent, so the read after the second tap sees
        // only the dial intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        signIn("u2");
        press(detail.findViewById(R.id.textView_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void publishInTwoStepsThenTheMachineIsListed() throws Exception {
        signIn("u1");
        FindUsedActivity home = openHome();
        UsedPublishFirstActivity first = open(home, R.id.textView_publish);
        fillFirstStep(first);
        addDetailPhoto(first);
        addDetailPhoto(first);
        press(first.findViewById(R.id.textView_next));
        // peek leaves the intent queued for nextActivity and keeps the request, so the second
        // step's result can be handed back to the first step later.
        Intent toSecond = shadowOf(first).peekNextStartedActivityForResult().intent;
        UsedPublishSecondActivity second = nextActivity(first);

        ((EditText) second.findViewById(R.id.editText_code)).setText("SN-2026-0001");
        chooseInvoice(second, R.id.dialog_textView_yes);
        assertEquals("有", ((TextView) second.findViewById(R.id.textView_isInvoice)).getText().toString());
        choosePhoto(second, R.id.imageView_nameplateUrl);
        assertEquals(View.VISIBLE, second.findViewById(R.id.relativeLayout_nameplateUrl_second).getVisibility());
        choosePhoto(second, R.id.imageView_invoiceUrl);
        // Records the row count, so the submit is proven to add exactly one row.
        int before = server.store.table("used").size();
        press(second.findViewById(R.id.textView_submit));
        waitUntil("published", second::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The test reads the new row from index 0 of the table.
        JsonObject row = server.store.table("used").get(0);
        assertEquals(before + 1, server.store.table("used").size());
        assertEquals("u1", Store.str(row, "createBy"));
        assertEquals("410122", Store.str(row, "regionCode"));
        // Row 8 of the type picker in fillFirstStep is stored as type "9".
        assertEquals("9", Store.str(row, "type"));
        // The year picker is confirmed without turning a row, so its default, the current year, is
        // stored.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), Store.str(row, "year"));
        assertEquals(35000.0, row.get("price").getAsDouble(), 0);
        assertEquals("SN-2026-0001", Store.str(row, "code"));
        // Answering with dialog_textView_yes stores "0" here, and the other test's
        // dialog_textView_no answer stores "1".
        assertEquals("0", Store.str(row, "isInvoice"));
        assertEquals(2, Store.str(row, "detailsUrl").split(",").length);
        // Joins all the photo URL fields: two detail photos, the nameplate photo and the invoice
        // photo make four. Every one of them must be a key in the server's file store.
        for (String photo : (Store.str(row, "detailsUrl") + "," + Store.str(row, "nameplateUrl") + "," + Store.str(row, "invoiceUrl")).split(",")) {
            assertTrue(photo + " uploaded", server.store.files.containsKey(photo));
        }

        // Robolectric does not deliver activity results by itself. Handing the second step's
        // result to the first step is what makes it finish.
        shadowOf(first).receiveResult(toSecond, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue("the first step closes too", first.isFinishing());

        UsedListActivity list = openList();
        GridViewWithLoadMore grid = list.findViewById(R.id.gridView);
        // Four machines are shown: the three seeded ones plus the new one, which comes first.
        waitUntil("listed first", () -> count(grid) == 4 && names(grid).get(0).equals("约翰迪尔1204收割机"));
        UsedDetailActivity detail = press(list, grid, 0);
        waitUntil("its detail", () -> screenText(detail).contains("谷物收获机") && screenText(detail).contains("李四"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void listPagesByTenAndLoadsTheNextPageAtTheBottom() {
        // Adds nine copies of the first row, giving twelve machines in total. Each copy has its id
        // and time removed and gets its own name and type.
        for (int i = 0; i < 9; i++) {
            JsonObject u = server.store.table("used").get(0).deepCopy();
            u.remove("id");
            u.remove("createTime");
            u.addProperty("name", "旋耕机" + i);
            u.addProperty("type", "2");
            server.store.insert("used", u);
        }
        UsedListActivity list = openList();
        GridViewWithLoadMore grid = list.findViewById(R.id.gridView);
        // The first page holds ten machines, and the grid reports that more remain.
        waitUntil("first page", () -> count(grid) == 10);
        assertTrue(grid.isHasMore());
        scrollToBottom(grid);
        // Scrolling to the bottom loads the last two machines, 10 + 2 = 12, after which no more
        // remain.
        waitUntil("second page", () -> count(grid) == 12);
        assertFalse(grid.isHasMore());
        // The last tile, index 11, is the seeded machine that sorts last.
        assertEquals("久保田2ZGQ-6插秧机", names(grid).get(11));
        // a refresh starts at page one again
        list.onRefresh();
        waitUntil("page one again", () -> count(grid) == 10);
    }

    @Test
    public void publishingNeedsALoginAndTheFirstStepChecksItsFieldsInOrder() throws Exception {
        FindUsedActivity home = openHome();
        // Without a login, the publish icon leads to the login screen instead of the form.
        press(home.findViewById(R.id.imageView_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        signIn("u1");
        UsedPublishFirstActivity first = open(home, R.id.imageView_publish);
        View next = first.findViewById(R.id.textView_next);
        press(next);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.editText_contacts)).setText("李四");
        ((EditText) first.findViewById(R.id.editText_phone)).setText("1380000");
        press(next);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        fillFirstStep(first);
        ((EditText) first.findViewById(R.id.editText_oldPrice)).setText("0");
        press(next);
        assertEquals("请输入农机原价", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.editText_oldPrice)).setText("80000");
        press(next);
        assertEquals("请上传设备照片", ShadowToast.getTextOfLatestToast());
        // None of the failed checks starts the second step.
        assertNull(shadowOf(first).getNextStartedActivity());

        // a cancelled pick adds nothing; nine photos are the most
        press(((ViewGroup) first.findViewById(R.id.flowLayout_detailsUrl)).getChildAt(0));
        waitUntil("chooser", () -> screenText(first).contains("从相册选择"));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_album));
        // No "photo.files" is set yet, so the album pick ends as cancelled.
        waitUntil("cancelled", () -> "取消".equals(ShadowToast.getTextOfLatestToast()));
        File empty = File.createTempFile("empty", ".png"); // the server refuses an empty upload
        empty.deleteOnExit();
        System.setProperty("photo.files", empty.getPath());
        Dialog chooser = ShadowDialog.getLatestDialog();
        press(chooser.findViewById(R.id.linearLayout_album));
        // The server's refusal of the empty file shows as on-screen text.
        waitUntil("refused", () -> screenText(first).contains("上传的文件为空"));
        // Closes the refusal dialog first, then cancels the chooser that is still open.
        ShadowDialog.getLatestDialog().dismiss();
        press(chooser.findViewById(R.id.dialog_textView_cancel));
        FlowLayout photos = first.findViewById(R.id.flowLayout_detailsUrl);
        // Only the add tile is left, so neither failed pick added a photo.
        assertEquals(1, photos.getChildCount());
        for (int i = 0; i < 9; i++) {
            addDetailPhoto(first);
        }
        // With nine photos (ten children), the add tile refuses another pick with a toast.
        press(photos.getChildAt(0));
        assertEquals("最多可上传9张", ShadowToast.getTextOfLatestToast());
        press(photos.getChildAt(1).findViewById(R.id.imageView_delete));
        // Deleting the first photo leaves eight photos plus the add tile, which is nine children.
        assertEquals(9, photos.getChildCount());

        // a price of 0 passes the app's checks but not the server's: the second step shows its answer and stays
        ((EditText) first.findViewById(R.id.editText_price)).setText("0");
        press(next);
        UsedPublishSecondActivity second = nextActivity(first);
        ((EditText) second.findViewById(R.id.editText_code)).setText("SN-1");
        chooseInvoice(second, R.id.dialog_textView_no);
        choosePhoto(second, R.id.imageView_nameplateUrl);
        // The unchanged count below shows the refused submit stored nothing.
        int before = server.store.table("used").size();
        press(second.findViewById(R.id.textView_submit));
        waitUntil("refused", () -> screenText(second).contains("请输入正确的交易价格"));
        assertFalse(second.isFinishing());
        assertEquals(before, server.store.table("used").size());
    }

    @Test
    public void secondStepChecksCodeInvoiceAndPhotosAndAnExpiredLoginGoesToSignIn() throws Exception {
        signIn("u1");
        UsedPublishFirstActivity first = open(openHome(), R.id.textView_publish);
        fillFirstStep(first);
        addDetailPhoto(first);
        press(first.findViewById(R.id.textView_next));
        UsedPublishSecondActivity second = nextActivity(first);
        View submit = second.findViewById(R.id.textView_submit);
        // The checks run in a fixed order: code, then invoice answer, then nameplate photo, then
        // invoice photo. Each press stops at the first one that fails.
        press(submit);
        assertEquals("请输入出厂编号", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.editText_code)).setText("SN-1");
        press(submit);
        assertEquals("请选择是否有发票", ShadowToast.getTextOfLatestToast());
        chooseInvoice(second, R.id.dialog_textView_yes);
        press(submit);
        assertEquals("请上传铭牌照片", ShadowToast.getTextOfLatestToast());
        choosePhoto(second, R.id.imageView_nameplateUrl);
        press(submit);
        assertEquals("请上传发票照片", ShadowToast.getTextOfLatestToast());
        // without an invoice no invoice photo is needed; subsidy photos are optional
        chooseInvoice(second, R.id.dialog_textView_no);
        assertEquals("无", ((TextView) second.findViewById(R.id.textView_isInvoice)).getText().toString());

        int before = server.store.table("used").size();
        server.store.tokens.clear(); // the login ran out meanwhile
        press(submit);
        // The server's refusal ends the local login, and the app then opens the login screen.
        waitUntil("sent to sign-in", () -> !SharedPreferencesUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The second step stays open, so the user can submit again after signing in.
        assertFalse(second.isFinishing());
        assertEquals(before, server.store.table("used").size());

        signIn("u1");
        press(submit);
        waitUntil("published", second::isFinishing);
        // The "no" answer stored as "1", and no invoice photo was required.
        assertEquals("1", Store.str(server.store.table("used").get(0), "isInvoice"));
        // a photo deleted on the first step after it went on is gone from the request as well
        FlowLayout photos = first.findViewById(R.id.flowLayout_detailsUrl);
        // Child 1 is the only detail photo. Removing it leaves just the add tile, so the first
        // step fails its photo check again.
        press(photos.getChildAt(1).findViewById(R.id.imageView_delete));
        press(first.findViewById(R.id.textView_next));
        assertEquals("请上传设备照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static FindUsedActivity openHome() {
        // Opens the main screen, then the used-machine home from its entry.
        MainActivity main = startMain();
        return open(main, R.id.linearLayout_find_used);
    }

    private static UsedListActivity openList() {
        // The list screen is reached from the home screen's "more" row.
        return open(openHome(), R.id.linearLayout_more);
    }

    /**
     * Taps the view and returns the activity that the tap started.
     */
    private static <T extends Activity> T open(Activity from, int viewId) {
        press(from.findViewById(viewId));
        return nextActivity(from);
    }

    /** A tap, then what the main thread does before the next one. */

    private static <T extends Activity> T press(Activity from, AdapterView<?> grid, int position) {
        // Builds the item's view directly from the adapter, with no recycled view, and clicks it.
        // This works even when the grid has no laid-out children.
        View item = grid.getAdapter().getView(position, null, (ViewGroup) grid);
        grid.performItemClick(item, position, grid.getAdapter().getItemId(position));
        return nextActivity(from);
    }

    /**
     * A grid with no adapter yet counts as 0, so polls can run before the first load.
     */
    private static int count(View grid) {
        AdapterView<?> adapterView = (AdapterView<?>) grid;
        return adapterView.getAdapter() == null ? 0 : adapterView.getAdapter().getCount();
    }

    /** The names on the tiles of a machine grid, as drawn by its adapter. */
    private static List<String> names(View grid) {
        AdapterView<?> adapterView = (AdapterView<?>) grid;
        List<String> out = new ArrayList<>();
        // Each tile is inflated fresh from the adapter, so the names follow the adapter's order
        // and not what is laid out on screen.
        for (int i = 0; i < count(grid); i++) {
            View tile = adapterView.getAdapter().getView(i, null, (ViewGroup) adapterView);
            out.add(((TextView) tile.findViewById(R.id.textView_name)).getText().toString());
        }
        return out;
    }

    /** Opens a filter tab, taps the tag with the text and confirms. */
    private static void chooseFilter(UsedListActivity list, int tab, String tag) {
        press(list.findViewById(tab));
        TagFlowLayout tags = list.findViewById(R.id.tagFlowLayout);
        // Waits until the panel is showing and the tag has loaded.
        waitUntil("tag " + tag, () -> list.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.VISIBLE
                && visibleTexts(tags).contains(tag));
        // The wait above guarantees the tag is present, so index is never -1.
        int index = visibleTexts(tags).indexOf(tag);
        // Tag 0 is the "no limit" choice, which is made through the clear button. Any other tag is
        // tapped directly.
        if (index > 0) {
            press(tags.getChildAt(index));
        } else {
            press(list.findViewById(R.id.textView_clear));
        }
        press(list.findViewById(R.id.textView_confirm));
        // The filter counts as applied only once the panel has closed.
        waitUntil("panel closed", () -> list.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.GONE);
    }

    /** Fills the first step with valid values, region 河南省 郑州市 中牟县, type 谷物收获机, year of the picker (this year). */
    private static void fillFirstStep(UsedPublishFirstActivity first) {
        ((EditText) first.findViewById(R.id.editText_contacts)).setText("李四");
        ((EditText) first.findViewById(R.id.editText_phone)).setText("13800000001");
        ((EditText) first.findViewById(R.id.editText_detailedAddress)).setText("官渡镇西村");
        ((EditText) first.findViewById(R.id.editText_name)).setText("约翰迪尔1204收割机");
        ((EditText) first.findViewById(R.id.editText_model)).setText("S-W");
        ((EditText) first.findViewById(R.id.editText_workTime)).setText("500");
        ((EditText) first.findViewById(R.id.editText_price)).setText("35000");
        ((EditText) first.findViewById(R.id.editText_oldPrice)).setText("90000");
        ((EditText) first.findViewById(R.id.editText_details)).setText("自用收割机，车况良好。");
        press(first.findViewById(R.id.textView_regionCode));
        // The region picker has three columns, and rows 0, 0 and 2 give the region asserted below.
        // The year picker gets no rows, so its default is kept.
        pick("所在区域", 0, 0, 2);
        press(first.findViewById(R.id.textView_type));
        pick("设备类别", 8);
        press(first.findViewById(R.id.textView_year));
        pick("购买年份");
        assertEquals("河南省 郑州市 中牟县", ((TextView) first.findViewById(R.id.textView_regionCode)).getText().toString());
        assertEquals("谷物收获机", ((TextView) first.findViewById(R.id.textView_type)).getText().toString());
    }

    /** Waits for the picker dialog, taps the given row in each column and submits. */
    private static void pick(String title, int... rows) {
        // A ProgressDialog is also an AlertDialog, so it is excluded to avoid taking a loading
        // spinner for the picker.
        waitUntil("picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(title, visibleTexts(dialog.getWindow().getDecorView()).contains(title));
        List<ListView> columns = new ArrayList<>();
        // The ListViews are taken as the picker's columns, in the order collectLists finds them.
        collectLists(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < rows.length; i++) {
            ListView column = columns.get(i);
            // Clicks the given row of each column in turn, using the row index as both position
            // and id.
            column.performItemClick(column.getAdapter().getView(rows[i], null, column), rows[i], rows[i]);
        }
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The picker is done only once the dialog has closed after its positive button.
        waitUntil("picker closed", () -> !dialog.isShowing());
    }

    /** Taps the add tile, chooses the album and waits for the uploaded photo's tile. */
    private static void addDetailPhoto(UsedPublishFirstActivity first) throws Exception {
        FlowLayout photos = first.findViewById(R.id.flowLayout_detailsUrl);
        // Counts the tiles first, so the wait below sees exactly one new tile.
        int tiles = photos.getChildCount();
        usePhoto();
        press(photos.getChildAt(0));
        chooseAlbum(first);
        waitUntil("photo tile", () -> photos.getChildCount() == tiles + 1);
    }

    /** Answers the invoice question of the second step (是 / 否). */
    private static void chooseInvoice(UsedPublishSecondActivity second, int answer) {
        press(second.findViewById(R.id.textView_isInvoice));
        waitUntil("invoice sheet", () -> screenText(second).contains("否"));
        press(ShadowDialog.getLatestDialog().findViewById(answer));
    }

    /** Taps a photo slot of the second step, chooses the album and waits for the upload. */
    private static void choosePhoto(UsedPublishSecondActivity second, int slot) throws Exception {
        usePhoto();
        // Uploads are counted in the server's file store. The dialog must also have closed before
        // the next step runs.
        int files = server.store.files.size();
        press(second.findViewById(slot));
        chooseAlbum(second);
        waitUntil("uploaded", () -> server.store.files.size() == files + 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void chooseAlbum(Activity activity) {
        waitUntil("chooser", () -> screenText(activity).contains("从相册选择"));
        Dialog chooser = ShadowDialog.getLatestDialog();
        press(chooser.findViewById(R.id.linearLayout_album));
        // Waits for the chooser to close before the upload starts.
        waitUntil("chooser closed", () -> !chooser.isShowing());
    }

    /** The gallery stand-in hands over a fresh small picture. */
    private static void usePhoto() throws Exception {
        // Writes a new temporary file on every call, so each pick is a separate file and its own
        // upload.
        File photo = File.createTempFile("used", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), PNG);
        System.setProperty("photo.files", photo.getPath());
    }

    /** What the grid does when the user stops scrolling at its last tile. */
    private static void scrollToBottom(GridViewWithLoadMore grid) {
        // Robolectric does not scroll by itself. Selecting the last tile and laying the grid out
        // at 480 by 20000 pixels puts every tile in view.
        grid.setSelection(count(grid) - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 20000);
        try {
            // Reads AbsListView's private scroll listener and reports the idle state to it, the
            // way a real fling that stopped at the bottom would.
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            ((AbsListView.OnScrollListener) field.get(grid)).onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test instead of skipping the load.
            throw new AssertionError(e);
        }
    }
}
