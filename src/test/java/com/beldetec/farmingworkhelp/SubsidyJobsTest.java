/*
 * Works through the subsidy screens against the test server. It picks region, type and year on
 * FindSubsidyActivity, opens the subsidy and catalogue lists, searches by name, and pages through
 * a long list. Expected rows come from the server's store with the same filter, sorted newest year
 * first, and are compared in order with the list adapter's items. Pickers are driven through their
 * dialogs, and the list's scroll listener is called directly to load the next page.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.CatalogueListActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.CatalogueSearchActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.FindSubsidyActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.SubsidyListActivity;
import com.beldetec.farmingworkhelp.activity.subsidy.SubsidySearchActivity;
import com.beldetec.farmingworkhelp.http.bean.subsidy.CatalogueBean;
import com.beldetec.farmingworkhelp.http.bean.subsidy.SubsidyBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import farmserver.Store;

/** Subsidies and the product catalogue: filters, lists with paging, searches by name. */
public class SubsidyJobsTest extends AppTestBase {

    private static FindSubsidyActivity openSubsidies() {
        MainActivity main = startMain();
        press(main.findViewById(R.id.linearLayout_find_subsidy));
        return opened(main, FindSubsidyActivity.class);
    }

    /** Waits for the picker the tap opened, picks the option at `index` (a picker of choices), and confirms. */
    private static void pick(View field, int index) {
        // The dialog shown before the tap is kept so the wait can tell the new picker from an
        // older dialog still on record.
        Dialog previous = ShadowDialog.getLatestDialog();
        press(field);
        // the choices may come from the server first (behind a progress dialog)
        waitUntil("picker", () -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView column = find(picker.getWindow().getDecorView(), ListView.class);
        // Selects the row at index as a tap would. Both filters in the test use 0, the first
        // choice.
        column.performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the confirm's work, so the chosen value is on screen before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null
     * when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickYear(View field, int year) {
        press(field);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The year picker is read right after the tap, without a wait, and its NumberPicker is set
        // straight to the year.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Names are read from the adapter's items, not from drawn rows, so rows off screen count too.
     * Items of any other type are skipped.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof SubsidyBean) {
                names.add(((SubsidyBean) row).getName());
            } else if (row instanceof CatalogueBean) {
                names.add(((CatalogueBean) row).getName());
            }
        }
        return names;
    }

    /** The server's rows that pass the filter, newest year first, as the lists show them. */
    private static List<String> expected(String table, Predicate<JsonObject> filter) {
        // year is compared as a string, which orders four-digit years correctly.
        return server.store.where(table, filter).stream().sorted(Comparator.comparing((JsonObject x) -> Store.str(x, "year")).reversed())
                .map(x -> Store.str(x, "name")).collect(Collectors.toList());
    }

    private static Predicate<JsonObject> henanMachines2026() {
        // Matches rows with a regionCode starting with 41, type 1 and year 2026. The subsidy list
        // and the catalogue list both use it.
        return x -> Store.str(x, "regionCode").startsWith("41") && "1".equals(Store.str(x, "type")) && "2026".equals(Store.str(x, "year"));
    }

