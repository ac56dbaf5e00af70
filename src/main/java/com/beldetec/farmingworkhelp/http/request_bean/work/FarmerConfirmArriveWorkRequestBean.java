/*
 * Carries the one id the farmer uses to confirm the operator has arrived.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农户确认机手到达, id 为接单id
 */
public class FarmerConfirmArriveWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
