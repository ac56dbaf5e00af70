/*
 * Stand-in for the Baidu map SDK (not served by any registry): a plain placeholder view with no
 * map tiles. It holds the BaiduMap that keeps the status and markers.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap baiduMap;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        baiduMap = new BaiduMap(options == null ? null : options.mapStatus);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }
}
