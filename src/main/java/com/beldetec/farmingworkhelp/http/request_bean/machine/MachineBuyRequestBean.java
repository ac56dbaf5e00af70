/*
 * Carries an order for one machine, with the buyer's name, phone, notes and region. machineId and
 * notes can only be set, while name, phone and regionCode can also be read back. Nothing is
 * validated here.
 */
package com.beldetec.farmingworkhelp.http.request_bean.machine;

/**
 * 农机购买下单. regionCode 由页面选择, 不取默认地区
 */
public class MachineBuyRequestBean {

    private String machineId;
    private String name;
    private String phone;
    private String notes;
    /**
     * Stays null until setRegionCode is called; nothing here fills it in.
     */
    private String regionCode;

    public void setMachineId(String machineId) {
        this.machineId = machineId;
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

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
