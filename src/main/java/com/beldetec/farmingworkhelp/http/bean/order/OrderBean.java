/*
 * Serializable order record, so it can be passed whole in a Bundle, as ExchangeDialogFragment does
 * with its arguments. It holds ids, the order code, status, price, contact, machine and coupon
 * details, an address and four time strings, all behind plain getters and setters. getOrderStatus
 * is the only getter that changes what it returns: a null or empty status comes back as "", so
 * callers can compare it with the status codes without a null check.
 */
package com.beldetec.farmingworkhelp.http.bean.order;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Machine order; orderStatus: "1" to pay, "2"/"5" to use, "3" refunding, "4" refunded, "0" done, "6" cancelled.
 */
public class OrderBean implements Serializable {
    private String id;
    private String machineId;
    private String orderCode;
    /**
     * orderStatus pairs with orderStatus_dictText, the field named after it.
     */
    private String orderStatus;
    private String orderStatus_dictText;
    /**
     * payPrice is a boxed Double. It stays null when unset, and unboxing it then throws.
     */
    private Double payPrice;
    private String name;
    private String phone;
    private String coverUrl;
    private String machineName;
    /**
     * isCoupon and isCenter are raw strings rather than booleans, so callers compare them against
     * codes.
     */
    private String isCoupon;
    /**
     * couponName, machineName and orderCode fill the three text views of the exchange dialog.
     */
    private String couponName;
    private String isCenter;
    private String detailedAddress;
    /**
     * createTime, twoTime, threeTime and fourTime are unparsed strings, and nothing here enforces
     * any order between them.
     */
    private String createTime;
    private String twoTime;
    private String threeTime;
    private String fourTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    /**
     * Returned raw and may be null; the exchange dialog shows it as the redemption code.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * For example, a null orderStatus yields "", which equals none of the codes "0" to "6".
     */
    public String getOrderStatus() {
        return TextUtils.isEmpty(orderStatus) ? "" : orderStatus;
    }

    /**
     * The raw value is stored; normalization happens only on read.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus_dictText() {
        return orderStatus_dictText;
    }

    public void setOrderStatus_dictText(String orderStatus_dictText) {
        this.orderStatus_dictText = orderStatus_dictText;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getIsCenter() {
        return isCenter;
    }

    public void setIsCenter(String isCenter) {
        this.isCenter = isCenter;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTwoTime() {
        return twoTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }

    public String getThreeTime() {
        return threeTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }

    public String getFourTime() {
        return fourTime;
    }

    public void setFourTime(String fourTime) {
        this.fourTime = fourTime;
    }
}
