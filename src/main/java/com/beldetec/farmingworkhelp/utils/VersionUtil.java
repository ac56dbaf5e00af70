/*
 * Returns this app's own versionName from the package manager, or "" if its package lookup fails.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本工具类
 */
public class VersionUtil {

    /**
     * 取得版本名称
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
