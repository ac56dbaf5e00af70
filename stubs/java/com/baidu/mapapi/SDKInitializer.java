/*
 * Stand-in for the Baidu map SDK (not served by any registry): there is no map engine to start,
 * so initialize only accepts the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
