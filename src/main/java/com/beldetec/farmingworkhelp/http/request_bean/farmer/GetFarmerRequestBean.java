/*
 * Carries one application id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.farmer;

/**
 * 获取农户入驻申请详情
 */
public class GetFarmerRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
