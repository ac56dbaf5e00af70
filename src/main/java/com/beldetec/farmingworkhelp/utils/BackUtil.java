/*
 * Sends the activity's task to the background without finishing it; passing true allows this from
 * a non-root activity as well.
 */
package com.beldetec.farmingworkhelp.utils;

import android.app.Activity;

public class BackUtil {
    public static void pressHome(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
