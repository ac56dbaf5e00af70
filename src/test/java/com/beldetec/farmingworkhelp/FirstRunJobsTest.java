/*
 * Launches the main screen from fresh states to check the steps before the app is set up. These
 * are the agreement dialog with its two links and its cancel button, the four tutorial pages, and
 * choosing a region when there is no fix, location is denied, or the located city is not served.
 * The last test checks that the city labels on the home and find-work tabs open the same chooser
 * and that each tab follows the region the other chose. Robolectric only records started
 * activities, so nextActivity and chooser build them from the recorded intents, and returnTo feeds
 * their results back. Location comes from system properties that withLocation changes and
 * restores, and expected agreements and works are read from the server store.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.common.CityChooseActivity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach1Activity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach2Activity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach3Activity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach4Activity;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.http.bean.common.RegionForChooseBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import farmserver.Store;

/** First launch: the agreement's cancel and links, the tutorial, and the region when location gives no usable city. */
public class FirstRunJobsTest extends AppTestBase {


    /**
     * Returns the most recent dialog once it is showing.
     */
    private static Dialog waitForDialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the link in the text whose words are `label`. */
    private static void tapLink(TextView view, String label) {
        // The content must be a Spanned; the ClickableSpan whose covered text equals label gets
        // onClick called directly, with no touch coordinates needed.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(view);
                return;
            }
        }
        // Reached only when no span's text matched.
        fail("no link " + label);
    }

    private static String agreement(String type) {
        // Takes the content of the first agreement row of that type; get(0) throws if the store
        // has none.
        return Store.str(server.store.where("agreements", a -> type.equals(Store.str(a, "type"))).get(0), "content");
    }

    /** Opens the agreement link, checks the text the server holds is shown, and comes back to the main screen. */
    private static void readLink(ActivityController<MainActivity> main, String label, String type) {
        Dialog dialog = waitForDialog();
        tapLink(dialog.findViewById(R.id.dialog_textView_content), label);
        waitUntil("agreement closed", () -> !dialog.isShowing());
        // Following a link closes the dialog and starts DealActivity, which loads the agreement as
        // data into its WebView.
        DealActivity deal = nextActivity(main.get());
        WebView web = deal.findViewById(R.id.webView);
        waitUntil(label, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The loaded data must equal the server's text exactly.
        assertEquals(agreement(type), shadowOf(web).getLastLoadDataWithBaseURL().data);
        deal.finish();
        // Pause then resume plays the return from DealActivity, so the main screen reacts as it
        // would on coming back.
        main.pause().resume();
    }

    @Test
    public void agreementLinksShowTheTextsAndCancelLeaves() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The labels pair type "2" with the user agreement and type "1" with the privacy policy.
        readLink(main, "《用户协议》", "2");
        // back from the text, the agreement is asked again
        readLink(main, "《隐私政策》", "1");

        Dialog dialog = waitForDialog();
        dialog.findViewById(R.id.dialog_textView_cancel).performClick();
        waitUntil("closed", () -> !dialog.isShowing());
        // Cancelling finishes the main screen and leaves the agreement unset, so no tutorial
        // starts.
        assertTrue(main.get().isFinishing());
        assertFalse(SharedPreferencesUtil.isAgreeDeal());
        assertNull("no tutorial without agreement", shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void tutorialRunsOncePageByPage() {
        // Agreement is set beforehand, so the launch goes straight to the first tutorial page.
        SharedPreferencesUtil.setAgreeDeal(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull("no agreement once agreed", ShadowDialog.getLatestDialog());
        Activity page = nextActivity(main);
        Class<?>[] pages = {Teach1Activity.class, Teach2Activity.class, Teach3Activity.class, Teach4Activity.class};
        // Each page shows its step number and finishes on a tap of view_click; every page but the
        // last also starts the next one.
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], page.getClass());
            assertTrue(screenText(page).contains("第" + (i + 1) + "步"));
            page.findViewById(R.id.view_click).performClick();
            assertTrue(page.isFinishing());
            if (i < pages.length - 1) {
                page = nextActivity(page);
            }
        }
        assertNull("the last page opens nothing", shadowOf(page).getNextStartedActivity());
        // Finishing the last page clears the first-run flag, so a second launch starts nothing.
        assertFalse(SharedPreferencesUtil.isFirstRun());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull("no tutorial on the next launch", shadowOf(again).getNextStartedActivity());
    }

    /**
     * Runs with no location fix or with the fix in another city, restoring the settings afterwards (the server and other
     * tests share the JVM).
     */
    private static void withLocation(boolean fix, String city, Runnable body) {
        // All three properties are saved first; with no fix both coordinates are cleared, and a
        // non-null city replaces the located city name.
        String[] keys = {"location.lat", "location.lng", "location.city"};
        String[] saved = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            saved[i] = System.getProperty(keys[i]);
        }
        if (!fix) {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
        if (city != null) {
            System.setProperty("location.city", city);
        }
        try {
            body.run();
        } finally {
            for (int i = 0; i < keys.length; i++) {
                // Runs even when body throws, putting each saved value back.
                System.setProperty(keys[i], saved[i]);
            }
        }
    }

    private static MainActivity launchWithoutRegion() {
        // With agreement given and first run done, the dialog and tutorial are skipped and the
        // launch goes to the region choice.
        SharedPreferencesUtil.setAgreeDeal(true);
        SharedPreferencesUtil.setFirstRun(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The chooser the main screen opened, and the request it was opened with. */
    private static CityChooseActivity chooser(Activity from, int requestCode) {
        // Peeking does not consume the recorded start, so nextActivity below still finds it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(CityChooseActivity.class.getName(), intent.getComponent().getClassName());
        // a fragment's request carries the fragment's index above the low 16 bits
        assertEquals(requestCode, shadowOf(from).peekNextStartedActivityForResult().requestCode & 0xffff);
        return nextActivity(from);
    }

    private static void returnTo(Activity from, Activity chooser) {
        // The chooser must have finished; its own intent, result code and data are delivered to
        // from as an activity result.
        assertTrue(chooser.isFinishing());
        shadowOf(from).receiveResult(chooser.getIntent(),
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void noFixLeadsToTheChooserItsIndexAndList() {
        withLocation(false, null, () -> {
            MainActivity main = launchWithoutRegion();
            // The launch without a stored region opens the chooser with request 4440; the city
            // labels in the last test use 4441.
            CityChooseActivity chooser = chooser(main, 4440);
            TextView located = chooser.findViewById(R.id.textView_city_location);
            // With no fix, the location row shows a failure hint instead of a city.
            waitUntil("location failed", () -> "定位失败...".contentEquals(located.getHint()));
            ListView list = chooser.findViewById(R.id.listView);
            GridView hot = chooser.findViewById(R.id.gridView);
            // Sums the cities of every province in the regions table; the list must show exactly
            // that many rows.
            int cities = (int) server.store.table("regions").stream().mapToLong(p -> p.getAsJsonArray("districtCodeAllDtos").size()).sum();
            waitUntil("open cities", () -> list.getAdapter() != null && list.getAdapter().getCount() == cities);
            String screen = screenText(chooser);
            assertTrue(screen, screen.contains("哈尔滨市\n济南市\n郑州市")); // hot cities
            // letters head their first city only: D 大庆, H 哈尔滨 菏泽 ...
            assertTrue(screen, screen.contains("D\n大庆市\nH\n哈尔滨市\n菏泽市"));
            // Three hot cities, in the order the screen text lists them.
            assertEquals(3, hot.getAdapter().getCount());

            // the index scrolls the list to a letter
            chooser.findViewById(R.id.textView_Z).performClick();
            // Z scrolls to the last city; D, the first letter, brings the list back to position 0.
            waitUntil("scrolled to Z", () -> list.getLastVisiblePosition() == cities - 1);
            chooser.findViewById(R.id.textView_D).performClick();
            waitUntil("scrolled to D", () -> list.getFirstVisiblePosition() == 0);
            // without a city the chooser can't be left, nor by tapping the location row
            chooser.onBackPressed();
            chooser.findViewById(R.id.linearLayout_city_location).performClick();
            // Checked after both tries, back and the location row.
            assertFalse(chooser.isFinishing());

            // Kaifeng is found by each CityBean's name rather than by a fixed position.
            int kaifeng = -1;
            for (int i = 0; i < cities; i++) {
                if ("开封市".equals(((RegionForChooseBean.CityBean) list.getAdapter().getItem(i)).getName())) {
                    kaifeng = i;
                }
            }
            list.performItemClick(null, kaifeng, 0);
            assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
            returnTo(main, chooser);
            // Kaifeng's code is stored, and the home tab opens with the chosen city and the
            // no-location message.
            assertEquals("410200", SharedPreferencesUtil.getRegionCode());
            assertTrue(((RadioButton) main.findViewById(R.id.radioButton_home)).isChecked());
            waitUntil("home without a fix", () -> main.findViewById(R.id.textView_city) != null
                    && screenText(main).contains("无法获得当前位置信息，请稍后重试"));
            assertEquals("开封市", ((TextView) main.findViewById(R.id.textView_city)).getText().toString());
        });
    }

    @Test
    public void aDeniedLocationLeadsToTheChooserWhoseIndexWaitsForTheList() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both location permissions are denied, and the denial is delivered straight to
        // onRequestPermissionsResult with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        MainActivity main = launchWithoutRegion();
        main.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        CityChooseActivity chooser = chooser(main, 4440);
        // a letter tapped before the cities arrive does nothing
        chooser.findViewById(R.id.textView_Z).performClick();
        GridView hot = chooser.findViewById(R.id.gridView);
        waitUntil("hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        // Index 2 is the third hot city, the same order the earlier test asserts.
        hot.performItemClick(null, 2, 0); // 郑州市
        returnTo(main, chooser);
        assertEquals("410100", SharedPreferencesUtil.getRegionCode());
        assertTrue(((RadioButton) main.findViewById(R.id.radioButton_home)).isChecked());
    }

    @Test
    public void aCityNotServedShowsTheServersMessageThenTheChooser() {
        withLocation(true, "拉萨市", () -> {
            MainActivity main = launchWithoutRegion();
            Dialog alert = waitForDialog();
            // The server's refusal names the located city and is shown before any chooser.
            assertTrue(screenText(main).contains("暂未开通该城市：拉萨市"));
            ((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil("alert closed", () -> !alert.isShowing());
            // The chooser starts only after the alert's positive button closes it.
            CityChooseActivity chooser = chooser(main, 4440);
            TextView located = chooser.findViewById(R.id.textView_city_location);
            // The refused city is not offered: the hint reports failure and tapping the row leaves
            // the chooser open.
            waitUntil("located city refused", () -> "定位当前城市失败...".contentEquals(located.getHint()));
            chooser.findViewById(R.id.linearLayout_city_location).performClick();
            assertFalse(chooser.isFinishing());

            GridView hot = chooser.findViewById(R.id.gridView);
            waitUntil("hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
            hot.performItemClick(null, 1, 0); // 济南市
            returnTo(main, chooser);
            assertEquals("370100", SharedPreferencesUtil.getRegionCode());
            waitUntil("home tab", () -> main.findViewById(R.id.textView_city) != null);
            assertEquals("济南市", ((TextView) main.findViewById(R.id.textView_city)).getText().toString());
            assertTrue(((RadioButton) main.findViewById(R.id.radioButton_home)).isChecked());
        });
    }

    /**
     * Same as FindWorkJobsTest.names, but the adapter must not be null.
     */
    private static List<String> listed(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof WorkBean) {
                names.add(((WorkBean) row).getName());
            }
        }
        return names;
    }

    /**
     * Sorted names of waiting works (status "4") whose region code starts with the prefix, e.g.
     * "3701" for codes under 370100.
     */
    private static List<String> waitingWorks(String regionPrefix) {
        return server.store.where("works", w -> "4".equals(Store.str(w, "status")) && Store.str(w, "regionCode").startsWith(regionPrefix))
                .stream().map(w -> Store.str(w, "name")).sorted().collect(Collectors.toList());
    }

    @Test
    public void homeAndFindWorkCityLabelsChangeTheRegion() {
        MainActivity main = startMain();
        ListView homeWorks = main.findViewById(R.id.listView_work);
        waitUntil("home works", () -> homeWorks.getAdapter() != null && homeWorks.getAdapter().getCount() > 0);
        main.findViewById(R.id.textView_city).performClick();
        CityChooseActivity chooser = chooser(main, 4441);
        TextView located = chooser.findViewById(R.id.textView_city_location);
        // Opened from a label with a working fix, the location row shows Zhengzhou as text, not a
        // failure hint.
        waitUntil("located city", () -> "郑州市".equals(located.getText().toString()));
        GridView hot = chooser.findViewById(R.id.gridView);
        waitUntil("hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        hot.performItemClick(null, 1, 0); // 济南市
        returnTo(main, chooser);
        assertEquals("济南市", ((TextView) main.findViewById(R.id.textView_city)).getText().toString());
        // Both sides are sorted, so the list must hold every waiting Jinan work, whatever its
        // display order.
        waitUntil("Jinan's works", () -> listed(homeWorks).stream().sorted().collect(Collectors.toList()).equals(waitingWorks("3701")));

        // the find-work tab shows the region too, and its label opens the chooser: back to the located city
        main.findViewById(R.id.radioButton_find).performClick();
        // isVisible is checked, not just a view, since the tab must be showing after the switch.
        waitUntil("find tab", () -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)) != null
                && main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)).isVisible());
        View findTab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_find)).getView();
        TextView findCity = findTab.findViewById(R.id.textView_city);
        assertEquals("济南市", findCity.getText().toString());
        findCity.performClick();
        CityChooseActivity again = chooser(main, 4441);
        TextView locatedAgain = again.findViewById(R.id.textView_city_location);
        waitUntil("located city", () -> "郑州市".equals(locatedAgain.getText().toString()));
        // Tapping the located row picks Zhengzhou and finishes the chooser.
        again.findViewById(R.id.linearLayout_city_location).performClick();
        returnTo(main, again);
        assertEquals("410100", SharedPreferencesUtil.getRegionCode());
        // The same TextView read before the chooser opened now shows the new city.
        assertEquals("郑州市", findCity.getText().toString());
        ListView findWorks = findTab.findViewById(R.id.listView);
        waitUntil("Zhengzhou's works", () -> findWorks.getAdapter() != null
                && listed(findWorks).stream().sorted().collect(Collectors.toList()).equals(waitingWorks("4101")));

        // each tab, shown again, follows the region the other one chose
        main.findViewById(R.id.radioButton_home).performClick();
        // Home's list need only be a non-empty subset of Zhengzhou's waiting works.
        waitUntil("Zhengzhou's works at home", () -> !listed(homeWorks).isEmpty() && waitingWorks("4101").containsAll(listed(homeWorks)));
        // Finding the label through the home fragment's view picks that tab's textView_city, not
        // the find tab's with the same id.
        main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_home)).getView().findViewById(R.id.textView_city).performClick();
        CityChooseActivity third = chooser(main, 4441);
        GridView hotCities = third.findViewById(R.id.gridView);
        waitUntil("hot cities", () -> hotCities.getAdapter() != null && hotCities.getAdapter().getCount() > 0);
        hotCities.performItemClick(null, 1, 0); // 济南市
        returnTo(main, third);
        main.findViewById(R.id.radioButton_find).performClick();
        // The find tab, shown again, reloads for the city chosen from home.
        waitUntil("Jinan's works on the find tab", () -> listed(findWorks).stream().sorted().collect(Collectors.toList()).equals(waitingWorks("3701")));
    }
}
