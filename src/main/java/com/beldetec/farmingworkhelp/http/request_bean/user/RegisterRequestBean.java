/*
 * Carries a phone number with its verification code, a new password and a WeChat openid, so one
 * request both creates the account and links it.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 注册并绑定微信
 */
public class RegisterRequestBean {

    private String phone;
    private String code;
    private String password;
    private String openid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
