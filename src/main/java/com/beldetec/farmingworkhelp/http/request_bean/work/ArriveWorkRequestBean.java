/*
 * Carries the one id needed to report the operator's arrival.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 机手到达作业地点, id 为接单id
 */
public class ArriveWorkRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
