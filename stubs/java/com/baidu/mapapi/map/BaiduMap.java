/*
 * Stand-in for the Baidu map SDK (not served by any registry): the map behind a MapView. Nothing
 * is rendered and nothing reads the map back, so status changes are accepted and ignored and an
 * added overlay is only made and returned.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate mapStatusUpdate) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.createOverlay();
    }
}
