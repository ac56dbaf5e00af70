/*
 * Carries a single code String, which can be set but never read back.
 */
package com.beldetec.farmingworkhelp.http.request_bean.coupon;

/**
 * 优惠券扫描与核销, code 为识别码
 */
public class CouponRequestBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
