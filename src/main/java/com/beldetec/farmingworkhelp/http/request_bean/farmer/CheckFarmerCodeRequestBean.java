/*
 * Carries a phone number and the code sent to it. Both fields can only be set, and neither is
 * validated here.
 */
package com.beldetec.farmingworkhelp.http.request_bean.farmer;

/**
 * 农户入驻验证短信验证码
 */
public class CheckFarmerCodeRequestBean {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
