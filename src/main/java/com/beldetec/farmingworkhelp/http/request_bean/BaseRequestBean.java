/*
 * Gives request beans a regionCode field, filled from SharedPreferencesUtil at construction;
 * subclasses inherit it and setRegionCode can replace it.
 */
package com.beldetec.farmingworkhelp.http.request_bean;

import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

/**
 * 请求添加地区码
 */
public class BaseRequestBean {
    private String regionCode;

    public BaseRequestBean() {
        this.regionCode = SharedPreferencesUtil.getRegionCode();
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
