/*
 * Runs a first launch of MainActivity against the test server and follows it through the consent
 * dialog to the filled home tab. Each check compares the screen with rows read from the server's
 * store, so the test holds for whatever data the store is seeded with.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach1Activity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.view.CustomTextSwitcher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import farmserver.Store;

/** The start job: first launch shows the agreement; after Agree, the home tab shows what the server holds. */
public class StartJobTest extends AppTestBase {

    @Test
    public void firstLaunchAsksForAgreementThenHomeShowsTheServersData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("agreement", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(activity).contains("《用户协议》和《隐私政策》"));

        // Agreeing stores the consent and starts Teach1Activity, which the test checks through the
        // next started intent.
        dialog.findViewById(R.id.dialog_textView_agree).performClick();
        waitUntil("agreement closed", () -> !dialog.isShowing());
        assertTrue(SharedPreferencesUtil.isAgreeDeal());
        assertEquals(Teach1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the region comes from the location fix: Zhengzhou
        waitUntil("region", () -> "郑州市".equals(SharedPreferencesUtil.getRegionName()));
        // The banner's ViewPager sits two levels below relativeLayout_banner, at child 0 of child
        // 0.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.relativeLayout_banner))
                .getChildAt(0)).getChildAt(0);
        // Only banners of type 1 are counted. The wait uses at least that many adapter items
        // rather than an exact count.
        long homeBanners = server.store.where("banners", b -> "1".equals(Store.str(b, "type"))).size();
        waitUntil("banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() >= homeBanners);

        List<JsonObject> news = server.store.table("news");
        // With news sorted by createTime, newest first and compared as strings, the first row is
        // the headline the switcher must show.
        news.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "createTime")).reversed());
        CustomTextSwitcher headlines = activity.findViewById(R.id.customTextSwitcher);
        waitUntil("headline", () -> headlines.getCurrentNewsBean() != null);
        assertEquals(Store.str(news.get(0), "name"), headlines.getCurrentNewsBean().getName());

        ListView works = activity.findViewById(R.id.listView_work);
        // The list must hold exactly three works. Their names must match the three newest rows
        // with status 4 by createTime.
        waitUntil("nearby works", () -> works.getAdapter() != null && works.getAdapter().getCount() == 3);
        List<String> newest = server.store.where("works", w -> "4".equals(Store.str(w, "status"))).stream()
                .sorted(Comparator.comparing((JsonObject w) -> Store.str(w, "createTime")).reversed())
                .limit(3).map(w -> Store.str(w, "name")).collect(Collectors.toList());
        String screen = screenText(activity);
        for (String name : newest) {
            assertTrue(name + " on the home tab", screen.contains(name));
        }
        // Once the user has agreed, the consent text no longer appears on screen.
        assertFalse(screen.contains("《用户协议》"));
    }
}
