/*
 * Drives the find-work tab of the main screen against the test server's store. Each test signs a
 * user in, opens the tab through openFindTab, and reads the list's WorkBean rows through names.
 * filter opens a tag panel, finds a tag by its visible text through indexOf and textOf, taps it,
 * confirms, and waits for the panel to hide and the refresh to stop. The tests cover stacked
 * filters and sorting, paging on scroll, leaving out the user's own works, a refresh with no
 * location fix, and switching city through the chooser. openFindTab and names are package-visible
 * helpers.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.CityChooseActivity;
import com.beldetec.farmingworkhelp.fragment.FindWorkFragment;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;
import com.google.gson.JsonObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import farmserver.Store;

/** The find-work tab: works of the chosen city near the user, four filters, paging, the empty view, the city label. */
public class FindWorkJobsTest extends AppTestBase {

    /**
     * Names of the four seeded Zhengzhou works, in the order the unfiltered list shows them; the
     * steps below expect exact subsets and reorderings of these.
     */
    private static final String W1 = "中牟县小麦播种", W2 = "金水区玉米田除草", W3 = "中原区水稻插秧", W4 = "中牟县苹果园杀虫";

    @Test
    public void driverFindsWorksOfHisCityFiltersThemAndChangesTheCity() {
        signIn("u2");
        MainActivity main = startMain();
        View tab = openFindTab(main);
        ListView list = tab.findViewById(R.id.listView);
        assertEquals("郑州市", ((TextView) tab.findViewById(R.id.textView_city)).getText().toString());
        // Later assertions compare exact lists, so a change in the seeded works or in the server's
        // default order breaks them.
        waitUntil("the works of Zhengzhou", () -> names(list).equals(List.of(W1, W2, W3, W4)));
        assertTrue(screenText(main).contains(W1));

        filter(tab, R.id.radioButton_varieties, "小麦");
        waitUntil("wheat only", () -> names(list).equals(List.of(W1)));
        // After confirming, the radio button's label takes the chosen tag's text.
        assertEquals("小麦", ((TextView) tab.findViewById(R.id.radioButton_varieties)).getText().toString());

        // 60 mu of wheat is not under 50 mu: nothing is left, the empty view shows
        filter(tab, R.id.radioButton_measure, "50亩以下");
        waitUntil("empty view", () -> tab.findViewById(R.id.linearLayout_empty).getVisibility() == View.VISIBLE);
        assertTrue(names(list).isEmpty());
        assertTrue(screenText(main).contains("暂无农活"));

        // Filters stack: resetting the variety keeps the area filter, so only the three works
        // under 50 mu remain.
        filter(tab, R.id.radioButton_varieties, "不限");
        waitUntil("small works", () -> names(list).equals(List.of(W2, W3, W4)));
        filter(tab, R.id.radioButton_comprehensive, "价格优先");
        // Price-first ordering moves W3 ahead of W2, and W4 stays last.
        waitUntil("dearest first", () -> names(list).equals(List.of(W3, W2, W4)));
        assertEquals("价格优先", ((TextView) tab.findViewById(R.id.radioButton_comprehensive)).getText().toString());
        filter(tab, R.id.radioButton_type, "除草");
        // The area filter is still on, so weeding leaves only W2.
        waitUntil("weeding", () -> names(list).equals(List.of(W2)));
        // The area filter is cleared first: W1 (60 mu) is the only ploughing work and would
        // otherwise be excluded.
        filter(tab, R.id.radioButton_measure, "不限");
        filter(tab, R.id.radioButton_type, "耕地");
        waitUntil("ploughing", () -> names(list).equals(List.of(W1)));
        filter(tab, R.id.radioButton_type, "不限");
        // Price-first sorting is never reset, so only the count is checked here.
        waitUntil("all again", () -> names(list).size() == 4);

        // the city label opens the chooser; Jinan's works replace Zhengzhou's
        press(tab.findViewById(R.id.textView_city));
        // Its intent is kept to build the chooser and to route the chooser's result back.
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(CityChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Robolectric records the started activity without launching it, so the chooser is built
        // from the captured intent.
        Activity chooser = org.robolectric.Robolectric.buildActivity(CityChooseActivity.class, choose).setup().get();
        GridView hot = chooser.findViewById(R.id.gridView);
        waitUntil("hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        // Jinan's position is found from the text each hot-city cell renders, not assumed.
        int jinan = -1;
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if (textOf(hot.getAdapter().getView(i, null, hot)).contains("济南市")) {
                jinan = i;
            }
        }
        hot.performItemClick(null, jinan, 0);
        assertTrue(chooser.isFinishing());
        // The chooser's result is handed to the main screen by hand under the original request
        // intent.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        waitUntil("Jinan's work", () -> names(list).equals(List.of("平阴县玉米除草")));
        assertEquals("济南市", ((TextView) tab.findViewById(R.id.textView_city)).getText().toString());
        assertEquals("370100", SharedPreferencesUtil.getRegionCode());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        // twelve more works in Zhengzhou, older than the seeded ones: 16 in all, 10 a page
        for (int i = 1; i <= 12; i++) {
            // Each extra work copies w2, so it has w2's region, status and other fields, then gets
            // its own id, name and a creation day equal to the loop index.
            JsonObject w = server.store.byId("works", "w2").deepCopy();
            w.addProperty("id", "wp" + i);
            w.addProperty("name", "管城区小麦播种" + i);
            w.addProperty("createTime", String.format("2026-11-%02d 08:00:00", i));
            server.store.table("works").add(w);
        }
        signIn("u2");
        View tab = openFindTab(startMain());
        ListView list = tab.findViewById(R.id.listView);
        waitUntil("first page", () -> names(list).size() == 10);
        // Newest first: the four seeded works fill positions 0 to 3, then 管城区小麦播种12 (day 12) is at
        // 4, and page one ends with 管城区小麦播种7 at 9.
        assertEquals("管城区小麦播种12", names(list).get(4));
        scrollToEnd(list);
        waitUntil("second page", () -> names(list).size() == 16);
        // Page two appends days 6 down to 1, so the oldest, 管城区小麦播种1, is last at index 15.
        assertEquals("管城区小麦播种1", names(list).get(15));
        // The second page holds only six works, and after it the list reports no more pages.
        assertFalse("the last page ends loading", ((ListViewWithLoadMore) list).isHasMore());
    }

    @Test
    public void aDriverWhoAlsoFarmsDoesNotSeeHisOwnWorks() {
        // u3 holds both roles; the me tab makes him a driver (operator) first
        signIn("u3");
        View tab = openFindTab(startMain());
        ListView list = tab.findViewById(R.id.listView);
        waitUntil("others' works", () -> names(list).equals(List.of(W1, W2)));
        // The store holds three status "4" works created by u3, and none of them appear in the
        // list above.
        long own = server.store.where("works", w -> "u3".equals(Store.str(w, "createBy")) && "4".equals(Store.str(w, "status"))).size();
        assertEquals(3, own);
    }

    @Test
    public void withoutALocationFixThePullSaysSoAndLoadsNothing() {
        signIn("u2");
        View tab = openFindTab(startMain());
        ListView list = tab.findViewById(R.id.listView);
        waitUntil("works", () -> names(list).size() == 4);
        // Clearing location.lat removes the fix; the old value is kept so finally can restore it
        // for other tests in the same JVM.
        String lat = System.clearProperty("location.lat");
        try {
            // Removing w1 means any reload would show three works; the list staying at four proves
            // nothing was loaded.
            server.store.table("works").remove(server.store.byId("works", "w1"));
            ((SwipeRefreshLayout) tab.findViewById(R.id.swipeRefreshLayout)).setRefreshing(true);
            // The fragment's tag is the find radio button's id as a string; its refresh handler is
            // called directly.
            FindWorkFragment fragment = (FindWorkFragment) ((MainActivity) tab.getContext()).getSupportFragmentManager()
                    .findFragmentByTag(String.valueOf(R.id.radioButton_find));
            fragment.onRefresh();
            waitUntil("alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && screenText((MainActivity) tab.getContext()).contains("无法获得当前位置信息，请稍后重试"));
            // The indicator switched on by hand above must be switched off by the failed pull.
            assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
            assertEquals(4, names(list).size());
        } finally {
            System.setProperty("location.lat", lat);
        }
    }


    /** Opens the me tab (which loads the user's role, as on a phone) and then the find tab; returns the find tab's view. */
    static View openFindTab(MainActivity main) {
        // The me tab is opened first so the role is stored before the find tab asks for works; a
        // signed-out user has no role to wait for.
        main.findViewById(R.id.radioButton_me).performClick();
        if (SharedPreferencesUtil.isLogin()) {
            waitUntil("role", () -> SharedPreferencesUtil.getUserRole() != null);
        }
        main.findViewById(R.id.radioButton_find).performClick();
        // getView stays null until the fragment's view exists, so both conditions are awaited.
        waitUntil("find tab", () -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)) != null
                && main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)).getView();
    }

    /** Opens a filter tab, taps the tag with the text and confirms. */
    private static void filter(View tab, int radioId, String text) {
        // The wait needs the tag as well as the panel, since the panel can show before its tags
        // are filled.
        tab.findViewById(radioId).performClick();
        ViewGroup tags = tab.findViewById(R.id.tagFlowLayout);
        waitUntil("filter " + text, () -> tab.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.VISIBLE
                && indexOf(tags, text) >= 0);
        tags.getChildAt(indexOf(tags, text)).performClick();
        tab.findViewById(R.id.textView_confirm).performClick();
        // Waiting for the panel to hide and the refresh to end keeps the next step from reading
        // the old list.
        waitUntil("filtered list", () -> tab.findViewById(R.id.linearLayout_filter_bg).getVisibility() == View.GONE
                && !((SwipeRefreshLayout) tab.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    /**
     * Returns the index of the first tag whose joined visible text equals text exactly, or -1.
     */
    private static int indexOf(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (textOf(tags.getChildAt(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Joins the visible texts of the view with no separator between them.
     */
    private static String textOf(View view) {
        return String.join("", visibleTexts(view));
    }

    /** The names of the works the list holds (its rows, without the load-more footer). */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list; only WorkBean items count, so the load-more footer
        // row is skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof WorkBean) {
                out.add(((WorkBean) adapter.getItem(i)).getName());
            }
        }
        return out;
    }
}
