/*
 * Checks the Me tab of the main screen for signed-out and signed-in users: which blocks show, the
 * profile and counts loaded from the test server, the role tags, the saved active role, and where
 * the tab's tiles lead. Helpers read views off the Me tab's own fragment, because the home tab
 * carries views with the same ids. They pop started intents to see which screen a tap opened. Some
 * steps depend on state kept in shared preferences, such as the saved role.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.FactoryJoinActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Me tab itself: profile, role tags and counts, switching the active role, the factory-join tile, customer service. */
public class MeTabJobsTest extends MeJobsTestBase {

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Collects the tag text of each child in the roles row, in display order.
     */
    private static List<String> roleTags(MainActivity main) {
        ViewGroup roles = main.findViewById(R.id.linearLayout_roles);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < roles.getChildCount(); i++) {
            tags.add(((TextView) roles.getChildAt(i).findViewById(R.id.textView_tag)).getText().toString());
        }
        return tags;
    }

    /** The Me tab's own views (the hidden home tab has join tiles with the same ids). */
    private static View meView(MainActivity main) {
        // Tab fragments are found by the radio button's id as a string tag; going through that
        // fragment's view avoids matching the home tab's join tiles with the same ids.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_me)).getView();
    }

    private static String startedClass(MainActivity main) {
        // Pops the next started intent, so each call sees one start; a tap must have started
        // something before this is called.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutTabAsksToSignInAndSignedInTabShowsProfileRolesAndCounts() {
        // Signed out: the not-signed-in block shows, and a profile tile sends the user to sign-in.
        MainActivity out = meTab(null);
        assertEquals(View.VISIBLE, visibility(out, R.id.linearLayout_not_login));
        assertEquals(View.GONE, visibility(out, R.id.linearLayout_has_login));
        assertTrue(screenText(out).contains("登录 / 注册"));
        tap(out, R.id.linearLayout_collection);
        assertEquals(LoginActivity.class.getName(), startedClass(out));

        // a user with both roles (the signed-out tab cleared the saved role) starts as driver and switches to farmer
        MainActivity both = meTab("u3");
        // u3 holds both roles and, with no saved role, the tab starts as driver.
        assertEquals(List.of("农机手", "农户"), roleTags(both));
        assertEquals("农机手", text(both, R.id.textView_role));
        assertEquals(View.VISIBLE, visibility(both, R.id.linearLayout_for_driver));
        tap(both, R.id.linearLayout_change_role);
        waitUntil("role sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Choosing farmer in the sheet switches the visible entries and saves "peasant" at once.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_peasant));
        assertEquals("农户", text(both, R.id.textView_role));
        assertEquals(View.VISIBLE, visibility(both, R.id.linearLayout_my_published_work));
        assertEquals(View.GONE, visibility(both, R.id.linearLayout_for_driver));
        assertEquals("peasant", SharedPreferencesUtil.getUserRole());
        // showing the tab again reloads the profile (a collection made meanwhile counts) and keeps the choice
        assertEquals("0", text(both, R.id.textView_collection));
        tap(both, R.id.radioButton_home);
        // A follow row added while the home tab shows is counted once the Me tab shows again, and
        // the chosen role is kept.
        server.store.table("follows").add(row("{\"id\":\"f9\",\"userId\":\"u3\",\"followId\":\"n3\",\"type\":\"2\"}"));
        tap(both, R.id.radioButton_me);
        waitUntil("reloaded", () -> "1".equals(text(both, R.id.textView_collection)));
        assertEquals("农户", text(both, R.id.textView_role));
        assertEquals(View.GONE, visibility(both, R.id.linearLayout_for_driver));

        // a farmer: one role tag, the farmer entry, no switch, no scan; the held role's join tile is not clickable
        MainActivity farmer = meTab("u1");
        assertEquals("张大山", text(farmer, R.id.textView_nickName));
        assertEquals("13800000001", text(farmer, R.id.textView_phone));
        assertEquals(List.of("农户"), roleTags(farmer));
        assertEquals("1", text(farmer, R.id.textView_follow));
        assertEquals("2", text(farmer, R.id.textView_collection));
        assertEquals(View.GONE, visibility(farmer, R.id.linearLayout_change_role));
        assertEquals(View.VISIBLE, visibility(farmer, R.id.linearLayout_my_published_work));
        assertEquals(View.GONE, visibility(farmer, R.id.linearLayout_for_driver));
        assertEquals(View.GONE, visibility(farmer, R.id.imageView_scan));
        // The farmer's own join tile is not clickable, while the driver tile still is.
        assertFalse(meView(farmer).findViewById(R.id.linearLayout_join_farm).isClickable());
        assertTrue(meView(farmer).findViewById(R.id.linearLayout_join_driver).isClickable());
    }

    @Test
    public void savedRoleTheUserNoLongerHoldsFallsBackAndAStaleLoginIsSentToSignIn() {
        // A saved role the user does not hold is replaced by one they do, and the replacement is
        // saved.
        SharedPreferencesUtil.setUserRole("operator");
        MainActivity farmer = meTab("u1");
        assertEquals("农户", text(farmer, R.id.textView_role));
        assertEquals("peasant", SharedPreferencesUtil.getUserRole());
        assertEquals(View.GONE, visibility(farmer, R.id.linearLayout_for_driver));

        signIn("u2");
        // Clearing the server's tokens makes the saved login stale, so opening the Me tab clears
        // the login flag.
        server.store.tokens.clear();
        MainActivity stale = startMain();
        tap(stale, R.id.radioButton_me);
        waitUntil("sign-in asked", () -> !SharedPreferencesUtil.isLogin());
        List<String> started = new ArrayList<>();
        // Drains every started intent, since other screens may start alongside sign-in; an intent
        // without a component is recorded as an empty string.
        for (Intent next; (next = shadowOf(stale).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
        assertTrue(started.contains(LoginActivity.class.getName()));
    }

    @Test
    public void factoryJoinTileOpensItsScreenAndCustomerServiceOpensTheDialerWhenSignedIn() {
        MainActivity out = meTab(null);
        // The factory-join screen opens even when signed out.
        tap(out, R.id.linearLayout_join_factory);
        FactoryJoinActivity factory = nextActivity(out);
        assertEquals("厂商加盟", text(factory, R.id.textView_titleBar_title));
        assertTrue(screenText(factory).contains("4001234567"));

        tap(out, R.id.linearLayout_service);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(out).contains("客服电话：4001234567"));
        // Confirming the service dialog while signed out opens sign-in instead of the dialer.
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), startedClass(out));

        MainActivity in = meTab("u1");
        tap(in, R.id.linearLayout_service);
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Signed in, the same confirm starts an ACTION_DIAL intent with the service number as a
        // tel: URI.
        Intent dial = shadowOf(in).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
