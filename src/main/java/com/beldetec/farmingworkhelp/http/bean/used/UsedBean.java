/*
 * Holds one second-hand machine listing parsed from the server, with getters and setters for each
 * field. It also implements IChatOrCallRecord, so a listing can be handed to code that expects a
 * chat-or-call record. For that interface it supplies its contact phone and reports no user ids.
 */
package com.beldetec.farmingworkhelp.http.bean.used;

import com.beldetec.farmingworkhelp.utils.IChatOrCallRecord;

public class UsedBean implements IChatOrCallRecord {
    private String id;
    private String name;
    private String coverUrl;
    private String detailsUrl;
    /**
     * price and oldPrice are boxed Doubles and stay null when the server omits them, so unboxing
     * either without a check throws NullPointerException.
     */
    private Double price;
    private Double oldPrice;
    /**
     * year, createTime and workTime are kept as Strings exactly as received; nothing here parses
     * or compares them as dates or numbers.
     */
    private String year;
    private String createTime;
    private String contacts;
    private String phone;
    private String regionCode_dictText;
    private String type_dictText;
    private String model;
    private String workTime;
    private String details;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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

    public String getRegionCode_dictText() {
        return regionCode_dictText;
    }

    public void setRegionCode_dictText(String regionCode_dictText) {
        this.regionCode_dictText = regionCode_dictText;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public void setType_dictText(String type_dictText) {
        this.type_dictText = type_dictText;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public String getRecordPhone() {
        return phone;
    }

    @Override
    public String getFromUserId() {
        return null;
    }

    @Override
    public String getToUserId() {
        return null;
    }
}
