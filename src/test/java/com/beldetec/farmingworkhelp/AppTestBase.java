package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import farmhost.HostRunner;
import farmserver.FarmServer;

/** Runs the app under Robolectric against the replacement server (stubs/server), fresh seed data for each test. */
@RunWith(HostRunner.class)
public abstract class AppTestBase {

    protected static final FarmServer server = HostRunner.SERVER;

    @Before
    public void setUpHost() throws Exception {
        server.store.reload();
        // ButterKnife ignores a click until the main looper has run its re-enable message; a test that ended right after a
        // click leaves that message unrun, so start each test with clicks enabled as on a fresh start of the app
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // LocalBroadcastManager is one object for the whole JVM (Robolectric does not reset it): screens that earlier tests left
        // open would still answer the broadcasts (WeChat's answers), so only the screens of this test listen
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        for (Object receiver : new ArrayList<>(((Map<?, ?>) receivers.get(broadcasts)).keySet())) {
            broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.beldetec.farmingworkhelp.com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A returning user: agreement given, tutorial seen, region chosen (Zhengzhou, where the location fix is). */
    public static void returningUser() {
        SharedPreferencesUtil.setAgreeDeal(true);
        SharedPreferencesUtil.setFirstRun(false);
        SharedPreferencesUtil.setRegionCode("410100");
        SharedPreferencesUtil.setRegionName("郑州市");
    }

    /** Signs a seeded user in the way LoginActivity leaves things: a token the server knows, user id, login flag. */
    public static void signIn(String userId) {
        String token = "test-token-" + userId;
        server.store.tokens.put(token, userId);
        SharedPreferencesUtil.setToken(token);
        SharedPreferencesUtil.setUserId(userId);
        SharedPreferencesUtil.setLogin(true);
    }

    /** MainActivity as a returning user opens it. */
    public static MainActivity startMain() {
        returningUser();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity the app started last from this one, created and resumed like the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the system builds again from its saved state, as when the phone is turned on its side. */
    static <T extends Activity> T recreated(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.recreate().get();
    }

    /** The screen the app opens next from this one (waiting for the network answer that decides it), which must be `expected`. */
    public static <T extends Activity> T opened(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return nextActivity(from);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive from other threads), moving the simulated clock on
     * with real time so that delayed messages (timers, image loading batches) run too.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap: the click, then what the main looper has to run after it (ButterKnife lets the next tap through only then). */
    public static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view of the activity (see press). */
    static void tap(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** The text a view of the activity shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Typing into a field of the activity. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts a person sees in a view tree. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The user scrolls the list to its last row and lets it rest there, as when asking for the next page. */
    static void scrollToEnd(ListView list) {
        // the footer row cannot be selected: the last row is, and the footer shows below it
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        waitUntil("list at its end", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The lists (picker columns) in a view tree, in order. */
    static void collectLists(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** What the latest dialog shows, or "" while none shows. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? String.join("\n", visibleTexts(dialog.getWindow().getDecorView())) : "";
    }

    /** What the activity's window and its latest dialog show. */
    public static String screenText(Activity activity) {
        String window = String.join("\n", visibleTexts(activity.getWindow().getDecorView()));
        String dialog = dialogText();
        return dialog.isEmpty() ? window : window + "\n" + dialog;
    }
}
