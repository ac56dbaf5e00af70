/*
 * Drives the news screens against the test server's store. Each test opens the find-news screen
 * from the main screen and waits for the server's answers. It then compares what the list shows
 * with names computed straight from the store's "news" table. newsNames with NEWEST or MOST_READ
 * rebuilds the expected order (featured by read count across all types, or a single type newest
 * first), and rows reads what the list actually holds. The store is shared state: addNews inserts
 * rows before the screen loads, and the tests read "follows" and clear "tokens" to check what the
 * app sent.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.news.FindNewsActivity;
import com.beldetec.farmingworkhelp.activity.news.NewsDetailActivity;
import com.beldetec.farmingworkhelp.activity.news.NewsSearchActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import farmserver.Store;

/** News by type, a news item with collect and uncollect, and news search. */
public class NewsJobsTest extends AppTestBase {


    /**
     * Returns only after the type tabs are filled from the server, so callers can click a tab by
     * index straight away.
     */
    private static FindNewsActivity openNews() {
        MainActivity main = startMain();
        main.findViewById(R.id.linearLayout_find_news).performClick();
        FindNewsActivity news = opened(main, FindNewsActivity.class);
        LinearLayout types = news.findViewById(R.id.linearLayout_type);
        waitUntil("type tabs", () -> types.getChildCount() > 0);
        return news;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Positions whose item is not a NewsBean, including a null item, are left out, so the
            // result holds news names only and compares directly with newsNames.
            if (list.getItemAtPosition(i) instanceof NewsBean) {
                names.add(((NewsBean) list.getItemAtPosition(i)).getName());
            }
        }
        return names;
    }

    private static List<String> newsNames(String type, Comparator<JsonObject> order, int limit) {
        // A null type keeps every row. The filter, sort and limit mirror one load of the app's
        // list: newsNames("2", NEWEST, 10) gives the ten newest names of type "2".
        return server.store.where("news", n -> type == null || type.equals(Store.str(n, "type"))).stream().sorted(order)
                .limit(limit).map(n -> Store.str(n, "name")).collect(Collectors.toList());
    }

    /**
     * createTime values are compared as text, which matches time order only while they share one
     * zero-padded layout; addNews keeps that layout by formatting the day with %02d.
     */
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject n) -> Store.str(n, "createTime")).reversed();
    /**
     * Highest "number" first, the order the 精选 tab is expected to use.
     */
    private static final Comparator<JsonObject> MOST_READ = Comparator.comparingInt((JsonObject n) -> n.get("number").getAsInt()).reversed();

    private static void addNews(int count, String type) {
        for (int i = 0; i < count; i++) {
            // A deep copy of the seeded row n5, so setting fields on the copy leaves n5 itself
            // unchanged.
            JsonObject n = server.store.byId("news", "n5").deepCopy();
            n.addProperty("name", "行业动态" + i);
            n.addProperty("type", type);
            // number and createTime both rise with i, so the last copy is both the most read and
            // the newest of the added rows.
            n.addProperty("number", i);
            n.addProperty("createTime", String.format("2026-10-%02d 08:00:00", i + 1));
            server.store.insert("news", n);
        }
    }

    @Test
    public void newsByTypeThenAnItemCollectedAndUncollected() {
        FindNewsActivity news = openNews();
        LinearLayout types = news.findViewById(R.id.linearLayout_type);
        // The tab labels in order; the clicks on child 2 and child 3 depend on this order.
        assertEquals("精选\n政策\n技术\n行业", String.join("\n", visibleTexts(types)));
        ListView list = news.findViewById(R.id.listView);
        // 精选: every type, most read first
        List<String> featured = newsNames(null, MOST_READ, 20);
        waitUntil("featured", () -> rows(list).equals(featured));

        types.getChildAt(2).performClick(); // 技术
        List<String> tech = newsNames("2", NEWEST, 10);
        waitUntil("technique news", () -> rows(list).equals(tech));
        assertTrue(screenText(news).contains(tech.get(0)));

        // The first row is tech.get(0), the newest item of type "2".
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsDetailActivity detail = opened(news, NewsDetailActivity.class);
        // Looked up by name, so that name must be unique among the news rows.
        JsonObject item = server.store.where("news", n -> tech.get(0).equals(Store.str(n, "name"))).get(0);
        waitUntil("the item", () -> tech.get(0).contentEquals(((TextView) detail.findViewById(R.id.textView_name)).getText()));
        // one more read, counted by the server and shown
        TextView number = detail.findViewById(R.id.textView_number);
        int read = item.get("number").getAsInt();
        // On first opening, the screen shows the stored count read here. After the reload below it
        // must show one more, so each load of the detail is counted.
        assertEquals(String.valueOf(read), number.getText().toString());
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(Store.str(item, "content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        TextView action = detail.findViewById(R.id.textView_titleBar_action);
        assertEquals("收藏", action.getText().toString());

        // collecting needs a login: the login screen, then the item again for the signed-in user
        action.performClick();
        // While signed out, collecting starts the login screen for a result with this request code
        // instead of calling the server.
        assertEquals(30601, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        LoginActivity login = opened(detail, LoginActivity.class);
        signIn("u2");
        // Handing RESULT_OK back makes the detail load the item again for the signed-in user, and
        // that load raises the shown count to read + 1.
        shadowOf(detail).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        waitUntil("reloaded", () -> String.valueOf(read + 1).contentEquals(number.getText()));

        action.performClick();
        waitUntil("collected", () -> "已收藏".contentEquals(action.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        String id = Store.str(item, "id");
        // Exactly one follow row of type "2" links u2 to this item; a duplicate collect would make
        // this 2.
        assertEquals(1, server.store.where("follows", f -> "u2".equals(Store.str(f, "userId")) && id.equals(Store.str(f, "followId"))
                && "2".equals(Store.str(f, "type"))).size());
        // opened again, the item shows as collected
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsDetailActivity again = opened(news, NewsDetailActivity.class);
        TextView againAction = again.findViewById(R.id.textView_titleBar_action);
        waitUntil("collected on reopening", () -> "已收藏".contentEquals(againAction.getText()));
        againAction.performClick();
        waitUntil("uncollected", () -> "收藏".contentEquals(againAction.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("follows", f -> "u2".equals(Store.str(f, "userId"))).isEmpty());

        // the first screen still says collected; the server refuses to cancel twice and says why
        action.performClick();
        waitUntil("refused", () -> screenText(detail).contains("尚未收藏"));
        assertEquals("已收藏", action.getText().toString());

        // a login the server no longer knows leads back to the login screen
        server.store.tokens.clear();
        againAction.performClick();
        opened(again, LoginActivity.class);
        assertFalse(SharedPreferencesUtil.isLogin());
    }

    @Test
    public void aTypePagesButFeaturedIsOnePage() throws Exception {
        // Sixteen type "3" rows on top of the seeded ones; the size check below expects 18 in all.
        addNews(16, "3");
        FindNewsActivity news = openNews();
        ListView list = news.findViewById(R.id.listView);
        List<String> featured = newsNames(null, MOST_READ, 20);
        waitUntil("featured", () -> rows(list).equals(featured));
        scrollToEnd(list);
        // Gives any load-more request half a second to finish, so an unchanged list means no
        // second page was fetched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("精选 has no more pages", featured, rows(list));

        ((LinearLayout) news.findViewById(R.id.linearLayout_type)).getChildAt(3).performClick(); // 行业
        // A limit of 100 is above the row count, so every type "3" name is returned.
        List<String> trade = newsNames("3", NEWEST, 100);
        assertEquals(18, trade.size());
        // The first load shows trade.get(0) to trade.get(9), and scrolling appends the remaining
        // eight.
        waitUntil("first page", () -> rows(list).equals(trade.subList(0, 10)));
        scrollToEnd(list);
        waitUntil("second page", () -> rows(list).equals(trade));
    }

    @Test
    public void searchFindsNewsByName() {
        FindNewsActivity news = openNews();
        news.findViewById(R.id.textView_search).performClick();
        NewsSearchActivity search = opened(news, NewsSearchActivity.class);
        ListView list = search.findViewById(R.id.listView);
        EditText text = search.findViewById(R.id.editText_search);
        waitUntil("the news listed on open", () -> list.getAdapter() != null);
        text.setText("小麦");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Expected hits are every name containing the keyword, newest first, with no page limit.
        List<String> wheat = server.store.where("news", n -> Store.str(n, "name").contains("小麦")).stream().sorted(NEWEST)
                .map(n -> Store.str(n, "name")).collect(Collectors.toList());
        assertEquals(2, wheat.size());
        waitUntil("wheat news", () -> rows(list).equals(wheat));

        text.setText("无人机收割");
        // Pressing the search text view runs the same search as the keyboard action.
        search.findViewById(R.id.textView_search).performClick();
        waitUntil("nothing found", () -> rows(list).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayout_empty).getVisibility());
        assertTrue(screenText(search).contains("暂无数据"));

        text.setText("");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword lists every news row, so the row count equals the size of the whole
        // table.
        waitUntil("all news", () -> rows(list).size() == server.store.table("news").size());
        list.performItemClick(list.getChildAt(1), 1, 0);
        NewsDetailActivity detail = opened(search, NewsDetailActivity.class);
        // The detail receives the clicked row's id inside a NewsIntent under the "obj" extra.
        assertEquals(((NewsBean) list.getItemAtPosition(1)).getId(), ((NewsIntent) detail.getIntent().getSerializableExtra("obj")).getId());
    }
}
