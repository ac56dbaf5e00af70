/*
 * Carries the single id of the used machine whose details are requested.
 */
package com.beldetec.farmingworkhelp.http.request_bean.used;

/**
 * 获取二手农机详情
 */
public class GetUsedRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
