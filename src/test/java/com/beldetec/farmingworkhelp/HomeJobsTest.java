/*
 * Robolectric tests of the main screen's Home tab: which of the work and driver lists is shown,
 * that the driver list holds the three nearest passed drivers, that a refresh reloads works and
 * news while the headline switcher keeps its 5 s pace, which tiles and rows open which screens,
 * the double back press that moves the task to the back, and how each join tile routes by join
 * status. The tests edit rows of server.store in place and then tap or refresh so the app reads
 * them again. Each test starts its own MainActivity. joinTilesFollowTheJoinStatus must run its
 * steps in order, since each sign-in, store edit and logout builds on the one before.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverDetailActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.driver.FindDriverActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.machine.FindMachineActivity;
import com.beldetec.farmingworkhelp.activity.me.SetActivity;
import com.beldetec.farmingworkhelp.activity.news.FindNewsActivity;
import com.beldetec.farmingworkhelp.activity.news.NewsDetailActivity;
import com.beldetec.farmingworkhelp.activity.repair.FindRepairActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.store.StoreActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.FindSubsidyActivity;
import com.beldetec.farmingworkhelp.activity.used.FindUsedActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.fragment.HomeFragment;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.CustomTextSwitcher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import farmserver.Store;

/** The Home tab (lists, refresh, tiles), leaving with a double back press, and the join tiles' routing by join status. */
public class HomeJobsTest extends AppTestBase {


    /**
     * Longitude and latitude in the same "long,lat" form as a driver's longLat field, the point
     * that driver distances are measured from. JoinJobsTest expects a new driver's longLat to
     * equal this value, so it is the location the app reports.
     */
    private static final String HERE = "113.62,34.75";

    /** The content of a tab, shown. */
    private static View tab(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        // Tab fragments are looked up by their radio button's id written as a decimal string. The
        // wait covers the fragment transaction that commits after the click.
        String tag = String.valueOf(radioId);
        waitUntil("tab", () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        // Callers search the returned root rather than the activity because several tabs reuse
        // ids, such as linearLayout_join_farm on both Home and Me.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps a view as a finger would (a view made unclickable takes no tap) and lets the main thread run. */
    private static void tap(View view) {
        // performClick would still run the listener on an unclickable view, so this assertion is
        // what makes a greyed-out control fail the test.
        assertTrue("tappable", view.isClickable());
        view.performClick();
        // Runs the work the click posted, so the next assertion sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the expected list from the store: drivers whose status is "0" (the value a passed
     * review sets), sorted nearest first by Store.distanceKm from HERE, then cut to n names. The
     * sort is stable, so drivers at equal distance keep their table order.
     */
    private static List<String> nearestDrivers(int n) {
        return server.store.where("drivers", d -> "0".equals(Store.str(d, "status"))).stream()
                .sorted(Comparator.comparingDouble(d -> Store.distanceKm(HERE, Store.str(d, "longLat"))))
                .limit(n).map(d -> Store.str(d, "name")).collect(Collectors.toList());
    }

    @Test
    public void homeShowsNearbyWorkAndDriversAndRefreshes() {
        MainActivity main = startMain();
        ListView works = main.findViewById(R.id.listView_work);
        ListView drivers = main.findViewById(R.id.listView_driver);
        // Both adapters are set only once the first loads answer, so visibility is checked after
        // that.
        waitUntil("lists", () -> works.getAdapter() != null && drivers.getAdapter() != null);
        assertEquals(View.VISIBLE, works.getVisibility());
        // On opening, the work list is the one shown and the driver list is gone.
        assertEquals(View.GONE, drivers.getVisibility());

        tap(main.findViewById(R.id.relativeLayout_find_driver_title));
        assertEquals(View.GONE, works.getVisibility());
        assertEquals(View.VISIBLE, drivers.getVisibility());
        // The screen text is captured once after the swap, so each expected name is checked
        // against what is actually rendered.
        String screen = screenText(main);
        List<String> nearest = nearestDrivers(3);
        // Exactly three rows, matched by index to nearestDrivers(3), so the list must be both
        // limited and ordered nearest first.
        assertEquals(3, drivers.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(nearest.get(i), ((DriverBean) drivers.getAdapter().getItem(i)).getName());
            assertTrue(screen.contains(nearest.get(i)));
        }
        tap(main.findViewById(R.id.relativeLayout_find_work_title));
        assertEquals(View.VISIBLE, works.getVisibility());
        assertEquals(View.GONE, drivers.getVisibility());

        // new on the server: a work posted just now, and only two news items; a pull reloads everything
        JsonObject work = server.store.byId("works", "w1").deepCopy();
        work.addProperty("name", "刚发布的秋翻地");
        // The copy carries no creation time from w1, and the refresh below expects this row to
        // come back first in the list.
        work.remove("createTime");
        server.store.insert("works", work);
        // Clearing the subList view removes rows from the store's live table, which leaves only
        // the first two news items.
        server.store.table("news").subList(2, server.store.table("news").size()).clear();
        server.store.table("news").get(0).addProperty("name", "春耕备耕通知");
        server.store.table("news").get(1).addProperty("name", "农机安全生产提示");
        // The two headline names are snapshotted in table order, for the alternation check at the
        // end.
        List<String> news = server.store.table("news").stream().map(n -> Store.str(n, "name")).collect(Collectors.toList());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_home));
        // Calls the handler a pull gesture would trigger, without simulating the swipe.
        home.onRefresh();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        // Waiting on both conditions avoids reading the list while the old data is still shown or
        // the spinner is still running.
        waitUntil("refreshed", () -> !refresh.isRefreshing() && "刚发布的秋翻地".equals(((WorkBean) works.getAdapter().getItem(0)).getName()));
        assertEquals(3, works.getAdapter().getCount());

        // the headlines now come from the new list, one every 5 s (not faster after a refresh)
        CustomTextSwitcher headlines = main.findViewById(R.id.customTextSwitcher);
        // The switcher may still show an old item for a moment after the refresh, so the test
        // waits until the current item comes from the new list.
        waitUntil("new headlines", () -> news.contains(headlines.getCurrentNewsBean().getName()));
        String before = headlines.getCurrentNewsBean().getName();
        // Advances the main looper's clock by exactly one 5 s period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // With two items the expected next index wraps: if before is at index 0 the next is
        // news.get(1), and at index 1 it is (1+1)%2 = 0. A second timer started by the refresh
        // would switch twice and land back on before.
        assertEquals(news.get((news.indexOf(before) + 1) % 2), headlines.getCurrentNewsBean().getName());
    }

