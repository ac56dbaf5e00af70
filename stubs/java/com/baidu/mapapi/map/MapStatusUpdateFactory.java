/*
 * Stand-in for the Baidu map SDK (not served by any registry): builds map status updates.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate();
    }
}
