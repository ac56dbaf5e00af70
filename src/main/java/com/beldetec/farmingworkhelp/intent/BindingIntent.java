/*
 * Carries the WeChat openid to the binding screen, which needs it to link a phone number.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 微信登录未绑定手机时传给 BindingActivity
 */
public class BindingIntent implements Serializable {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
