/*
 * Tests the collection (news items) and follow (repair shops) screens reached from the Me tab,
 * with helpers from MeJobsTestBase. Rows are read by building fresh views from a list's adapter,
 * and what removal left is checked in the stub server's "follows" table, where type "2" rows are
 * collected news and type "1" rows followed shops. Removal follows one order: the title action
 * enters manage mode, row taps pick rows and update the picked count, and the remove button sends
 * the picked ids, after which the list reloads and manage mode ends.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.MyCollectionActivity;
import com.beldetec.farmingworkhelp.activity.me.MyFollowActivity;
import com.beldetec.farmingworkhelp.activity.news.NewsDetailActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import farmserver.Store;

/** My collection (news items) and my follows (repair shops): list, open, remove. */
public class CollectionJobsTest extends MeJobsTestBase {

    /** The rows a list shows (its load-more footer left out). */
    private static int rows(ListView list) {
        // -1 while no adapter is set, so a wait such as rows(list) == 3 cannot pass before data
        // arrives; an adapter count of 4 gives 3 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 1;
    }

    /** A row's text (a news name comes with its type tag in front). */
    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row view from the adapter rather than reading the one on screen, so it
        // works for rows that are not laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // Clicks with a newly built row view and id 0; in manage mode the same call picks the row
        // instead of opening it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /**
     * Follow ids of one user and type, sorted so that assertions do not depend on the order of
     * rows in the table.
     */
    private static List<String> followed(String userId, String type) {
        return server.store.where("follows", f -> userId.equals(Store.str(f, "userId")) && type.equals(Store.str(f, "type")))
                .stream().map(f -> Store.str(f, "followId")).sorted().collect(Collectors.toList());
    }

    @Test
    public void collectionListOpensAnItemAndRemovesSeveral() {
        // A third collected news item for u1, so the Me tab counts 3 and the list shows 3 rows.
        server.store.table("follows").add(row("{\"id\":\"f9\",\"userId\":\"u1\",\"followId\":\"n3\",\"type\":\"2\","
                + "\"createTime\":\"2026-12-01 08:00:00\"}"));
        MainActivity main = meTab("u1");
        assertEquals("3", text(main, R.id.textView_collection));
        tap(main, R.id.linearLayout_collection);
        MyCollectionActivity collection = nextActivity(main);
        ListView list = collection.findViewById(R.id.listView);
        waitUntil("collection", () -> rows(list) == 3);
        assertTrue(rowText(list, 0, R.id.textView_name).endsWith("秋冬季深翻作业技术要点"));
        assertTrue(rowText(list, 2, R.id.textView_name).endsWith("农机购置补贴新一轮申报开始"));

        tapRow(list, 0);
        NewsDetailActivity news = nextActivity(collection);
        waitUntil("news item", () -> "秋冬季深翻作业技术要点".equals(text(news, R.id.textView_name)));

        // Manage mode: the title action's text and the manage panel change, and row taps now pick
        // rows.
        tap(collection, R.id.textView_titleBar_action);
        assertEquals("取消", text(collection, R.id.textView_titleBar_action));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.linearLayout_manage).getVisibility());
        tapRow(list, 0);
        tapRow(list, 2);
        assertEquals("2", text(collection, R.id.textView_choose_count));
        tap(collection, R.id.textView_collection_cancel);
        // Removing rows 0 and 2 leaves only n1, both on screen and in the table, and manage mode
        // ends.
        waitUntil("removed", () -> rows(list) == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rowText(list, 0, R.id.textView_name).endsWith("今年小麦收购价格保持稳定"));
        assertEquals(List.of("n1"), followed("u1", "2"));
        assertEquals("管理", text(collection, R.id.textView_titleBar_action));
        assertEquals(View.GONE, collection.findViewById(R.id.linearLayout_manage).getVisibility());
    }

    @Test
    public void removingSendsNothingBeforeTheListIsInOrWhenNothingIsPicked() {
        MainActivity main = meTab("u1");
        tap(main, R.id.linearLayout_collection);
        MyCollectionActivity collection;
        // the server holds the list back while the user enters manage mode and taps remove
        synchronized (server.store) {
            collection = nextActivity(main);
            tap(collection, R.id.textView_titleBar_action);
            tap(collection, R.id.textView_collection_cancel);
        }
        ListView list = collection.findViewById(R.id.listView);
        waitUntil("collection", () -> rows(list) == 2);
        // Now loaded, but with nothing picked, a remove tap still sends nothing and the manage
        // panel stays open; n1 and n2 both remain.
        tap(collection, R.id.textView_collection_cancel);
        assertEquals(View.VISIBLE, collection.findViewById(R.id.linearLayout_manage).getVisibility());
        assertEquals(List.of("n1", "n2"), followed("u1", "2"));
    }

    @Test
    public void followListOpensAShopAndUnfollowsIt() {
        MainActivity main = meTab("u1");
        assertEquals("1", text(main, R.id.textView_follow));
        tap(main, R.id.linearLayout_follow);
        MyFollowActivity follows = nextActivity(main);
        ListView list = follows.findViewById(R.id.listView);
        waitUntil("follows", () -> rows(list) == 1);
        assertEquals("中牟县宏达农机维修部", rowText(list, 0, R.id.textView_enterpriseName));

        tapRow(list, 0);
        RepairDetailActivity shop = nextActivity(follows);
        waitUntil("shop", () -> screenText(shop).contains("中牟县宏达农机维修部"));

        // The one shop is picked and unfollowed; the empty view shows, and u1's news follows are
        // untouched.
        tap(follows, R.id.textView_titleBar_action);
        tapRow(list, 0);
        assertEquals("1", text(follows, R.id.textView_choose_count));
        tap(follows, R.id.textView_collection_cancel);
        waitUntil("unfollowed", () -> rows(list) == 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, follows.findViewById(R.id.linearLayout_empty).getVisibility());
        assertTrue(followed("u1", "1").isEmpty());
        assertEquals(List.of("n1", "n2"), followed("u1", "2"));
    }
}
