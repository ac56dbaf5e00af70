/*
 * Drives the repair-shop list, its search and a shop's detail against the test server. Shop names
 * are read from each list's adapter and compared with seeded or inserted "providers" rows. The
 * nearby list depends on the location the app reads; the last test removes it by clearing the
 * "location.lat" system property and restores it afterwards. A detail is reached either by
 * clicking a list row or, in openDetail, by building the activity directly with a RepairIntent
 * that carries only the shop id. Follows are checked in the store's "follows" table, with sign-in
 * state changed between steps through signIn and the login result.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.repair.FindRepairActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairDetailActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairSearchActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import farmserver.Store;

/** Repair shops near the user, the search and a shop's detail (follow, navigate, call, share). */
public class RepairJobsTest extends AppTestBase {

    /** The shop names a list shows, in order. */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        // Footer entries are not shops and are left out of the count. Before any adapter is set
        // the loop does not run, and the result is empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((RepairBusinessBean) list.getAdapter().getItem(i)).getEnterpriseName());
        }
        return out;
    }

    private static FindRepairActivity openFindRepair() {
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_repair);
        FindRepairActivity repair = nextActivity(main);
        ListView list = repair.findViewById(R.id.listView);
        // Returns once at least one shop has arrived from the server.
        waitUntil("nearby shops", () -> !names(list).isEmpty());
        return repair;
    }

    private static RepairDetailActivity openDetail(String shopId) {
        RepairIntent intent = new RepairIntent();
        intent.setId(shopId);
        // setup runs the activity through create, start and resume, so it loads the shop without
        // any list screen underneath.
        RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairDetailActivity.class).putExtra("obj", intent)).setup().get();
        TextView name = detail.findViewById(R.id.textView_enterpriseName);
        // A non-empty name means the server's answer has been applied.
        waitUntil("shop detail", () -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void nearbyShopsNearestFirstWithPaging() {
        // ten more passed shops in Zhengzhou, farther out than the seeded ones, so the list needs two pages
        for (int i = 0; i < 10; i++) {
            JsonObject shop = server.store.byId("providers", "p1").deepCopy();
            shop.addProperty("enterpriseName", "新郑农机维修点" + i);
            // Only longitude changes, from 113.70 for i = 0 to 114.15 for i = 9. Each copy is
            // farther than the last, so nearest-first puts 新郑农机维修点9 last.
            shop.addProperty("longLat", (113.70 + i * 0.05) + ",34.30");
            server.store.insert("providers", shop);
        }
        FindRepairActivity repair = openFindRepair();
        ListView list = repair.findViewById(R.id.listView);
        List<String> first = names(list);
        // Thirteen shops are in range, so the first page holds ten and the second the remaining
        // three.
        assertEquals(10, first.size());
        assertEquals("中原区丰收农机修理厂", first.get(0));
        assertEquals("金水区兴农农机服务中心", first.get(1));
        String screen = screenText(repair);
        // The first shop's address, its business scope and its distance, shown as 6.5km.
        assertTrue(screen, screen.contains("河南省郑州市中原区须水镇南街18号") && screen.contains("业务范围：收割机、插秧机维修")
                && screen.contains("6.5km"));

        scrollToEnd(list);
        // The next page is appended after the first ten rather than replacing them.
        waitUntil("second page", () -> names(list).size() == 13);
        List<String> all = names(list);
        assertEquals("中牟县宏达农机维修部", all.get(2));
        assertEquals("新郑农机维修点9", all.get(12));
        // other cities and manufacturers are not repair shops near the user
        assertFalse(all.contains("历下区鲁农农机维修站"));
        assertFalse(all.contains("郑州沃田农业机械有限公司"));
    }

    @Test
    public void searchFindsShopsByNameAndOpensOne() {
        FindRepairActivity repair = openFindRepair();
        tap(repair, R.id.textView_search);
        RepairSearchActivity search = nextActivity(repair);
        ListView list = search.findViewById(R.id.listView);
        // With no keyword, the search screen lists the three seeded nearby shops.
        waitUntil("all nearby shops", () -> names(list).size() == 3);

        EditText keyword = search.findViewById(R.id.editText_search);
        keyword.setText("兴农");
        // Tapping the search text and the keyboard search action below run the same search.
        tap(search, R.id.textView_search);
        waitUntil("one match", () -> names(list).size() == 1);
        assertEquals("金水区兴农农机服务中心", names(list).get(0));

        keyword.setText("拖拉机厂");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no match", () -> names(list).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayout_empty).getVisibility());

        keyword.setText("维修");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one shop has 维修 in its name, although the nearest shop has it in its business
        // scope, so the search matches names only.
        waitUntil("match by name", () -> names(list).size() == 1);
        shadowOf(list).performItemClick(0);
        RepairDetailActivity detail = nextActivity(search);
        TextView name = detail.findViewById(R.id.textView_enterpriseName);
        waitUntil("shop detail", () -> "中牟县宏达农机维修部".equals(name.getText().toString()));
    }

    @Test
    public void shopDetailFollowNavigateCallAndShare() {
        // Signed in before opening, so following goes straight to the server instead of to the
        // login screen.
        signIn("u2");
        FindRepairActivity repair = openFindRepair();
        // Row 0 is the nearest shop, whose id p3 appears in the follows check below.
        shadowOf((ListView) repair.findViewById(R.id.listView)).performItemClick(0);
        RepairDetailActivity detail = nextActivity(repair);
        TextView name = detail.findViewById(R.id.textView_enterpriseName);
        waitUntil("shop detail", () -> name.getText().length() > 0);
        String screen = screenText(detail);
        for (String text : new String[]{"中原区丰收农机修理厂", "13900000023", "收割机、插秧机维修", "河南省郑州市中原区须水镇南街18号",
                "6.5km", "农忙季节24小时服务。", "关注"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        // The image flow layout holds two children for this shop.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.flowLayout_image)).getChildCount());

        TextView follow = detail.findViewById(R.id.textView_follow);
        tap(detail, R.id.linearLayout_follow);
        waitUntil("followed", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following writes one follows row of type "1" for u2 and p3; unfollowing removes it and
        // leaves u2 with none.
        assertEquals(1, server.store.where("follows", f -> "u2".equals(Store.str(f, "userId")) && "p3".equals(Store.str(f, "followId"))
                && "1".equals(Store.str(f, "type"))).size());
        tap(detail, R.id.linearLayout_follow);
        waitUntil("unfollowed", () -> "关注".equals(follow.getText().toString()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("follows", f -> "u2".equals(Store.str(f, "userId"))).isEmpty());

        tap(detail, R.id.textView_navigate);
        waitUntil("map choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog maps = ShadowDialog.getLatestDialog();
        assertTrue(screenText(detail).contains("百度地图"));
        // Choosing Baidu starts an ACTION_VIEW intent with a baidumap direction URI whose
        // destination holds the shop's address, then the dialog closes.
        maps.findViewById(R.id.dialog_textView_baidu).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getData().toString().startsWith("baidumap://map/direction"));
        assertTrue(map.getData().getQueryParameter("destination").contains("河南省郑州市中原区须水镇南街18号"));
        waitUntil("map choice closed", () -> !maps.isShowing());

        tap(detail, R.id.textView_call);
        // Calling opens the dialer with the number filled in rather than placing the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000023", dial.getDataString());

        tap(detail, R.id.imageView_titleBar_share);
        // The map dialog stays the latest until the share dialog replaces it, so comparing against
        // maps makes sure the new dialog is the one checked.
        waitUntil("share choice", () -> ShadowDialog.getLatestDialog() != maps && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(screenText(detail).contains("微信好友"));
        share.findViewById(R.id.linearLayout_wechat).performClick();
        // Choosing WeChat closes the share dialog.
        waitUntil("share sent", () -> !share.isShowing());
    }

    @Test
    public void followingAsksForSignInThenShowsTheUsersFollow() {
        RepairDetailActivity detail = openDetail("p1");
        TextView follow = detail.findViewById(R.id.textView_follow);
        assertEquals("关注", follow.getText().toString());
        tap(detail, R.id.linearLayout_follow);
        // While signed out, following only starts the login screen and writes nothing to the
        // store, so the seeded follow of p1 is still the only one.
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(server.store.where("follows", f -> "p1".equals(Store.str(f, "followId"))).size() == 1);

        // u1 (who follows p1) signs in; the detail reloads with the follow
        signIn("u1");
        // The login intent is handed back with RESULT_OK, which makes the detail reload for u1.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        waitUntil("follow shown", () -> "已关注".equals(follow.getText().toString()));
        // The reload only shows u1's existing follow: u1 still has exactly one follow of type "1".
        assertEquals(1, server.store.where("follows", f -> "u1".equals(Store.str(f, "userId")) && "1".equals(Store.str(f, "type"))).size());
    }

    @Test
    public void withoutALocationFixTheListSaysSo() {
        // The old value is kept so the finally block can put it back for the tests that follow.
        String lat = System.clearProperty("location.lat");
        try {
            MainActivity main = startMain();
            tap(main, R.id.linearLayout_find_repair);
            FindRepairActivity repair = nextActivity(main);
            // Without a latitude the app has no position, so it shows this text and lists no
            // shops.
            waitUntil("location alert", () -> screenText(repair).contains("无法获得当前位置信息，请稍后重试"));
            assertTrue(names(repair.findViewById(R.id.listView)).isEmpty());
        } finally {
            System.setProperty("location.lat", lat);
        }
    }
}
