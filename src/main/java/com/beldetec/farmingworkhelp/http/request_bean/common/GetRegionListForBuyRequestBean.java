/*
 * Sends one region code String; without setCode it stays null.
 */
package com.beldetec.farmingworkhelp.http.request_bean.common;

/**
 * 获取购买可选区划, code 为农机所在区划
 */
public class GetRegionListForBuyRequestBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
