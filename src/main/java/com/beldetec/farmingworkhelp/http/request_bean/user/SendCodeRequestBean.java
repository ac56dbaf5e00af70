/*
 * Carries the phone number that should receive a code and the type string that selects what the
 * code is for.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 发送短信验证码, type "0" 登录, "2" 绑定/修改手机/找回密码
 */
public class SendCodeRequestBean {

    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
