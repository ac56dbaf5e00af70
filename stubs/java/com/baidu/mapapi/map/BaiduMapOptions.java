/*
 * Stand-in for the Baidu map SDK (not served by any registry): the start status of a map view.
 * The placeholder map shows no status and has no controls or gestures, so the status and those
 * switches are accepted and ignored.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        return this;
    }

    public BaiduMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }
}
