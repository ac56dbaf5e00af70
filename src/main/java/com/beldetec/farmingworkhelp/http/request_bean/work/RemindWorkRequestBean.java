/*
 * Carries the one id needed to remind the farmer to pay.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手提醒农户付款, id 为接单id
 */
public class RemindWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
