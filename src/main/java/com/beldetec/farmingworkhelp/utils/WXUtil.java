/*
 * Encodes a bitmap as PNG bytes for sharing, and can recycle the bitmap afterwards.
 */
package com.beldetec.farmingworkhelp.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具类
 */
public class WXUtil {

    /**
     * 图片转为字节数组(PNG)
     * @param needRecycle 转换后是否回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so a quality of 100 has no effect. Compression finishes before any
        // recycle.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
