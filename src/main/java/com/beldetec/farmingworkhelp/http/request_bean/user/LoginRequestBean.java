/*
 * Holds a phone number, a password or a captcha, and a type saying which of the two credentials
 * applies.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 登录. 以 JSON 发送, 常量不会被发送
 */
public class LoginRequestBean {

    public static final String LOGIN_TYPE_PASSWORD = "0";//密码登录
    public static final String LOGIN_TYPE_CODE = "1";//验证码登录

    private String phone;
    private String password;
    private String captcha;
    /**
     * Takes one of the two constants above; the unused credential field can stay null.
     */
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setType(String type) {
        this.type = type;
    }
}
