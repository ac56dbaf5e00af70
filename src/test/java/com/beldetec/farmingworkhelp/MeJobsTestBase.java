package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** What the Me-tab job tests share: the Me tab of a signed-in user, results between screens. */
abstract class MeJobsTestBase extends AppTestBase {

    /** MainActivity on the Me tab; for a signed-in user (userId not null) once the profile is in. */
    static MainActivity meTab(String userId) {
        if (userId != null) {
            signIn(userId);
        }
        MainActivity main = startMain();
        press(main.findViewById(R.id.radioButton_me));
        if (userId != null) {
            waitUntil("profile", () -> text(main, R.id.textView_nickName).length() > 0);
        }
        return main;
    }

    /** Hands what a finished screen set as its result to the screen that started it with request. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
