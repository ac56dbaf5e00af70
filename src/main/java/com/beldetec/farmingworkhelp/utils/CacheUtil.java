/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths over both trees recursively and formats the total with getFormatSize. clearAllCache
 * walks the same trees and deletes their contents depth-first. The cache directories themselves
 * are kept; only what is inside them is removed.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具类
 */
public class CacheUtil {

    /**
     * 取得缓存大小(内部缓存和外部缓存)
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null directory as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除缓存(内部缓存和外部缓存)
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first because File.delete fails on a directory that is
                // not empty.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        File[] children = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory; that entry's own
        // length is used instead.
        if (children == null) return dir.length();
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 格式化大小，如 0K、12.50K、3.20M
     */
    private static String getFormatSize(long size) {
        double kiloByte = size / 1024.0;
        // Example: 500 bytes is 0.49 KB, which is below 1, so the result is 0K.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        // Example: 1,536,000 bytes is 1500 KB, which becomes 1.46 M after rounding half up.
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
