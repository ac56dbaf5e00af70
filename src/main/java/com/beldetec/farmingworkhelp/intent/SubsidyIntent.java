/*
 * Carries the query for a subsidy or catalogue list: a flag choosing between the two, plus region,
 * type and year filters. catalogue is false when never set, and the three String filters are null.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 补贴/产品目录查询条件
 */
public class SubsidyIntent implements Serializable {

    private boolean catalogue;
    private String regionCode;
    private String type;
    private String year;

    public boolean isCatalogue() {
        return catalogue;
    }

    public void setCatalogue(boolean catalogue) {
        this.catalogue = catalogue;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
