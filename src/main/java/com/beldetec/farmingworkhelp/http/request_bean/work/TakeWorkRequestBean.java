/*
 * Carries only the id of the job the operator takes.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手接单, id 为农活id
 */
public class TakeWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
