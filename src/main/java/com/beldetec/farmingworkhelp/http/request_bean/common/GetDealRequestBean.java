/*
 * Sends only the agreement type String; it has no default and stays null until set.
 */
package com.beldetec.farmingworkhelp.http.request_bean.common;

/**
 * 获取协议, type "1" 隐私政策, "2" 用户协议
 */
public class GetDealRequestBean {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
