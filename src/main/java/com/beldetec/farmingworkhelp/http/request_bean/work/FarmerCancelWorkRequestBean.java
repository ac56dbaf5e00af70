/*
 * Carries only the id of the published job the farmer withdraws.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 农户取消发布的农活
 */
public class FarmerCancelWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
