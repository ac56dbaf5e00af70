/*
 * Carries one machine id, which can be set but has no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.machine;

/**
 * 获取农机详情
 */
public class GetMachineRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
