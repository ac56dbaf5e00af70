/*
 * Carries the one id the farmer uses to confirm the job is done and paid.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农户确认完成并付款, id 为接单id
 */
public class FarmerConfirmPayWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
