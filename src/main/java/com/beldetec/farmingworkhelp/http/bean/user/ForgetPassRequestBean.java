/*
 * Carries a password reset request: the phone, the captcha sent to it, the new password and a
 * type. All four fields are Strings passed through unchanged, with no trimming or validation here.
 */
package com.beldetec.farmingworkhelp.http.bean.user;

public class ForgetPassRequestBean {
    private String phone;
    private String captcha;
    private String password;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
