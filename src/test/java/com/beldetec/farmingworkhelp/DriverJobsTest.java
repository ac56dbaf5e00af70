/*
 * Tests the find-driver list and the driver detail screen against the test server. openFindDriver
 * opens the list from the main screen and waits for all five seeded drivers. filter taps one tag
 * in a filter tab, confirms and waits for the expected names. invite walks detail → own-works
 * chooser → result handed back to the detail. Checks read both the screens and the server store,
 * including the invitations table and the chat messages kept by RongIM. detailAsSeenBy skips the
 * app and asks the server directly with a per-user token, to compare what different users receive.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverDetailActivity;
import com.beldetec.farmingworkhelp.activity.driver.FindDriverActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkForChooseActivity;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.utils.rong.FarmerInviteDriverTakeWorkMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import farmserver.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Finding drivers with the four filters, a driver's detail and inviting the driver to one of my works. */
public class DriverJobsTest extends AppTestBase {

    private static List<String> names(ListView list) {
        // Returns the names in list order, so tests can compare both the filter result and the
        // sort order with one equals.
        List<String> out = new ArrayList<>();
        // The loop stops before the footer rows counted by getFooterViewsCount, so only driver
        // items are cast. A list with no adapter yet gives an empty list, so waitUntil can poll
        // before loading ends.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((DriverBean) list.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    private static FindDriverActivity openFindDriver() {
        MainActivity main = startMain();
        tap(main, R.id.linearLayout_find_driver);
        FindDriverActivity find = nextActivity(main);
        ListView list = find.findViewById(R.id.listView);
        // Waiting for exactly five names makes every test start from the full, unfiltered list.
        waitUntil("drivers", () -> names(list).size() == 5);
        return find;
    }

    /** Opens a filter tab, taps the tag at `tag` and confirms; waits for the list to show `expected`. */
    private static void filter(FindDriverActivity find, int tab, int tag, List<String> expected) {
        tap(find, tab);
        // The business-scope tab keeps its tags in its own flow layout; every other tab shares
        // tagFlowLayout.
        ViewGroup tags = find.findViewById(tab == R.id.radioButton_scopeBusiness ? R.id.tagFlowLayout_scopeBusiness : R.id.tagFlowLayout);
        // Waits until the panel the tab opened is visible and holds a child at the tag index, so
        // getChildAt below never returns null.
        waitUntil("filter tags", () -> tags.isShown() && tags.getChildCount() > tag);
        tags.getChildAt(tag).performClick();
        tap(find, R.id.textView_confirm);
        ListView list = find.findViewById(R.id.listView);
        // The expected list goes into the wait's label, so a timeout names which filter result
        // never appeared.
        waitUntil("filtered drivers " + expected, () -> names(list).equals(expected));
    }

    @Test
    public void findDriversWithTheFourFilters() {
        FindDriverActivity find = openFindDriver();
        ListView list = find.findViewById(R.id.listView);
        // nearest first from the fix in Zhengzhou
        assertEquals(List.of("王秀兰", "赵师傅", "王师傅", "李机手", "孙师傅"), names(list));
        String screen = screenText(find);
        // The first row's fields are checked in the whole screen text: years employed, business
        // scope, score and distance.
        assertTrue(screen, screen.contains("从业6年") && screen.contains("插秧,除草") && screen.contains("92分") && screen.contains("4.6公里"));

        // sort: by score
        filter(find, R.id.radioButton_type, 2, List.of("孙师傅", "李机手", "王秀兰", "王师傅", "赵师傅"));
        assertEquals("评分优先", ((RadioButton) find.findViewById(R.id.radioButton_type)).getText().toString());
        // business scope: 田间管理 › 除草
        tap(find, R.id.radioButton_scopeBusiness);
        ViewGroup kinds = find.findViewById(R.id.radioGroup_scopeBusiness);
        // The business panel first offers four kinds. Picking kind 2 fills the tag layout with
        // that kind's tags, and tag 1 is checked by its text before the click.
        waitUntil("business kinds", () -> kinds.getChildCount() == 4);
        kinds.getChildAt(2).performClick();
        ViewGroup tags = find.findViewById(R.id.tagFlowLayout_scopeBusiness);
        assertEquals("除草", ((TextView) tags.getChildAt(1).findViewById(R.id.textView_tag)).getText().toString());
        tags.getChildAt(1).performClick();
        tap(find, R.id.textView_confirm);
        waitUntil("weeders", () -> names(list).equals(List.of("王秀兰", "王师傅")));
        assertEquals("除草", ((RadioButton) find.findViewById(R.id.radioButton_scopeBusiness)).getText().toString());
        // own machine: none
        filter(find, R.id.radioButton_isMachine, 2, List.of());
        filter(find, R.id.radioButton_isMachine, 1, List.of("王秀兰", "王师傅"));
        // years employed: over five
        filter(find, R.id.radioButton_yearEmployment, 3, List.of("王秀兰"));
        assertEquals("5年以上", ((RadioButton) find.findViewById(R.id.radioButton_yearEmployment)).getText().toString());

        // reset drops one filter at a time
        tap(find, R.id.radioButton_yearEmployment);
        tap(find, R.id.textView_clear);
        tap(find, R.id.textView_confirm);
        waitUntil("any years", () -> names(list).equals(List.of("王秀兰", "王师傅")));
        assertEquals("从业年限", ((RadioButton) find.findViewById(R.id.radioButton_yearEmployment)).getText().toString());
        tap(find, R.id.radioButton_scopeBusiness);
        tap(find, R.id.textView_clear);
        tap(find, R.id.textView_confirm);
        // With the scope filter gone, the machine filter (tag 1) and the score sort still apply,
        // giving four drivers in score order.
        waitUntil("any business", () -> names(list).equals(List.of("孙师傅", "李机手", "王秀兰", "王师傅")));
        assertEquals("业务范围", ((RadioButton) find.findViewById(R.id.radioButton_scopeBusiness)).getText().toString());
    }

