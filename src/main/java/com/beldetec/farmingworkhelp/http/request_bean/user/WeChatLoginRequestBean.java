/*
 * Carries only the authorization code obtained from WeChat for this login.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 微信登录, code 为微信授权码
 */
public class WeChatLoginRequestBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
