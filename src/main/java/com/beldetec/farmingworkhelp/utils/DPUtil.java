/*
 * Converts dp to pixels using the screen density.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class DPUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, which is 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
