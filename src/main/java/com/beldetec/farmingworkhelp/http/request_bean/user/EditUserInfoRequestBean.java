/*
 * Carries a user id and the profile values to change. Only setters exist, and a field that is
 * never set keeps its default of null, so one bean can change a single value.
 */
package com.beldetec.farmingworkhelp.http.request_bean.user;

/**
 * 修改用户信息, 只发送设置了的字段
 */
public class EditUserInfoRequestBean {

    private String id;
    private String avatar;
    private String nickName;
    private String realname;
    private String sex;

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
