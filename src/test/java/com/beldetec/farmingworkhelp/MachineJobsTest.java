/*
 * Robolectric tests that drive the machine screens and the store screen, checking both what they
 * show and what lands in the in-process server's store (the inherited `server.store`), which holds
 * the seeded machines, banners, searches and appointments. Each test starts from the main screen
 * or the machine home, taps views, and polls with `waitUntil` until the server's answer reaches
 * the screen. Only then does it check the screen and the store tables. Static helpers read machine
 * names back out of grid adapters, drive the region picker dialog and make WeChat look installed.
 * They also drain Robolectric's started-activity queue and read its broadcast list to see what the
 * app handed on. `startMain`, `tap`, `nextActivity`, `signIn`, `screenText` and `waitUntil` are
 * called unqualified and come from `AppTestBase`.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.PhotoDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.FindMachineActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineCategoryActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineDriveActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineListActivity;
import com.beldetec.farmingworkhelp.activity.machine.MachineSearchActivity;
import com.beldetec.farmingworkhelp.activity.store.StoreActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.bean.common.SearchHistoryBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.view.GridViewWithLoadMore;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import farmserver.Store;

/** Machines: the machine home, categories, the new-machine list with its filters, search, detail, test drive; the store. */
public class MachineJobsTest extends AppTestBase {

    /**
     * Builds the row with the adapter's `getView` (no recycled view), then calls
     * `performItemClick` so the list's item listener fires for that position with id 0. This works
     * even when the row was never laid out on screen.
     */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** The names of the machines a grid shows. */
    static List<String> machines(AdapterView<?> grid) {
        List<String> names = new ArrayList<>();
        // The null-adapter check lets a poll run before the screen sets its adapter: it returns an
        // empty list instead of throwing. Items are cast to `MachineBean`, so only grids backed by
        // machine beans can be read this way.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((MachineBean) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    static String machineName(String id) {
        // Looks up the seeded row by id in the `machines` table and reads its name, so tests
        // compare against the store rather than hard-coded names.
        return Store.str(server.store.byId("machines", id), "name");
    }

    /** Picks one option per column in the open picker (stand-in dialog) and submits. */
    static void pick(int... positions) {
        // Cleared on every poll, so a retried check does not stack list columns found in earlier
        // attempts.
        List<ListView> columns = new ArrayList<>();
        waitUntil("picker", () -> {
            columns.clear();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing `AlertDialog` counts; an older dismissed dialog that is still the
            // latest one is ignored until the picker appears.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                collectLists(dialog.getWindow().getDecorView(), columns);
            }
            return !columns.isEmpty();
        });
        // `positions[i]` is tapped in column `i`. For example, `pick(0, 1)` taps the first row of
        // column one and the second row of column two, which the detail test reads back as 河南省
        // 开封市. Passing more positions than there are columns makes `columns.get` throw.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < positions.length; i++) {
            tapItem(columns.get(i), positions[i]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close makes sure the screen has taken the choice before the
        // caller reads its city text.
        waitUntil("picker closed", () -> !picker.isShowing());
    }

