/*
 * Stand-in for the Baidu map SDK (not served by any registry): the map behind a MapView. It keeps
 * the current status and the overlays added to it; nothing is rendered.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus mapStatus;
    private final List<Overlay> overlays = new ArrayList<>();

    BaiduMap(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }

    public void setMapStatus(MapStatusUpdate mapStatusUpdate) {
        mapStatus = mapStatusUpdate.mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }
}
