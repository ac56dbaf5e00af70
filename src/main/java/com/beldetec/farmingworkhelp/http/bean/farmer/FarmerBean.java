/*
 * Mirrors the farmer certification record field for field, with plain getters and setters.
 * getStatus is the only getter that changes what it returns.
 */
package com.beldetec.farmingworkhelp.http.bean.farmer;

import android.text.TextUtils;

/**
 * Farmer certification; status: "0" passed, "1" rejected, "2" checking (JoinStatusBean).
 */
public class FarmerBean {
    private String id;
    private String name;
    private String sex;
    /**
     * Each _dictText field sits beside the code field it is named after, such as sex_dictText
     * beside sex and regionCode_dictText beside regionCode.
     */
    private String sex_dictText;
    private String phone;
    private String idCard;
    private String regionCode;
    private String regionCode_dictText;
    private String address;
    /**
     * url is a plain string, and nothing here checks its form.
     */
    private String url;
    private String status;
    private String opinion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_dictText() {
        return sex_dictText;
    }

    public void setSex_dictText(String sex_dictText) {
        this.sex_dictText = sex_dictText;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode_dictText() {
        return regionCode_dictText;
    }

    public void setRegionCode_dictText(String regionCode_dictText) {
        this.regionCode_dictText = regionCode_dictText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Maps both null and "" to "", so callers can call equals on the result without a null check.
     * For example, a record with no status yields "", which matches none of "0", "1" or "2".
     */
    public String getStatus() {
        return TextUtils.isEmpty(status) ? "" : status;
    }

    /**
     * Stores null as given; only the getter normalizes it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * opinion is returned raw and may be null.
     */
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
