/*
 * Carries the fields of a repair-business join request as plain strings with getters and setters.
 * setRepairBean fills most of them at once from a RepairBusinessBean, while scienceUrl, logoUrl
 * and type change only through their own setters. No field is validated or given a default here,
 * so every one starts null.
 */
package com.beldetec.farmingworkhelp.http.request_bean.repair;

import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;

public class JoinRepairRequestBean {


    /**
     * id
     */
    private String id;

    /**
     * 企业名称
     */
    private String enterpriseName;
    /**
     * 统一社会信用代码
     */
    private String creditCode;
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证
     */
    private String idCard;
    /**
     * 经营性质
     */
    private String natureBusiness;
    /**
     * 联系人
     */
    private String contacts;
    /**
     * 电话
     */
    private String phone;
    /**
     * 营业执照到期时间
     */
    private String operationPeriod;
    /**
     * 效期的有效性
     */
    private String termValidity;
    /**
     * 地区代码
     */
    private String regionCode;
    /**
     * 详细地址
     */
    private String detailedAddress;
    /**
     * 身份证正面
     */
    private String positiveUrl;
    /**
     * 身份证反面
     */
    private String sideUrl;
    /**
     * 营业执照
     */
    private String businessLicenseUrl;
    /**
     * 介绍
     */
    private String introduce;

    /**
     * scienceUrl, logoUrl and type fall outside the copy in setRepairBean, so they keep any
     * earlier value across that call and must be set on their own.
     */
    private String scienceUrl;

    private String logoUrl;

    /**
     * A free string; nothing in this class limits it to a fixed set of values.
     */
    private String type;

    /**
     * Copies sixteen fields one by one from the given bean and overwrites each current value even
     * when the source value is null. Sharing the String references is harmless because strings are
     * immutable. The argument must not be null, because the first getter call would then throw
     * NullPointerException.
     */
    public void setRepairBean(RepairBusinessBean repairBusinessBean) {
        this.id = repairBusinessBean.getId();
        this.enterpriseName = repairBusinessBean.getEnterpriseName();
        this.creditCode = repairBusinessBean.getCreditCode();
        this.name = repairBusinessBean.getName();
        this.idCard = repairBusinessBean.getIdCard();
        this.natureBusiness = repairBusinessBean.getNatureBusiness();
        this.contacts = repairBusinessBean.getContacts();
        this.phone = repairBusinessBean.getPhone();
        // operationPeriod and termValidity are copied as raw strings; no date parsing happens
        // here, so their format is whatever the source bean holds.
        this.operationPeriod = repairBusinessBean.getOperationPeriod();
        this.termValidity = repairBusinessBean.getTermValidity();
        this.regionCode = repairBusinessBean.getRegionCode();
        this.detailedAddress = repairBusinessBean.getDetailedAddress();
        // positiveUrl, sideUrl and businessLicenseUrl take the source strings as they are; nothing
        // is uploaded or resolved at this point.
        this.positiveUrl = repairBusinessBean.getPositiveUrl();
        this.sideUrl = repairBusinessBean.getSideUrl();
        this.businessLicenseUrl = repairBusinessBean.getBusinessLicenseUrl();
        this.introduce = repairBusinessBean.getIntroduce();
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNatureBusiness() {
        return natureBusiness;
    }

    public void setNatureBusiness(String natureBusiness) {
        this.natureBusiness = natureBusiness;
    }

    public String getOperationPeriod() {
        return operationPeriod;
    }

    public void setOperationPeriod(String operationPeriod) {
        this.operationPeriod = operationPeriod;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getSideUrl() {
        return sideUrl;
    }

    public void setSideUrl(String sideUrl) {
        this.sideUrl = sideUrl;
    }

    public String getTermValidity() {
        return termValidity;
    }

    public void setTermValidity(String termValidity) {
        this.termValidity = termValidity;
    }

    public String getScienceUrl() {
        return scienceUrl;
    }

    public void setScienceUrl(String scienceUrl) {
        this.scienceUrl = scienceUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
