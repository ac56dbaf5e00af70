/*
 * Carries the phone number, the verification code sent to that phone, and the new login password.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 设置登录密码
 */
public class SetPasswordRequestBean {

    private String phone;
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