    private static void search(Activity screen, String words) {
        EditText text = screen.findViewById(R.id.editText_search);
        text.setText(words);
        // Fires the keyboard's search action, as the search key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void filtersListAndSearchSubsidiesAndTheCatalogue() {
        FindSubsidyActivity find = openSubsidies();
        pick(find.findViewById(R.id.linearLayout_regionCode), 0);
        pick(find.findViewById(R.id.linearLayout_type), 0);
        pickYear(find.findViewById(R.id.linearLayout_year), 2026);
        assertEquals("河南省", ((TextView) find.findViewById(R.id.textView_regionCode)).getText().toString());
        assertEquals("整机", ((TextView) find.findViewById(R.id.textView_type)).getText().toString());
        assertEquals("2026", ((TextView) find.findViewById(R.id.textView_year)).getText().toString());

        press(find.findViewById(R.id.textView_search));
        SubsidyListActivity subsidies = opened(find, SubsidyListActivity.class);
        ListView list = subsidies.findViewById(R.id.listView);
        List<String> henan = expected("subsidies", henanMachines2026());
        // Exactly two rows match, so the list check cannot pass on an empty or single-row result.
        assertEquals(2, henan.size());
        waitUntil("Henan's machines of 2026", () -> rows(list).equals(henan));
        String screen = screenText(subsidies);
        // The assertion message is the whole screen text, so a failure shows what was on screen.
        assertTrue(screen, screen.contains(henan.get(0)) && screen.contains("河南省") && screen.contains("整机") && screen.contains("¥"));

        press(subsidies.findViewById(R.id.textView_search));
        SubsidySearchActivity subsidySearch = opened(subsidies, SubsidySearchActivity.class);
        search(subsidySearch, "收割机");
        ListView found = subsidySearch.findViewById(R.id.listView);
        List<String> harvesters = expected("subsidies", x -> Store.str(x, "name").contains("收割机"));
        assertEquals(1, harvesters.size());
        waitUntil("harvesters", () -> rows(found).equals(harvesters));

        // the catalogue tab, with the same filters
        press(find.findViewById(R.id.textView_catalogue));
        press(find.findViewById(R.id.textView_search));
        CatalogueListActivity catalogue = opened(find, CatalogueListActivity.class);
        ListView items = catalogue.findViewById(R.id.listView);
        List<String> henanItems = expected("catalogues", henanMachines2026());
        assertEquals(2, henanItems.size());
        waitUntil("Henan's catalogue", () -> rows(items).equals(henanItems));
        press(catalogue.findViewById(R.id.textView_search));
        CatalogueSearchActivity catalogueSearch = opened(catalogue, CatalogueSearchActivity.class);
        search(catalogueSearch, "拖拉机");
        ListView tractors = catalogueSearch.findViewById(R.id.listView);
        // searches stay within the user's region (Zhengzhou, in Henan): not Shandong's tractors
        List<String> expectedTractors = expected("catalogues", x -> (Store.str(x, "name") + Store.str(x, "item")).contains("拖拉机")
                && Store.str(x, "regionCode").startsWith("41"));
        assertEquals(1, expectedTractors.size());
        waitUntil("tractors", () -> rows(tractors).equals(expectedTractors));

        // A word that matches nothing empties the list and shows the empty-state layout.
        search(catalogueSearch, "无人机");
        waitUntil("nothing", () -> rows(tractors).isEmpty());
        assertEquals(View.VISIBLE, catalogueSearch.findViewById(R.id.linearLayout_empty).getVisibility());
    }

    @Test
    public void withoutFiltersEverythingListsPageByPage() throws Exception {
        // Five copies of row s4, each with a numbered name and year 2024, are added. They bring
        // the table to 13 rows, so the list needs two pages of 10.
        for (int i = 0; i < 5; i++) {
            JsonObject s = server.store.byId("subsidies", "s4").deepCopy();
            s.addProperty("name", "微耕机" + i);
            s.addProperty("year", "2024");
            server.store.insert("subsidies", s);
        }
        FindSubsidyActivity find = openSubsidies();
        press(find.findViewById(R.id.textView_search));
        SubsidyListActivity subsidies = opened(find, SubsidyListActivity.class);
        ListView list = subsidies.findViewById(R.id.listView);
        List<String> all = expected("subsidies", x -> true);
        assertEquals(13, all.size());
        // The first page holds the 10 newest rows in the expected order.
        waitUntil("first page", () -> rows(list).equals(all.subList(0, 10)));

        // scrolled to the end, the next page follows
        list.setSelection(list.getCount() - 2);
        waitUntil("at the end", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        // The scroll listener the app set is read from AbsListView's private field. It is then
        // told that scrolling stopped at the end, which should load the second page.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // After the second page, the list holds all 13 rows in order.
        waitUntil("second page", () -> rows(list).equals(all));
    }
}
