/*
 * Holds an id and a longLat string for a request about one repair business; both stay null until
 * set.
 */
package com.beldetec.farmingworkhelp.http.request_bean.repair;

public class GetRepairBusinessRequestBean {
    private String id;
    private String longLat;

    public String getLongLat() {
        return longLat;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
