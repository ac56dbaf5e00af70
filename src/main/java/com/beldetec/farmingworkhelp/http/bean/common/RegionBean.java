package com.beldetec.farmingworkhelp.http.bean.common;

/**
 * One entry of the region pickers, built from any of the three region levels.
 */
public class RegionBean {
    private String code;
    private String name;

    public RegionBean() {
    }

    public RegionBean(RegionBeanFirst regionBeanFirst) {
        this.code = regionBeanFirst.getCode();
        this.name = regionBeanFirst.getName();
    }

    public RegionBean(RegionBeanSecond regionBeanSecond) {
        this.code = regionBeanSecond.getCode();
        this.name = regionBeanSecond.getName();
    }

    public RegionBean(RegionBeanThird regionBeanThird) {
        this.code = regionBeanThird.getCode();
        this.name = regionBeanThird.getName();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The picker wheels show this text.
    @Override
    public String toString() {
        return name;
    }
}