    /** Plays the WeChat app being installed: its package with the signature the SDK checks, and its pay entry. */
    static void installWeChat() throws Exception {
        // Reads the SDK's private static `WX_APP_SIGNATURE` by reflection (`get(null)` works
        // because the field is static), so the fake package carries exactly the signature the SDK
        // compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = WECHAT;
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK looks the pay entry class up in this metadata key of the application info, so it
        // is filled in alongside the signature.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".PayEntry");
        // Installs into Robolectric's package manager shadow, so the SDK's package lookups inside
        // the app find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * The package name serves both to build the fake install and to pick WeChat's intents out of
     * the started-activity queue.
     */
    static final String WECHAT = "com.tencent.mm";

    /** What the app handed to WeChat last: the request WeChat was opened with (null when none). */
    static Intent sentToWeChat() {
        Intent intent;
        Intent last = null;
        // `getNextStartedActivity` consumes the queue, so this drains every started intent,
        // including those for other packages, and keeps only the last one aimed at WeChat. Later
        // calls see only what was started afterwards.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (WECHAT.equals(intent.getComponent().getPackageName())) {
                last = intent;
            }
        }
        return last;
    }

    /** The app ids the app registered with WeChat so far. */
    static List<String> registeredWithWeChat() {
        List<String> ids = new ArrayList<>();
        // Broadcasts are kept rather than consumed, so the ids accumulate over the whole test.
        // Each registration's content extra is the prefix followed by the app id, which the
        // substring cuts out.
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            String content = b.getStringExtra("_mmessage_content");
            if (content != null && content.startsWith("weixin://registerapp?appid=")) {
                ids.add(content.substring("weixin://registerapp?appid=".length()));
            }
        }
        return ids;
    }

    /** Waits for the app to start the given screen (after a server's answer) and opens it. */
    static <T extends Activity> T waitForScreen(Class<T> screen) {
        // One-element array because the lambda below cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            Intent intent;
            // Drains intents until the first one naming the wanted class. Intents for other
            // screens started before it are discarded, while later ones stay queued for the next
            // caller.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Builds the screen from the captured intent so its extras arrive. `setup` takes it
        // through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    static void waitForToast(String text) {
        // Compares against the latest toast only, so a matching toast already replaced by a newer
        // one does not satisfy the wait.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForMessage(Activity activity, String text) {
        // A containment check, so a longer message that includes the text also passes.
        waitUntil("message " + text, () -> screenText(activity).contains(text));
    }

    private static FindMachineActivity machineHome() {
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_machine);
        FindMachineActivity home = nextActivity(main);
        AdapterView<?> grid = home.findViewById(R.id.gridView);
        // Returns only once the nearby grid has machines, so callers can tap grid items right
        // away.
        waitUntil("nearby machines", () -> !machines(grid).isEmpty());
        return home;
    }

    private static MachineDetailActivity detailOf(Activity from, String id) {
        MachineDetailActivity detail = nextActivity(from);
        // The detail screen counts as loaded when its name view shows the store's name for that
        // id, that is, when the detail request for this machine has answered.
        waitUntil("machine " + id, () -> text(detail, R.id.textView_name).equals(machineName(id)));
        return detail;
    }

    @Test
    public void machineHomeShowsBannerCategoriesAndMachinesNearTheUser() {
        FindMachineActivity home = machineHome();
        // The banner's `ViewPager` sits as child 0 of child 0 of the banner layout; a change in
        // that nesting breaks these casts.
        ViewPager banner = (ViewPager) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.relativeLayout_banner)).getChildAt(0)).getChildAt(0);
        // The expected page count is the number of stored banners whose type is "2".
        long machineBanners = server.store.where("banners", b -> "2".equals(Store.str(b, "type"))).size();
        waitUntil("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == machineBanners);

        AdapterView<?> categories = home.findViewById(R.id.gridView_category);
        waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 10);
        String screen = screenText(home);
        assertTrue(screen.contains("拖拉机") && screen.contains("谷物收获机") && screen.contains("更多"));

        // sold in Henan (the user's region), nearest first; the Shandong and Heilongjiang ones are not shown
        AdapterView<?> grid = home.findViewById(R.id.gridView);
        List<String> names = machines(grid);
        // An exact list comparison, so the order the server sorts by distance is checked as well
        // as the membership.
        assertEquals(Arrays.asList("m3", "m1", "m8", "m2", "m11", "m5", "m6").stream().map(MachineJobsTest::machineName).toArray(),
                names.toArray());
        assertTrue(screen.contains("5.6") && screen.contains("万")); // a machine without coupon: its price in 万
        assertTrue(screen.contains("500") && screen.contains("元")); // with a coupon: the coupon's price in 元

        // Category 0 is the tractor tile; its list holds only m1.
        tapItem(categories, 0);
        MachineListActivity tractors = nextActivity(home);
        AdapterView<?> tractorGrid = tractors.findViewById(R.id.gridView);
        waitUntil("tractors", () -> machines(tractorGrid).equals(Arrays.asList(machineName("m1"))));

        // Position 1 is m1 in the order asserted above.
        tapItem(grid, 1);
        detailOf(home, "m1");
    }

    @Test
    public void withoutALocationFixTheMachineHomeSaysSo() {
        MainActivity main = startMain();
        // The latitude property is saved and cleared so the app has no location fix, and the
        // finally block restores it so later tests get one again.
        String lat = System.getProperty("location.lat");
        System.clearProperty("location.lat");
        try {
            tap(main, R.id.linearLayout_find_machine);
            FindMachineActivity home = nextActivity(main);
            waitForMessage(home, "无法获得当前位置信息，请稍后重试");
            assertTrue(machines(home.findViewById(R.id.gridView)).isEmpty());
        } finally {
            System.setProperty("location.lat", lat);
        }
    }

    @Test
    public void allCategoriesOpenTheirMachineLists() {
        FindMachineActivity home = machineHome();
        AdapterView<?> categories = home.findViewById(R.id.gridView_category);
        waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 10);
        // Position 9 is the tenth tile, 更多, which opens the full category screen.
        tapItem(categories, 9);
        MachineCategoryActivity all = nextActivity(home);
        AdapterView<?> machinesGrid = all.findViewById(R.id.gridView1);
        AdapterView<?> partsGrid = all.findViewById(R.id.gridView2);
        waitUntil("categories", () -> partsGrid.getAdapter() != null);
        // Only the parts grid is waited on; the machines grid's count is read straight after, so
        // both are expected to be filled by the same answer.
        assertEquals(17, machinesGrid.getAdapter().getCount());
        assertEquals(12, partsGrid.getAdapter().getCount());
        assertTrue(screenText(all).contains("分类"));

        tapItem(machinesGrid, 8); // 谷物收获机
        MachineListActivity harvesters = nextActivity(all);
        AdapterView<?> grid = harvesters.findViewById(R.id.gridView);
        waitUntil("harvesters", () -> machines(grid).equals(Arrays.asList(machineName("m2"))));

        tapItem(partsGrid, 0); // 发动机: none for sale here
        MachineListActivity engines = nextActivity(all);
        AdapterView<?> engineGrid = engines.findViewById(R.id.gridView);
        waitUntil("engines", () -> engineGrid.getAdapter() != null);
        // With no machines, the list shows its empty layout instead of the grid.
        assertEquals(View.VISIBLE, engines.findViewById(R.id.linearLayout_empty).getVisibility());
        assertTrue(screenText(engines).contains("暂无数据"));
    }

    /**
     * Opens a filter tab of the new-machine list, taps its tag with the text (or 重置 when null) and confirms; waits for the
     * panel to close. The panel shows no tags until this tab's options arrive, so it waits for the tag itself.
     */
    private static void filter(MachineListActivity list, int tab, String tag) {
        tap(list, tab);
        ViewGroup tags = list.findViewById(R.id.tagFlowLayout);
        // Waits for the panel to be visible and, for a named tag, for that tag to be present. For
        // a reset it waits for any tag, since 重置 only makes sense once options exist.
        waitUntil("filter tag " + tag, () -> list.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.VISIBLE
                && (tag == null ? tags.getChildCount() > 0 : tagIndex(tags, tag) >= 0));
        if (tag == null) {
            tap(list, R.id.textView_clear);
        } else {
            tags.getChildAt(tagIndex(tags, tag)).performClick();
        }
        tap(list, R.id.textView_confirm);
        // Waiting for the panel to close keeps the next `filter` call from toggling a panel that
        // is still open.
        waitUntil("panel closed", () -> list.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.GONE);
    }

    private static int tagIndex(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Joins every visible text inside a tag, so a tag whose label is split over several
            // views still matches. The -1 result for no match keeps the wait in `filter` polling.
            if (String.join("", visibleTexts(tags.getChildAt(i))).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private static void waitForMachines(AdapterView<?> grid, String... ids) {
        List<String> wanted = new ArrayList<>();
        for (String id : ids) {
            wanted.add(machineName(id));
        }
        // Order is ignored: equal size plus `containsAll`. With no ids it waits for an empty grid,
        // which `machines` also reports while the adapter is still null.
        waitUntil("machines " + wanted, () -> machines(grid).size() == wanted.size() && machines(grid).containsAll(wanted));
    }

    @Test
    public void newMachineListFiltersByPriceBrandAndSubsidy() {
        FindMachineActivity home = machineHome();
        tap(home, R.id.linearLayout_more);
        MachineListActivity list = nextActivity(home);
        AdapterView<?> grid = list.findViewById(R.id.gridView);
        waitForMachines(grid, "m1", "m2", "m3", "m5", "m6", "m8", "m11");
        assertTrue(screenText(list).contains("新机列表"));

        // a confirm before the tab's options arrive applies nothing
        list.findViewById(R.id.radioButton_price).performClick();
        list.findViewById(R.id.textView_confirm).performClick();
        // The rejected early confirm leaves the tab on its default label.
        assertEquals("价格", text(list, R.id.radioButton_price));
        filter(list, R.id.radioButton_price, "5万以下");
        waitForMachines(grid, "m5", "m6", "m11");
        // Once a filter applies, the tab shows the chosen tag instead of its name.
        assertEquals("5万以下", text(list, R.id.radioButton_price));

        filter(list, R.id.radioButton_brand, "雷沃");
        waitForMachines(grid, "m6", "m11");
        filter(list, R.id.radioButton_isCenter, "否"); // none left
        waitForMachines(grid);
        assertEquals(View.VISIBLE, list.findViewById(R.id.linearLayout_empty).getVisibility());
        filter(list, R.id.radioButton_isCenter, null); // 重置 = 不限
        waitForMachines(grid, "m6", "m11");
        // After the reset, the subsidy tab goes back to its default label and the earlier price
        // and brand filters still hold.
        assertEquals("补贴", text(list, R.id.radioButton_isCenter));
    }

    @Test
    public void newMachineListPagesOnAtTheEnd() {
        // Five copies of m5 added to the seven machines sold near the user make twelve, which the
        // waits below split into a first page of 10 and a second page of 2.
        for (int i = 1; i <= 5; i++) { // twelve machines sold near the user
            // `deepCopy` keeps the name change from touching the seeded m5 row.
            JsonObject copy = server.store.byId("machines", "m5").deepCopy();
            copy.addProperty("name", "东方红免耕播种机" + i);
            server.store.insert("machines", copy);
        }
        FindMachineActivity home = machineHome();
        tap(home, R.id.linearLayout_more);
        MachineListActivity list = nextActivity(home);
        GridViewWithLoadMore grid = list.findViewById(R.id.gridView);
        waitUntil("first page", () -> machines(grid).size() == 10);
        assertTrue(grid.isHasMore());
        // a load-more without a location fix loads nothing, and the next one asks for the same page
        String lat = System.clearProperty("location.lat");
        try {
            grid.getOnAdapterViewMoreListener().onMore();
            waitUntil("no fix", () -> screenText(list).contains("无法获得当前位置信息"));
        } finally {
            System.setProperty("location.lat", lat);
        }
        // Closes the no-fix message dialog so it does not remain the latest dialog for later
        // checks.
        ShadowDialog.getLatestDialog().dismiss();
        grid.getOnAdapterViewMoreListener().onMore();
        waitUntil("second page", () -> machines(grid).size() == 12);
        assertFalse(grid.isHasMore());
        // Twelve distinct names show that the failed load did not advance the page: no machine
        // appears twice and none is skipped.
        assertEquals(12, new java.util.HashSet<>(machines(grid)).size());
    }

    @Test
    public void searchKeepsItsHistoryOnTheServer() {
        signIn("u1");
        FindMachineActivity home = machineHome();
        tap(home, R.id.textView_search);
        MachineSearchActivity search = nextActivity(home);
        AdapterView<?> history = search.findViewById(R.id.gridViewHistory);
        // The signed-in user u1 starts with two stored searches.
        waitUntil("history", () -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        assertTrue(screenText(search).contains("拖拉机"));
        assertFalse(((SwipeRefreshLayout) search.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        type(search, R.id.editText_search, "东方红");
        ((EditText) search.findViewById(R.id.editText_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> grid = search.findViewById(R.id.gridView);
        waitForMachines(grid, "m1", "m5");
        // The new term is expected as the first row among u1's stored searches.
        List<JsonObject> kept = server.store.where("searches", h -> "u1".equals(Store.str(h, "userId")));
        assertEquals("东方红", Store.str(kept.get(0), "name"));

        // an older search, run again; the history asked beside the last search may or may not hold it yet
        int older = 0;
        // Searches for 收割机 by name because its position in the history is not fixed. If it were
        // missing, `getItem` would run off the end and throw.
        while (!"收割机".equals(((SearchHistoryBean) history.getAdapter().getItem(older)).getName())) {
            older++;
        }
        tapItem(history, older);
        assertEquals("收割机", text(search, R.id.editText_search));
        waitForMachines(grid, "m2");
        // Three entries: the two seeded ones plus 东方红.
        waitUntil("history grows", () -> history.getAdapter().getCount() == 3);
        tapItem(grid, 0);
        detailOf(search, "m2");

        tap(search, R.id.linearLayout_history_clear);
        waitForToast("清空成功");
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(server.store.where("searches", h -> "u1".equals(Store.str(h, "userId"))).isEmpty());
    }

    @Test
    public void machineDetailShowsTheMachineAndItsActions() throws Exception {
        FindMachineActivity home = machineHome();
        tapItem(home.findViewById(R.id.gridView), 1);
        MachineDetailActivity detail = detailOf(home, "m1");
        String screen = screenText(detail);
        for (String shown : new String[]{"东方红LX904拖拉机 订金", "500", "元", "购机抵扣券", "中央补贴", "拖拉机", "LX904", "东方红",
                "第一拖拉机股份有限公司", "¥16.8万元", "12", "8", "郑州市金水区农业路东段18号东方红农机4S店"}) {
            assertTrue(shown + " shown", screen.contains(shown));
        }
        // The count view reports the machine's two sales addresses.
        assertEquals("2", text(detail, R.id.textView_detailsAddress_count));
        // The description is loaded into the web view as HTML data, so its text is read from the
        // last `loadDataWithBaseURL` call.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("90马力四轮驱动"));

        // photos: a banner page opens them full screen
        ViewPager photos = (ViewPager) ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.relativeLayout_banner)).getChildAt(0)).getChildAt(0);
        waitUntil("photos", () -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        PhotoDetailActivity photo = nextActivity(detail);
        // Either index is accepted because the pager child at index 0 may hold either of the two
        // photos.
        assertTrue(text(photo, R.id.textView_index).matches("[12]/2"));

        // the sales addresses
        tap(detail, R.id.linearLayout_detailsAddress);
        waitUntil("addresses", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog addresses = ShadowDialog.getLatestDialog();
        ((ViewGroup) addresses.findViewById(R.id.linearLayout_detailsAddress)).getChildAt(1).performClick();
        addresses.findViewById(R.id.dialog_textView_confirm).performClick();
        assertEquals("中牟县官渡镇农机大市场A区12号", text(detail, R.id.textView_detailsAddress));

        // the cities where it is sold
        tap(detail, R.id.linearLayout_city);
        pick(0, 1);
        assertEquals("河南省 开封市", text(detail, R.id.textView_city));

        // calling needs a signed-in user; then the dialer opens with the dealer's number
        tap(detail, R.id.textView_call);
        // Without a signed-in user, the call button starts the login screen instead of the dialer.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        signIn("u1");
        tap(detail, R.id.textView_call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // sharing: the sheet registers the app with WeChat and hands it the app's download page
        installWeChat();
        tap(detail, R.id.imageView_titleBar_share);
        waitUntil("share sheet", () -> screenText(detail).contains("分享到"));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.linearLayout_wechat).performClick();
        waitUntil("share sheet closed", () -> !share.isShowing());
        // Exactly one registration so far, made when the share sheet was used.
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID"), registeredWithWeChat());
        Bundle message = sentToWeChat().getExtras();
        assertEquals("http://app.example/download.html", message.getString("_wxwebpageobject_webpageUrl"));
        // The message goes to a chat session rather than to moments.
        assertEquals(SendMessageToWX.Req.WXSceneSession, message.getInt("_wxapi_sendmessagetowx_req_scene"));

        // the phone turned while the address sheet shows: the rebuilt sheet still lists the addresses
        tap(detail, R.id.linearLayout_detailsAddress);
        // The activity is rebuilt while the address sheet is open, as on a rotation.
        recreated(detail);
        waitUntil("addresses again", () -> dialogText().contains("中牟县官渡镇农机大市场A区12号"));
    }

    @Test
    public void bookATestDrive() {
        FindMachineActivity home = machineHome();
        tapItem(home.findViewById(R.id.gridView), 0);
        // m3 is at position 0 of the nearby grid, the nearest machine.
        MachineDetailActivity detail = detailOf(home, "m3"); // no coupon: its price in 万, a test drive but no buying
        assertEquals("5.6", text(detail, R.id.textView_price_top));
        assertEquals(View.GONE, detail.findViewById(R.id.textView_buy).getVisibility());
        tap(detail, R.id.textView_drive);
        MachineDriveActivity drive = nextActivity(detail);
        assertTrue(screenText(drive).contains("预约试驾"));
        type(drive, R.id.editText_name, "李建国");
        type(drive, R.id.editText_phone, "13912345678");
        tap(drive, R.id.linearLayout_city);
        // The first province and its first city, which the appointment stores as region code
        // 410100.
        pick(0, 0);
        assertEquals("河南省 郑州市", text(drive, R.id.textView_city));
        tap(drive, R.id.textView_submit);
        waitForToast("预约试驾成功");
        // A successful booking closes the form.
        assertTrue(drive.isFinishing());
        JsonObject booked = server.store.table("appointments").get(0);
        assertEquals(Arrays.asList("m3", "李建国", "13912345678", "410100"), Arrays.asList(Store.str(booked, "machineId"),
                Store.str(booked, "name"), Store.str(booked, "phone"), Store.str(booked, "regionCode")));
    }

    @Test
    public void testDriveChecksTheFormAndRefusesASecondBooking() {
        FindMachineActivity home = machineHome();
        tapItem(home.findViewById(R.id.gridView), 0);
        MachineDetailActivity detail = detailOf(home, "m3");
        tap(detail, R.id.textView_drive);
        MachineDriveActivity drive = nextActivity(detail);
        type(drive, R.id.editText_name, "Li"); // the name takes Chinese only
        tap(drive, R.id.textView_submit);
        // Each submit reports the first problem the form finds: name, then phone, then city.
        waitForToast("请输入姓名");
        type(drive, R.id.editText_name, "李建国");
        tap(drive, R.id.textView_submit);
        waitForToast("请输入手机号");
        type(drive, R.id.editText_phone, "1391234");
        tap(drive, R.id.textView_submit);
        waitForToast("请选择试驾城市");
        tap(drive, R.id.linearLayout_city);
        pick(0, 2);
        tap(drive, R.id.textView_submit);
        // The phone format is reported only once name, phone and city are filled, and it shows as
        // a message on screen rather than as a toast.
        waitForMessage(drive, "请输入正确的手机号");
        assertTrue(server.store.table("appointments").isEmpty());

        JsonObject earlier = new JsonObject();
        earlier.addProperty("machineId", "m3");
        earlier.addProperty("phone", "13912345678");
        earlier.addProperty("status", "0");
        // A stored appointment for the same machine and phone with status "0" makes the server
        // refuse a second booking.
        server.store.insert("appointments", earlier);
        type(drive, R.id.editText_phone, "13912345678");
        tap(drive, R.id.textView_submit);
        waitForMessage(drive, "您已预约过该农机的试驾");
        assertEquals(1, server.store.table("appointments").size());
        // After the refusal the form stays open and no row is added.
        assertFalse(drive.isFinishing());
    }

    @Test
    public void storeOpensTheServersShop() throws Exception {
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_store);
        StoreActivity store = nextActivity(main);
        assertTrue(screenText(store).contains("农用百货"));
        String url = shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadedUrl();
        // The store screen loads the shop page from the test server's base URL.
        assertEquals(server.baseUrl() + "farming-api/store/index.html", url);
        // Fetches the same page over HTTP to check that each stored goods name is in it.
        String page = get(url);
        for (JsonObject goods : server.store.table("storeGoods")) {
            assertTrue(page.contains(Store.str(goods, "name")));
        }
        // The category is URL-encoded as UTF-8. Only goods in the 种子 category are expected, so 尿素
        // must be absent.
        String seeds = get(url + "?category=" + java.net.URLEncoder.encode("种子", "UTF-8"));
        assertTrue(seeds.contains("郑麦379") && !seeds.contains("尿素"));
    }

    private static String get(String url) throws Exception {
        // Reads the whole body and decodes it as UTF-8; try-with-resources closes the stream even
        // when reading throws.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
