package com.beldetec.farmingworkhelp.utils;

import android.text.TextUtils;

import com.beldetec.farmingworkhelp.http.ApiService;

/**
 * 图片地址工具类
 */
public class UrlUtil {

    /**
     * 取得图片的完整地址：ApiService.VIEW_IMAGE_URL(与RetrofitClient同一服务器) + 路径，完整地址(http开头)原样返回
     * @param path 服务器返回的图片路径
     * @return 完整地址；path为空时返回图片查看地址本身(不指向任何文件)
     */
    public static String getImageUrl(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        // Never null or empty: Picasso rejects "", and Uri.parse rejects null.
        return ApiService.VIEW_IMAGE_URL + (TextUtils.isEmpty(path) ? "" : path);
    }
}
