/*
 * Carries the one id needed to report that the operator has set out.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手出发去作业, id 为接单id
 */
public class GoToWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
