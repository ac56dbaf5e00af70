/*
 * Builds a farmer application either from individual setters or pre-filled from an earlier
 * FarmerBean for a resubmission. The id field has no setter and is filled only by setFarmerBean. A
 * fresh application therefore sends a null id, and a resubmission sends the earlier one.
 */
package com.beldetec.farmingworkhelp.http.request_bean.farmer;

import com.beldetec.farmingworkhelp.http.bean.farmer.FarmerBean;

/**
 * 农户入驻申请. 有 id 时为重新申请
 */
public class JoinFarmerRequestBean {

    private String id;
    private String name;
    private String sex;
    private String phone;
    private String code;
    private String idCard;
    private String regionCode;
    private String address;
    private String url;

    /**
     * 重新申请时带入原申请的数据
     */
    public void setFarmerBean(FarmerBean farmerBean) {
        // Copies eight fields but not code, so a code set earlier is kept and a new one must still
        // be set after the copy. A null farmerBean throws NullPointerException at the first
        // getter.
        id = farmerBean.getId();
        name = farmerBean.getName();
        sex = farmerBean.getSex();
        phone = farmerBean.getPhone();
        idCard = farmerBean.getIdCard();
        regionCode = farmerBean.getRegionCode();
        address = farmerBean.getAddress();
        url = farmerBean.getUrl();
    }

    public String getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * address and url have setters only, so after setFarmerBean their copied values cannot be read
     * back from this bean.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