    @Test
    public void driverDetailAndInvitingTheDriverToMyWork() throws Exception {
        signIn("u1");
        FindDriverActivity find = openFindDriver();
        ListView list = find.findViewById(R.id.listView);
        // Clicks by the driver's position in the current list rather than a fixed index, because
        // the list is ordered by distance.
        shadowOf(list).performItemClick(names(list).indexOf("李机手"));
        DriverDetailActivity detail = nextActivity(find);
        TextView name = detail.findViewById(R.id.textView_name);
        waitUntil("driver detail", () -> name.getText().length() > 0);
        String screen = screenText(detail);
        // Each expected field is looked for anywhere in the screen text, not in a particular view.
        for (String text : new String[]{"李机手", "男", "13800000002", "96", "耕地,播种", "中牟县", "中牟县丰收农机合作社", "有农机",
                "常年承接小麦、玉米的耕地和播种作业。"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }

        // the driver's identity papers stay with the driver
        assertFalse(detailAsSeenBy("u1", "d1").contains("410122198807120035"));
        assertTrue(detailAsSeenBy("u2", "d1").contains("410122198807120035"));

        tap(detail, R.id.textView_chat);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // The chat screen is aimed at u2, the user behind driver d1.
        assertEquals("u2", chat.getStringExtra("targetId"));
        tap(detail, R.id.textView_call);
        assertEquals("tel:13800000002", shadowOf(detail).getNextStartedActivity().getDataString());

        // Choosing w2 sends the invitation, after which exactly one invitation links work w2,
        // driver d1 and u1 as its creator.
        MyPublishedWorkForChooseActivity choose = invite(detail, "w2");
        assertTrue(screenText(choose).contains("金水区玉米田除草"));
        waitUntil("invited", () -> "成功发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("invitations", i -> "w2".equals(Store.str(i, "taskId")) && "d1".equals(Store.str(i, "operatorId"))
                && "u1".equals(Store.str(i, "createBy"))).size());
        List<Message> sent = RongIM.getMessages(Conversation.ConversationType.PRIVATE, "u2");
        // The last private message to u2 is cast to the invite message type and carries the work
        // id and the inviting farmer's user id.
        FarmerInviteDriverTakeWorkMessage invite = (FarmerInviteDriverTakeWorkMessage) sent.get(sent.size() - 1).getContent();
        assertEquals("w2", invite.getWorkId());
        assertEquals("u1", invite.getFarmerUserId());
    }

    @Test
    public void aWorkAlreadyTakenCannotBeOfferedAndSignedOutUsersAreSentToSignIn() {
        // Setting w5's status to 2 makes the server refuse the invitation, so nothing is stored
        // and no success toast appears.
        server.store.byId("works", "w5").addProperty("status", "2");
        signIn("u1");
        FindDriverActivity find = openFindDriver();
        shadowOf((ListView) find.findViewById(R.id.listView)).performItemClick(0);
        DriverDetailActivity detail = nextActivity(find);
        invite(detail, "w5");
        waitUntil("refusal", () -> screenText(detail).contains("只能邀请农机手承接待接单的农活"));
        assertTrue(server.store.table("invitations").isEmpty());
        // Null means no toast was shown at all during the test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // signed out: choosing a work asks for the sign-in (555)
        server.store.tokens.clear();
        tap(detail, R.id.textView_take);
        MyPublishedWorkForChooseActivity choose = nextActivity(detail);
        // Polls because the sign-in screen is started only after the chooser's request fails.
        waitUntil("sign-in", () -> {
            Intent next = shadowOf(choose).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The server's answer to the driver detail for a signed-in user. */
    private static String detailAsSeenBy(String userId, String driverId) throws Exception {
        URLConnection http = new URL(server.baseUrl() + "farming-api/farmingOperatorExamine/queryById?id=" + driverId).openConnection();
        // The token is registered in the server store before the request so the header maps to
        // userId.
        server.store.tokens.put("test-token-" + userId, userId);
        http.setRequestProperty("X-Access-Token", "test-token-" + userId);
        // Returns the raw response body, so callers can search it for any value the server let
        // through.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps "take", picks the work among the user's own published works and returns the choice to the detail. */
    private static MyPublishedWorkForChooseActivity invite(DriverDetailActivity detail, String workId) {
        tap(detail, R.id.textView_take);
        MyPublishedWorkForChooseActivity choose = nextActivity(detail);
        ListView works = choose.findViewById(R.id.listView);
        // Waits until the adapter holds more than one row, taken as the list having loaded.
        waitUntil("my works", () -> works.getAdapter() != null && works.getAdapter().getCount() > 1);
        int row = -1;
        for (int i = 0; i < works.getAdapter().getCount() - works.getFooterViewsCount(); i++) {
            String id = ((WorkBean) works.getAdapter().getItem(i)).getId();
            // Every listed work must have u1 as createBy, so the chooser shows only the signed-in
            // user's own works.
            assertEquals("u1", Store.str(server.store.byId("works", id), "createBy"));
            // Keeps the last matching index; row stays -1 if workId is not listed.
            row = workId.equals(id) ? i : row;
        }
        shadowOf(works).performItemClick(row);
        assertTrue(choose.isFinishing());
        // Robolectric does not pass results between activities, so the chooser's result is
        // delivered to the detail by hand, for the intent the detail started for a result.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(choose).getResultCode(),
                shadowOf(choose).getResultIntent());
        return choose;
    }
}
