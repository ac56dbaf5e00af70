/*
 * Sends one location name; the field stays null until setName is called.
 */
package com.beldetec.farmingworkhelp.http.request_bean.common;

/**
 * 根据定位城市名称获取区划
 */
public class GetRegionByLocationRequestBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
