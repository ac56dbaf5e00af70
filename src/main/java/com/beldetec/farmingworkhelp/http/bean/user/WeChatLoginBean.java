package com.beldetec.farmingworkhelp.http.bean.user;

/**
 * Answer of the WeChat sign-in: a LoginBean when the WeChat account is bound, otherwise (code 255)
 * the openid to bind.
 */
public class WeChatLoginBean extends LoginBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
