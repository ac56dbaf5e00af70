/*
 * Stand-in for the Baidu map SDK (not served by any registry): a marker on a map. Nothing is
 * drawn, so it keeps neither position nor image.
 */
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker() {
    }
}
