/*
 * Carries a booking for one machine with name, phone and region. machineId can only be set, and
 * the other three can be read back. No field is validated here.
 */
package com.beldetec.farmingworkhelp.http.request_bean.machine;

/**
 * 农机预约试驾. regionCode 由页面选择, 不取默认地区
 */
public class MachineDriveRequestBean {

    private String machineId;
    private String name;
    private String phone;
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

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
