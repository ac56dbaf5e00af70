/*
 * Carries only the id of the taken job that the operator withdraws from.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手取消接单, id 为接单id
 */
public class CancelWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
