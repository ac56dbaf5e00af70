/*
 * Carries the one user id whose profile is requested; there is no getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 根据用户id获取用户信息
 */
public class GetUserInfoRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
