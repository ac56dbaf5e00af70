/*
 * Holds a single makeId string for the PayWorkAdd request; it is null until set.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

public class PayWorkAddRequestBean {
    private String makeId;

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }
}
