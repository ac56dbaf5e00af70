/*
 * Builds a driving-route link for the Baidu map app or the AMap app and fires it as a VIEW intent.
 * The link uses the record's text address and, when present, its "longitude,latitude" pair. Both
 * entry points parse that pair through parseLongLat. The Baidu link passes the pair as it is with
 * coord_type=bd09ll, while the AMap link first converts it with bd09ToGcj02. If the pair is
 * missing or malformed, each link carries only the address text, and startMap shows the given hint
 * when no installed app handles the link.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 调起地图App导航到记录的位置
 * getLongLatAddress为"经度,纬度"(百度坐标)，为空时按getAddress的文字地址导航
 */
public class NavigateUtil {

    /**
     * 百度地图导航
     */
    public static void navigateBaidu(Context context, INavigateRecord record) {
        // A null address becomes "" so the concatenations below never read "null".
        String address = record.getAddress() == null ? "" : record.getAddress();
        double[] lngLat = parseLongLat(record.getLongLatAddress());
        String destination;
        if (lngLat != null) {
            // The parsed array is [lng, lat], but this parameter takes latitude first:
            // "116.40,39.91" becomes "latlng:39.91,116.40|name:…".
            destination = "latlng:" + lngLat[1] + "," + lngLat[0] + "|name:" + address;
        } else {
            destination = address;
        }
        // Encoding the whole destination keeps its ':', '|' and ',' from breaking up the query
        // string.
        String uri = "baidumap://map/direction?destination=" + Uri.encode(destination)
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        startMap(context, uri, "请先安装百度地图");
    }

    /**
     * 高德地图导航
     */
    public static void navigateGaode(Context context, INavigateRecord record) {
        String address = record.getAddress() == null ? "" : record.getAddress();
        double[] lngLat = parseLongLat(record.getLongLatAddress());
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
        if (lngLat != null) {
            // 高德使用国测局坐标，由百度坐标换算
            double[] gcj = bd09ToGcj02(lngLat[0], lngLat[1]);
            uri += "&dlat=" + gcj[1] + "&dlon=" + gcj[0];
        }
        startMap(context, uri, "请先安装高德地图");
    }

    private static void startMap(Context context, String uri, String notInstalledTips) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalledTips, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 解析"经度,纬度"，格式不对时返回null
     */
    private static double[] parseLongLat(String longLat) {
        if (TextUtils.isEmpty(longLat)) return null;
        // split drops trailing empty parts, so "116.4," yields one part and returns null. ",39.9"
        // yields two parts, but the empty first one fails parseDouble, which also returns null.
        String[] parts = longLat.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] bd09ToGcj02(double bdLng, double bdLat) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        // Subtracts a fixed offset, then works in polar form: it shrinks the radius and turns the
        // angle by small sine and cosine terms, and converts back to x/y. The result is again
        // [lng, lat].
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
