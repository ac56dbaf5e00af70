/*
 * Carries the one id of the job whose details are loaded.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

/**
 * 获取农活详情
 */
public class GetWorkDetailRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
