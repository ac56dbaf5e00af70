/*
 * Collects a driver's profile for the join-driver request: setDriverBean copies the profile from a
 * DriverBean in one call, and single setters adjust values afterwards. It does not extend
 * BaseRequestBean, so no regionCode is added from preferences; regions travel in regionCodes as
 * one string.
 */
package com.beldetec.farmingworkhelp.http.request_bean.driver;

import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;

/**
 * 加入车手
 */
public class JoinDriverRequestBean {

    /**
     * All fields are plain strings, so flag or numeric values such as isMachine and yearEmployment
     * are held as text.
     */
    private String id;
    private String name;
    private String sex;
    private String phone;
    private String idCard;
    private String cooperative;
    private String regionCodes;
    private String scopeBusiness;
    private String yearEmployment;
    private String isMachine;
    private String workUrl;
    private String machineUrl;
    private String positiveUrl;
    private String sideUrl;
    private String business;
    /**
     * longLat has no counterpart in setDriverBean, so setLongLat is the only way it gets a value.
     */
    private String longLat;

    /**
     * Copies fifteen fields from driverBean, overwriting any value set before, even with null;
     * longLat is left as it was. Call it before single setters whose values should win, since a
     * later call replaces them. A null driverBean throws NullPointerException on the first
     * assignment.
     */
    public void setDriverBean(DriverBean driverBean){
        id = driverBean.getId();
        name = driverBean.getName();
        sex = driverBean.getSex();
        phone = driverBean.getPhone();
        idCard = driverBean.getIdCard();
        cooperative = driverBean.getCooperative();
        regionCodes = driverBean.getRegionCodes();
        scopeBusiness = driverBean.getScopeBusiness();
        yearEmployment = driverBean.getYearEmployment();
        isMachine = driverBean.getIsMachine();
        workUrl = driverBean.getWorkUrl();
        machineUrl = driverBean.getMachineUrl();
        positiveUrl = driverBean.getPositiveUrl();
        sideUrl = driverBean.getSideUrl();
        business = driverBean.getBusiness();
    }

    public String getCooperative() {
        return cooperative;
    }

    public void setCooperative(String cooperative) {
        this.cooperative = cooperative;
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

    public String getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(String isMachine) {
        this.isMachine = isMachine;
    }

    public String getMachineUrl() {
        return machineUrl;
    }

    public void setMachineUrl(String machineUrl) {
        this.machineUrl = machineUrl;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getSideUrl() {
        return sideUrl;
    }

    public void setSideUrl(String sideUrl) {
        this.sideUrl = sideUrl;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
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

    public String getRegionCodes() {
        return regionCodes;
    }

    public void setRegionCodes(String regionCodes) {
        this.regionCodes = regionCodes;
    }

    public String getScopeBusiness() {
        return scopeBusiness;
    }

    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorkUrl() {
        return workUrl;
    }

    public void setWorkUrl(String workUrl) {
        this.workUrl = workUrl;
    }

    public String getYearEmployment() {
        return yearEmployment;
    }

    public void setYearEmployment(String yearEmployment) {
        this.yearEmployment = yearEmployment;
    }

    public String getLongLat() {
        return longLat;
    }

    /**
     * Later setDriverBean calls keep this value, since they never touch longLat.
     */
    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }
}
