/*
 * Holds one repair business record as plain fields read and written through accessors. Parts of it
 * are exposed through the contact and navigation interface methods at the bottom. Most getters
 * return the stored value unchanged; getJuli, getStatus and getAddress derive their result.
 * isChoose carries a client-side selection flag that toggle and setChoose change. No method checks
 * or copies its input, so any field may be null until set.
 */
package com.beldetec.farmingworkhelp.http.bean.repair;

import android.text.TextUtils;

import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;
import com.beldetec.farmingworkhelp.utils.INavigateRecord;

public class RepairBusinessBean implements IChatOrCallRecord, INavigateRecord {
    private String id;
    private String idCard;
    private String businessLicenseUrl;
    private String termValidity;
    private String status_dictText;
    private String type;
    private String sideUrl;
    private String regionCode;
    private String regionCode_dictText;
    private String creditCode;
    /**
     * Typed Object, like updateTime and createBy, so whatever value is assigned is stored as is;
     * callers must check its runtime type before treating it as text.
     */
    private Object updateBy;
    private String detailedAddress;
    private String scienceUrl;
    private String operationPeriod;
    private String positiveUrl;
    private String enterpriseName;
    private String introduce;
    private Object updateTime;
    private String natureBusiness;
    private String logoUrl;
    private Object createBy;
    private String createTime;
    private String phone;
    private String name;
    /**
     * Stored without a unit; getJuli appends one when reading.
     */
    private String juli;
    private String contacts;
    private String status;
    private String followStatus;
    private String opinion;
    /**
     * Starts false on every new instance, and only toggle and setChoose change it.
     */
    private boolean isChoose = false; //自定义属性

    /**
     * Flips isChoose, so two calls in a row restore the previous value; use setChoose when a fixed
     * state is needed.
     */
    public void toggle() {
        isChoose = !isChoose; //切换 item的选中状态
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

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getTermValidity() {
        return termValidity;
    }

    public void setTermValidity(String termValidity) {
        this.termValidity = termValidity;
    }

    public String getStatus_dictText() {
        return status_dictText;
    }

    public void setStatus_dictText(String status_dictText) {
        this.status_dictText = status_dictText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSideUrl() {
        return sideUrl;
    }

    public void setSideUrl(String sideUrl) {
        this.sideUrl = sideUrl;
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

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getScienceUrl() {
        return scienceUrl;
    }

    public void setScienceUrl(String scienceUrl) {
        this.scienceUrl = scienceUrl;
    }

    public String getOperationPeriod() {
        return operationPeriod;
    }

    public void setOperationPeriod(String operationPeriod) {
        this.operationPeriod = operationPeriod;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getNatureBusiness() {
        return natureBusiness;
    }

    public void setNatureBusiness(String natureBusiness) {
        this.natureBusiness = natureBusiness;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null or empty juli, otherwise the stored text with km appended, so 3.5
     * becomes 3.5km. The value is not parsed, so any text gets the suffix.
     */
    public String getJuli() {
        return TextUtils.isEmpty(juli) ? null : (juli + "km");
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Maps null and empty to an empty string so callers can compare or display the result without
     * a null check; any other value is returned unchanged.
     */
    public String getStatus() {
        return TextUtils.isEmpty(status) ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Sets the flag directly, whatever earlier toggle calls left it as.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Reads the same phone field as getPhone, so setPhone changes this too.
     */
    @Override
    public String getRecordPhone() {
        return phone;
    }

    /**
     * Always null here, as is getToUserId, since this record has no user id fields.
     */
    @Override
    public String getFromUserId() {
        return null;
    }

    @Override
    public String getToUserId() {
        return null;
    }

    /**
     * Joins region text and detailed address with no separator, so A and B give AB; Java
     * concatenation writes a null part as the text null, so a missing region gives nullB.
     */
    @Override
    public String getAddress() {
        return regionCode_dictText + detailedAddress;
    }

    /**
     * No coordinates are stored on this record, so it always returns null.
     */
    @Override
    public String getLongLatAddress() {
        return null;
    }
}
