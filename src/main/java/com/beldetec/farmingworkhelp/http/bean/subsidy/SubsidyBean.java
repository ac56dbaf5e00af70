/*
 * Carries one subsidy record as parsed from the server: a name, an amount, a type label, a
 * company, a year and a region label. There is only plain access, with no logic.
 */
package com.beldetec.farmingworkhelp.http.bean.subsidy;

public class SubsidyBean {
    private String name;
    /**
     * Boxed Double, so it stays null rather than 0.0 when absent; check it for null before
     * unboxing or formatting it.
     */
    private Double center;
    /**
     * The underscore is part of the field name so that it matches the server key without an
     * annotation; the same holds for regionCode_dictText below.
     */
    private String type_dictText;
    private String companyName;
    private String year;
    private String regionCode_dictText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getCenter() {
        return center;
    }

    public void setCenter(Double center) {
        this.center = center;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public void setType_dictText(String type_dictText) {
        this.type_dictText = type_dictText;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRegionCode_dictText() {
        return regionCode_dictText;
    }

    public void setRegionCode_dictText(String regionCode_dictText) {
        this.regionCode_dictText = regionCode_dictText;
    }
}
