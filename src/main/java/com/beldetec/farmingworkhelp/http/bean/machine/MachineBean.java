/*
 * Holds one machine listing as plain fields with getters and setters, and exposes it as an
 * IChatOrCallRecord through its phone only. Getters return fields unchanged with no defaults, so
 * any field never set reads as null. Both user id methods of IChatOrCallRecord return null, which
 * leaves phone as the only contact value this record offers.
 */
package com.beldetec.farmingworkhelp.http.bean.machine;

import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;

//机器bean
public class MachineBean implements IChatOrCallRecord {
    /**
     * Text fields, including the flags isCenter and isCoupon, are kept as String. Their _dictText
     * partners are separate fields, some of them typed Object below, and nothing here derives one
     * from the other.
     */
    private String id,name,phone,detailsUrl,model,coverUrl,detailedAddress,details, regionCode, enterpriseName, isCenter, isCoupon, couponName,
    type_dictText,model_dictText,brand_dictText, isCenter_dictText;
    /**
     * Typed Object, so each setter accepts a value of any class, for example a number or a string
     * for status. Callers read back the exact object and must check its type before casting, or
     * they get a ClassCastException.
     */
    private Object providerCode, shelfStatus_dictText,isCoupon_dictText,delFlag_dictText,createBy,createTime,updateBy,updateTime,number,delFlag,
    couponId,type,status,status_dictText,shelfStatus,brand;
    /**
     * Boxed Double, so a missing price or coupon price is null, and unboxing it without a check
     * throws NullPointerException. Nothing here relates couponPrice to price or to isCoupon.
     */
    private Double price, couponPrice;
    /**
     * Boxed Integer counts, where null means unset rather than zero. No range, and no relation
     * between stock and sold, is enforced here.
     */
    private Integer stock,sold;

    public String getIsCenter() {
        return isCenter;
    }

    public void setIsCenter(String isCenter) {
        this.isCenter = isCenter;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Object getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(Object shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public Object getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(Object providerCode) {
        this.providerCode = providerCode;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public String getModel_dictText() {
        return model_dictText;
    }

    public void setModel_dictText(String model_dictText) {
        this.model_dictText = model_dictText;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public void setType_dictText(String type_dictText) {
        this.type_dictText = type_dictText;
    }

    public Object getStatus_dictText() {
        return status_dictText;
    }

    public void setStatus_dictText(Object status_dictText) {
        this.status_dictText = status_dictText;
    }

    /**
     * The type field is Object while its partner type_dictText is a String, so the raw value and
     * its text may be of different classes.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Returns the stored Double as is, including null. No rounding and no coupon adjustment is
     * applied.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getSold() {
        return sold;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public Object getShelfStatus_dictText() {
        return shelfStatus_dictText;
    }

    public void setShelfStatus_dictText(Object shelfStatus_dictText) {
        this.shelfStatus_dictText = shelfStatus_dictText;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getIsCoupon_dictText() {
        return isCoupon_dictText;
    }

    public void setIsCoupon_dictText(Object isCoupon_dictText) {
        this.isCoupon_dictText = isCoupon_dictText;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getDelFlag_dictText() {
        return delFlag_dictText;
    }

    public void setDelFlag_dictText(Object delFlag_dictText) {
        this.delFlag_dictText = delFlag_dictText;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBrand_dictText() {
        return brand_dictText;
    }

    public void setBrand_dictText(String brand_dictText) {
        this.brand_dictText = brand_dictText;
    }

    public String getIsCenter_dictText() {
        return isCenter_dictText;
    }

    public void setIsCenter_dictText(String isCenter_dictText) {
        this.isCenter_dictText = isCenter_dictText;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Returns the same field as getPhone, so setPhone directly changes the number offered for chat
     * or calls.
     */
    @Override
    public String getRecordPhone() {
        return phone;
    }

    /**
     * Always null, because this bean names no source user.
     */
    @Override
    public String getFromUserId() {
        return null;
    }

    /**
     * Always null. The createBy field, which DriverBean uses for this, is not read here, so
     * callers needing a target user id get none from a machine record.
     */
    @Override
    public String getToUserId() {
        return null;
    }
}
