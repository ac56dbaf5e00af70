/*
 * Describes the signed-in user's profile as parsed from the server: id, avatars, names, sex,
 * phone, three integer counters and the list of roles. Only getSex normalises its value. Every
 * other getter returns the stored field, which may be null.
 */
package com.beldetec.farmingworkhelp.http.bean.user;

import android.text.TextUtils;
import java.util.List;

public class UserInfoBean {
    private String id;
    private String avatar;
    private String preAvatar;
    private String nickName;
    private String realname;
    private String sex;
    private String phone;
    /**
     * bank, follow and collection are boxed Integers that stay null when absent, so assigning one
     * to an int without a check throws NullPointerException.
     */
    private Integer bank;
    private Integer follow;
    private Integer collection;
    /**
     * May be null rather than empty when the server omits it. The getter returns this same list
     * instance, so changing it changes the bean.
     */
    private List<RolesBean> roles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPreAvatar() {
        return preAvatar;
    }

    public void setPreAvatar(String preAvatar) {
        this.preAvatar = preAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        // Maps null and empty to "", so comparisons such as "1".equals(getSex()) never fail on
        // null.
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getBank() {
        return bank;
    }

    public void setBank(Integer bank) {
        this.bank = bank;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public Integer getCollection() {
        return collection;
    }

    public void setCollection(Integer collection) {
        this.collection = collection;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }
}
