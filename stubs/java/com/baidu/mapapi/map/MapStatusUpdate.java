/*
 * Stand-in for the Baidu map SDK (not served by any registry): a change of map status, here
 * always to a whole new status.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
