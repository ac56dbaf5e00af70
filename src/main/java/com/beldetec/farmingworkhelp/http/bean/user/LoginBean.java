/*
 * Pairs the sign-in token with the user's profile in userInfo. Either one is null if the response
 * lacks it.
 */
package com.beldetec.farmingworkhelp.http.bean.user;

public class LoginBean {
    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