    @Test
    public void tilesAndRowsOpenTheirScreens() {
        MainActivity main = startMain();
        // Each entry pairs a tile id with the activity class its tap must start.
        Object[][] tiles = {
                {R.id.linearLayout_find_repair, FindRepairActivity.class},
                {R.id.linearLayout_find_machine, FindMachineActivity.class},
                {R.id.linearLayout_find_news, FindNewsActivity.class},
                {R.id.linearLayout_find_used, FindUsedActivity.class},
                {R.id.linearLayout_store, StoreActivity.class},
                {R.id.linearLayout_find_subsidy, FindSubsidyActivity.class},
                {R.id.linearLayout_find_driver, FindDriverActivity.class},
        };
        for (Object[] tile : tiles) {
            // The casts unpack the Object[] pair: an Integer id, then an activity class.
            tap(main.findViewById((Integer) tile[0]));
            Activity screen = opened(main, (Class<? extends Activity>) tile[1]);
            // The started screen stays open, rather than finishing at once or redirecting.
            assertFalse(screen.isFinishing());
        }

        CustomTextSwitcher headlines = main.findViewById(R.id.customTextSwitcher);
        waitUntil("headline", () -> headlines.getCurrentNewsBean() != null);
        // The id is taken before the tap so the detail screen's intent can be compared with what
        // was on show.
        String headline = headlines.getCurrentNewsBean().getId();
        tap(main.findViewById(R.id.linearLayout_news));
        NewsDetailActivity detail = opened(main, NewsDetailActivity.class);
        // The detail screen receives a NewsIntent under the "obj" extra that carries the same id
        // as the headline shown.
        assertEquals(headline, ((NewsIntent) detail.getIntent().getSerializableExtra("obj")).getId());

        ListView works = main.findViewById(R.id.listView_work);
        ListView drivers = main.findViewById(R.id.listView_driver);
        waitUntil("lists", () -> works.getAdapter() != null && drivers.getAdapter() != null);
        // Row 1 rather than 0, so a position-to-item mix-up cannot pass. getChildAt needs the row
        // to be laid out, which is why the wait above comes first.
        works.performItemClick(works.getChildAt(1), 1, 0);
        WorkDetailActivity workDetail = opened(main, WorkDetailActivity.class);
        assertEquals(((WorkBean) works.getAdapter().getItem(1)).getId(), ((WorkIntent) workDetail.getIntent().getSerializableExtra("obj")).getId());
        // The driver list is hidden until its title is tapped, and its rows are only laid out once
        // it is shown.
        tap(main.findViewById(R.id.relativeLayout_find_driver_title));
        drivers.performItemClick(drivers.getChildAt(0), 0, 0);
        DriverDetailActivity driverDetail = opened(main, DriverDetailActivity.class);
        assertEquals(((DriverBean) drivers.getAdapter().getItem(0)).getId(), ((DriverIntent) driverDetail.getIntent().getSerializableExtra("obj")).getId());

        // "find work" is the second tab
        tap(main.findViewById(R.id.linearLayout_find_work));
        // This tile does not start an activity; it switches the bottom bar to the find tab.
        assertTrue(((RadioButton) main.findViewById(R.id.radioButton_find)).isChecked());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() throws Exception {
        MainActivity main = startMain();
        // The first press only shows the toast and keeps the task in front.
        main.onBackPressed();
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A real sleep of 2300 ms, 300 ms past the two seconds in the test's name. The press after
        // it must count as a first press again.
        Thread.sleep(2300); // the window closes
        // Clears the recorded toast, so the next assertion proves a new toast was shown and is not
        // reading the earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        // A second press inside the window moves the task to the back.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        // The activity is kept alive, not finished.
        assertFalse("left, not closed", main.isFinishing());
    }

    /**
     * Inserts a join application owned by owner through the named field (userId for providers).
     * Status values as these tests use them are "2" in review, "1" rejected with an opinion, and
     * "0" passed.
     */
    private static JsonObject application(String table, String owner, String ownerField, String status, String opinion) {
        JsonObject row = new JsonObject();
        row.addProperty(ownerField, owner);
        row.addProperty("name", "入驻申请");
        row.addProperty("status", status);
        row.addProperty("opinion", opinion);
        // Callers set extra fields, such as type, on the returned row after the insert and expect
        // the stored row to change, so this must be the row the store holds.
        return server.store.insert(table, row);
    }

    @Test
    public void joinTilesFollowTheJoinStatus() {
        // logged out: each join tile asks for a login first
        returningUser();
        // The activity is built here rather than through startMain so the controller is kept for
        // the later pause and resume.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        View home = tab(main, R.id.radioButton_home);
        tap(home.findViewById(R.id.linearLayout_join_driver));
        // When logged out, the join tile opens the login screen instead of an application form.
        opened(main, LoginActivity.class);

        // a farmer (passed) who never applied as a driver
        signIn("u1");
        // The same tab views are tapped again without rebuilding the activity, so routing must
        // reflect the session and the store at the moment of the tap.
        tap(home.findViewById(R.id.linearLayout_join_farm));
        opened(main, FarmerJoinCheckPassActivity.class);
        tap(home.findViewById(R.id.linearLayout_join_driver));
        opened(main, DriverJoinActivity.class);
        JsonObject farmer = server.store.byId("farmers", "f1");
        // Status "1" with an opinion turns farmer f1 into a rejected application, which the next
        // tap must show.
        farmer.addProperty("status", "1");
        farmer.addProperty("opinion", "身份证照片不清晰");
        tap(home.findViewById(R.id.linearLayout_join_farm));
        assertTrue(screenText(opened(main, FarmerJoinCheckRejectActivity.class)).contains("身份证照片不清晰"));

        // the Me tab: repair shop (never applied, then in review) and business (rejected); the farmer tile is greyed for a farmer
        View me = tab(main, R.id.radioButton_me);
        // The wait is on clickability because the Me tab greys this tile only after its profile
        // has loaded.
        waitUntil("profile", () -> !me.findViewById(R.id.linearLayout_join_farm).isClickable());
        tap(me.findViewById(R.id.linearLayout_join_repair));
        opened(main, RepairJoinActivity.class);
        // A repair application (type "1") in review. It shares the providers table with businesses
        // and is told apart only by type.
        JsonObject shop = application("providers", "u1", "userId", "2", "");
        shop.addProperty("type", "1");
        tap(me.findViewById(R.id.linearLayout_join_repair));
        opened(main, RepairJoinCheckingActivity.class);
        // A rejected business application (type "2") for the same user, next to the repair row.
        application("providers", "u1", "userId", "1", "营业执照已过期").addProperty("type", "2");
        tap(me.findViewById(R.id.linearLayout_join_business));
        assertTrue(screenText(opened(main, BusinessJoinCheckRejectActivity.class)).contains("营业执照已过期"));
        // logging out in the settings makes the greyed tile lead to the login again
        tap(me.findViewById(R.id.linearLayout_set));
        SetActivity settings = opened(main, SetActivity.class);
        // Logging out takes a tap, then a confirmation on the positive button of the alert dialog.
        settings.findViewById(R.id.textView_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("logged out", settings::isFinishing);
        // Robolectric does not deliver activity results by itself, so the settings screen's result
        // is handed to main here.
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Pausing and resuming makes main run its resume path and pick up the logged-out state.
        app.pause().resume();
        // tap asserts that the view is clickable, so this also proves the greyed tile became
        // active again after logout.
        tap(me.findViewById(R.id.linearLayout_join_farm));
        opened(main, LoginActivity.class);

        // the find-work tab's driver tile: a passed driver, then one in review
        signIn("u2");
        // A passed driver row for u2 routes the find tab's driver tile to the pass screen.
        View find = tab(main, R.id.radioButton_find);
        tap(find.findViewById(R.id.textView_driver_join));
        opened(main, DriverJoinCheckPassActivity.class);
        // Setting d1 back to "2" makes the same tile open the in-review screen.
        server.store.byId("drivers", "d1").addProperty("status", "2");
        tap(find.findViewById(R.id.textView_driver_join));
        opened(main, DriverJoinCheckingActivity.class);

        // a login the server no longer knows: back to the login screen, logged out
        server.store.tokens.clear();
        // With tokens cleared the server rejects the session. The app must then open the login
        // screen and clear its own login flag.
        tap(find.findViewById(R.id.textView_driver_join));
        opened(main, LoginActivity.class);
        assertFalse(SharedPreferencesUtil.isLogin());
    }
}
