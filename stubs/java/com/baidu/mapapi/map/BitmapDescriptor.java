/*
 * Stand-in for the Baidu map SDK (not served by any registry): a marker image. Nothing is drawn,
 * so it keeps nothing of the resource it came from.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
