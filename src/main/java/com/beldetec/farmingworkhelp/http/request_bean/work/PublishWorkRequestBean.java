/*
 * Builds the request that creates a new farm job, or edits an existing one when id is filled. id
 * has no setter, so setWorkBean is the only way to fill it and so the only way to turn the request
 * into an edit. setWorkBean also overwrites scienceUrl and longLat. Call it before setScienceUrl
 * or setLongLat; calling it afterwards discards newly chosen images or a new location.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;

/**
 * 发布农活, 有 id 时为修改
 */
public class PublishWorkRequestBean {

    /**
     * Filled only by setWorkBean. While it stays null the request is a plain publish.
     */
    private String id;
    private String contacts;
    private String phone;
    private String name;
    private String type;
    private String time;
    private String varieties;
    private String regionCode;
    private String detailsAddress;
    /**
     * Area, price and the other values are kept as text, so the page's input is sent unchanged and
     * any validation must happen before it is set.
     */
    private String measure;
    private String price;
    private String distribution;
    private String terrain;
    private String demand;
    private String isMachine;
    private String level;
    private String scienceUrl;
    private String detailed;
    /**
     * The location is held as one string; this class neither parses nor checks it.
     */
    private String longLat;

    /**
     * 修改时带入原农活的 id、已上传的图片和位置, 其余字段由页面填写
     */
    public void setWorkBean(WorkBean workBean) {
        // A null workBean throws a NullPointerException here. If the WorkBean's getId returns
        // null, the null is copied as it is and the request stays a plain publish.
        id = workBean.getId();
        scienceUrl = workBean.getScienceUrl();
        longLat = workBean.getLongLat();
    }

    public String getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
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

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public void setTerrain(String terrain) {
        this.terrain = terrain;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(String isMachine) {
        this.isMachine = isMachine;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScienceUrl(String scienceUrl) {
        this.scienceUrl = scienceUrl;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }
}
