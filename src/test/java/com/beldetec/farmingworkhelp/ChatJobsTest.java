/*
 * Drives the app's chat paths under Robolectric against the stub server, built on AppTestBase's
 * signIn, startMain, waitUntil and nextActivity. The helpers find a shown TextView by its exact
 * text and click its nearest clickable ancestor, and lastStarted drains the queue of started
 * intents down to the last one. The tests check the chat connection and a refused token, the
 * Messages tab listing each side by name, custom message bubbles in each side's wording and the
 * screen each bubble opens, sign-in before chat or call, and that an empty target opens nothing.
 * RongIM's signed-in user carries across steps in one test, so openChat logs out before signing
 * the next user in.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.chat.ChatActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverDetailActivity;
import com.beldetec.farmingworkhelp.activity.me.SetActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWaitForTakeActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkWaitForConfirmActivity;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.MyTakeWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.WorkDetailActivity;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.utils.RongSendMessageUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.utils.rong.DriverTaskWorkMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/** Chat: signing in to chat, the Messages tab, opening chats, names, the custom messages, calling. */
public class ChatJobsTest extends AppTestBase {

    /**
     * The application cast to BaseApplication, through which tests ask whether chat is connected
     * and start a connection again.
     */
    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Taps the row (or view) that shows this text. */
    private static void tapText(View root, String text) {
        // Fails the test at once if no shown text matches, rather than clicking nothing.
        View view = find(root, text);
        assertTrue("\"" + text + "\" on screen", view != null);
        // Rows usually listen on their container, not on the text inside, so this climbs to the
        // first ancestor with a click listener; if none has one, the climb stops at the topmost
        // View and that is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first, in child order, returning the first TextView whose whole text equals the given
     * one and that isShown (it and every ancestor visible); null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void signedInUserConnectsToChatAndARefusedTokenIsCleared() {
        startMain();
        // The first start is signed out, so no chat connection may come up.
        waitUntil("home", () -> SharedPreferencesUtil.getRegionCode() != null);
        assertFalse("signed out: no chat", app().isRongIMConnected());

        signIn("u2");
        MainActivity main = startMain();
        waitUntil("chat connected", () -> app().isRongIMConnected());
        // The chat token stored for u2 reads "u2", and RongIM's current user agrees.
        assertEquals("u2", SharedPreferencesUtil.getRongIMToken());
        assertEquals("u2", RongIM.getInstance().getCurrentUserId());

        // An empty stored token makes the next connect fail; the app then clears the stored token
        // to null and stays disconnected.
        SharedPreferencesUtil.setRongIMToken("");
        app().connectRongIM();
        waitUntil("refused token cleared", () -> SharedPreferencesUtil.getRongIMToken() == null);
        assertFalse(app().isRongIMConnected());
        assertTrue(main != null);
    }

    @Test
    public void takeMessageShowsBothSidesWordingNamesAndRoutes() {
        // the driver u2 takes u1's work from the home tab
        signIn("u2");
        // The role and returning-user settings are in place before MainActivity is built, so its
        // first screens see them.
        SharedPreferencesUtil.setUserRole("operator");
        returningUser();
        // The controller is kept so that this same MainActivity can later be paused and resumed
        // for the farmer.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = running.get();
        waitUntil("chat connected", () -> app().isRongIMConnected());
        ListView works = main.findViewById(R.id.listView_work);
        waitUntil("nearby works", () -> works.getAdapter() != null && works.getAdapter().getCount() > 0);
        shadowOf(works).performItemClick(0);
        WorkDetailActivity detail = nextActivity(main);
        waitUntil("work", () -> screenText(detail).contains("中牟县小麦播种"));
        press(detail.findViewById(R.id.textView_take));
        // Taking either starts the next screen at once or first asks in an AlertDialog; the wait
        // accepts both, and the dialog, if it came, is confirmed.
        waitUntil("taken or asked", () -> shadowOf(detail).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        if (shadowOf(detail).peekNextStartedActivity() == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The take sends a DriverTaskWorkMessage into the private conversation with the farmer u1;
        // the first message read carries the driver's id.
        waitUntil("message sent", () -> !RongIM.getMessages(Conversation.ConversationType.PRIVATE, "u1").isEmpty());
        DriverTaskWorkMessage sent = (DriverTaskWorkMessage) RongIM.getMessages(Conversation.ConversationType.PRIVATE, "u1").get(0).getContent();
        assertEquals("u2", sent.getDriverUserId());

        // the driver's Messages tab lists the farmer by the name GetUserInfo gives; the chat shows the driver's wording
        press(main.findViewById(R.id.radioButton_message));
        waitUntil("farmer's name", () -> find(root(main), "张大山") != null);
        UserInfo farmer = RongIM.getInstance().getUserInfo("u1");
        assertEquals(UrlUtil.getImageUrl(""), farmer.getPortraitUri().toString());
        tapText(root(main), "张大山");
        ChatActivity driverChat = nextActivity(main);
        waitUntil("driver's bubble", () -> find(root(driverChat), "你承接了农活") != null);
        assertTrue(screenText(driverChat).contains("在线沟通"));
        tapText(root(driverChat), "你承接了农活");
        assertEquals(MyTakeWorkActivity.class.getName(), shadowOf(driverChat).getNextStartedActivity().getComponent().getClassName());

        // the driver logs out in the settings: the Messages tab is rebuilt empty
        press(main.findViewById(R.id.radioButton_me));
        // One more looper run after switching to the Me tab, so its rows are in place before the
        // settings row is pressed.
        shadowOf(main.getMainLooper()).idle();
        press(main.findViewById(R.id.linearLayout_set));
        // Settings open for a result, so their intent comes from the for-result queue and their
        // result is handed back with receiveResult once logout finishes.
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        SetActivity settings = Robolectric.buildActivity(SetActivity.class, toSettings).setup().get();
        press(settings.findViewById(R.id.textView_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("logged out", () -> settings.isFinishing());
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        press(main.findViewById(R.id.radioButton_message));
        waitUntil("list rebuilt", () -> find(root(main), "张大山") == null);

        // the farmer signs in and comes back to the same running MainActivity: once the chat connects, the open Messages
        // tab lists the driver's conversation, and it shows the driver's message in the farmer's wording
        signIn("u1");
        // The farmer returns to the same running MainActivity; after the resume the test waits
        // until chat's current user is u1.
        running.pause().resume();
        waitUntil("farmer connected", () -> "u1".equals(RongIM.getInstance().getCurrentUserId()));
        waitUntil("driver's name", () -> find(root(main), "李机手") != null);
        tapText(root(main), "李机手");
        ChatActivity farmerChat = nextActivity(main);
        waitUntil("farmer's bubble", () -> find(root(farmerChat), "你发布的农活有人接单") != null);
        // getNextStartedActivity removes each intent it returns, so this empty loop empties the
        // queue and the next peek sees only what the bubble tap starts.
        while (shadowOf(farmerChat).getNextStartedActivity() != null) {
            // earlier screens of this device
        }
        tapText(root(farmerChat), "你发布的农活有人接单");
        // the work is taken and the driver has not arrived: the farmer waits for the driver
        waitUntil("routed by the work's status", () -> shadowOf(farmerChat).peekNextStartedActivity() != null);
        assertEquals(FarmerWorkWaitForConfirmActivity.class.getName(),
                shadowOf(farmerChat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutChatAsksForSignInThenOpensTheChatAndCallsDial() {
        MainActivity main = startMain();
        ListView drivers = main.findViewById(R.id.listView_driver);
        waitUntil("nearby drivers", () -> drivers.getAdapter() != null && drivers.getAdapter().getCount() > 0);
        DriverBean driver = (DriverBean) drivers.getAdapter().getItem(0);
        shadowOf(drivers).performItemClick(0);
        DriverDetailActivity detail = nextActivity(main);
        waitUntil("driver", () -> screenText(detail).contains(driver.getName()));
        press(detail.findViewById(R.id.textView_call));
        // Signed out, the call button opens LoginActivity instead of dialing.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        press(detail.findViewById(R.id.textView_chat));
        // Chat also goes through sign-in; once login succeeds, the login screen itself starts
        // ChatActivity with the driver's creator id as targetId.
        LoginActivity login = nextActivity(detail);
        ((TextView) login.findViewById(R.id.editText_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.editText_password)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox_deal)).setChecked(true);
        press(login.findViewById(R.id.button_login));
        waitUntil("signed in", SharedPreferencesUtil::isLogin);
        waitUntil("chat opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(driver.getCreateBy(), chat.getStringExtra("targetId"));

        // Signed in now, the same button starts ACTION_DIAL with a tel: URI of the driver's phone.
        press(detail.findViewById(R.id.textView_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver.getPhone(), dial.getData().toString());
    }

    @Test
    public void emptyTargetOpensNoChat() {
        signIn("u1");
        MainActivity main = startMain();
        // With an empty "to" user id, chat() starts no activity at all.
        com.beldetec.farmingworkhelp.utils.ChatOrCallUtil.chat(main, new com.beldetec.farmingworkhelp.utils.IChatOrCallRecord() {
            @Override
            public String getRecordPhone() {
                return null;
            }

            @Override
            public String getFromUserId() {
                return "u1";
            }

            @Override
            public String getToUserId() {
                return "";
            }
        });
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the chat with this user from the Messages tab of a freshly started MainActivity. */
    private static ChatActivity openChat(String userId, String name) {
        // Without this logout the connected user would still be the previous one, and the wait
        // below compares RongIM's current user with the newly stored user id.
        RongIM.getInstance().logout(); // as the settings' log out does (covered above)
        waitUntil("chat signed out", () -> !app().isRongIMConnected());
        signIn(userId);
        MainActivity main = startMain();
        waitUntil("chat connected", () -> SharedPreferencesUtil.getUserId().equals(RongIM.getInstance().getCurrentUserId()));
        press(main.findViewById(R.id.radioButton_message));
        waitUntil(name + " listed", () -> find(root(main), name) != null);
        tapText(root(main), name);
        return nextActivity(main);
    }

    @Test
    public void inviteAndRemindBubblesShowEachSidesWordingAndRoute() {
        // the farmer u1 invites the driver u2 to the work w1; the driver reminds the farmer to pay (as the app's screens send them)
        signIn("u1");
        startMain();
        waitUntil("farmer connected", () -> "u1".equals(RongIM.getInstance().getCurrentUserId()));
        // Sent while connected as u1, before openChat switches users.
        RongSendMessageUtil.sendFarmerInviteDriverTakeWorkMessage("u2", "u1", "w1");
        ChatActivity farmerChat = openChat("u1", "李机手");
        waitUntil("farmer's invite", () -> find(root(farmerChat), "邀请机手接单") != null);
        tapText(root(farmerChat), "邀请机手接单");
        // The farmer's own invite bubble leads to the farmer's published works.
        assertEquals(MyPublishedWorkActivity.class.getName(), lastStarted(farmerChat));

        ChatActivity driverChat = openChat("u2", "张大山");
        waitUntil("driver's invite", () -> find(root(driverChat), "农户邀请你接单") != null);
        tapText(root(driverChat), "农户邀请你接单");
        assertEquals(WorkDetailActivity.class.getName(), lastStarted(driverChat));
        // Sent while connected as u2; the second argument is passed as null.
        RongSendMessageUtil.sendDriverRemindFarmerPayMessage("u2", null, "u1", "w1");
        waitUntil("driver's reminder", () -> find(root(driverChat), "提醒付款") != null);
        tapText(root(driverChat), "提醒付款");
        assertEquals(MyTakeWorkActivity.class.getName(), lastStarted(driverChat));

        // w1 still waits for a driver: the farmer's tap opens the waiting work
        ChatActivity remindedChat = openChat("u1", "李机手");
        waitUntil("farmer's reminder", () -> find(root(remindedChat), "机手提醒你付款") != null);
        // Result dropped: this only empties the queue of intents started before the tap.
        lastStarted(remindedChat);
        tapText(root(remindedChat), "机手提醒你付款");
        // Routing waits for the network answer about w1's status before anything starts.
        waitUntil("routed", () -> shadowOf(remindedChat).peekNextStartedActivity() != null);
        assertEquals(FarmerWaitForTakeActivity.class.getName(), lastStarted(remindedChat));
    }

    /** The class of the activity started last (and forgets the ones before it). */
    private static String lastStarted(Activity from) {
        // Each call removes the intent it returns, so the loop leaves the queue empty; null when
        // nothing was started.
        Intent last = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            last = next;
        }
        return last == null ? null : last.getComponent().getClassName();
    }
}
