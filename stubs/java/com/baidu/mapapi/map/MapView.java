/*
 * Stand-in for the Baidu map SDK (not served by any registry): a plain placeholder view with no
 * map tiles. It holds the BaiduMap the app draws on; the start status in the options is ignored.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap baiduMap = new BaiduMap();

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    // The screen's lifecycle: a placeholder has no tiles to pause, resume or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
