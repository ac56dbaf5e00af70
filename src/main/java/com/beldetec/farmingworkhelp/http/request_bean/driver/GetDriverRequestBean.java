/*
 * Carries one driver id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.driver;

/**
 * 获取车手详情
 */
public class GetDriverRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
