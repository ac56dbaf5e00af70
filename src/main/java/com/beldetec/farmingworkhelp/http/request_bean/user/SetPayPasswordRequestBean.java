/*
 * Holds both entries of the new payment password; nothing in this class checks that they match.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 设置支付密码, pwd 与 newPwd 为两次输入
 */
public class SetPayPasswordRequestBean {

    private String pwd;
    private String newPwd;

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
