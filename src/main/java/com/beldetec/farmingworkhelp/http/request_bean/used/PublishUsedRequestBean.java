/*
 * Collects everything needed to publish a used farm machine listing in one object that is filled
 * across two screens before submission. Every field is a String and the class implements
 * Serializable, so the object can move from the first screen to the second whole. Values set on
 * the first screen stay in place while the second adds to them. The detailed address, the work
 * time and the text details can be set here but have no getter in this class.
 */
package com.beldetec.farmingworkhelp.http.request_bean.used;

import java.io.Serializable;

/**
 * 发布二手农机. 第一步填写基本信息, 作为 Serializable 传给第二步补充铭牌、发票和补贴信息后提交
 */
public class PublishUsedRequestBean implements Serializable {

    /**
     * Contact name, phone and region code are stored exactly as given. No field has a default, so
     * anything never set stays null.
     */
    private String contacts;
    private String phone;
    private String regionCode;
    private String detailsAddress;
    /**
     * type, name and model are free-form strings; this class checks none of them.
     */
    private String type;
    private String name;
    private String model;
    /**
     * workTime, year, price and oldPrice are kept as plain text. This class does no parsing,
     * rounding or range checking, so whatever string is set is what gets carried.
     */
    private String workTime;
    private String year;
    private String price;
    private String oldPrice;
    private String details;
    private String detailsUrl;
    /**
     * code and isInvoice are stored exactly as passed in; there is no default value for either.
     */
    private String code;
    private String isInvoice;
    /**
     * Each URL field holds whatever single string the caller sets. Nothing here joins several
     * addresses or splits them apart.
     */
    private String nameplateUrl;
    private String invoiceUrl;
    private String subsidyUrl;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getNameplateUrl() {
        return nameplateUrl;
    }

    public void setNameplateUrl(String nameplateUrl) {
        this.nameplateUrl = nameplateUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getSubsidyUrl() {
        return subsidyUrl;
    }

    public void setSubsidyUrl(String subsidyUrl) {
        this.subsidyUrl = subsidyUrl;
    }
}
