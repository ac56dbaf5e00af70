/*
 * Stand-in for the Baidu map SDK (not served by any registry): the centre and zoom of a map. The
 * placeholder map shows neither, so the builder accepts them and keeps nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    private MapStatus() {
    }

    public static class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
