/*
 * Carries one product catalogue entry as parsed from the server, with plain getters and setters
 * and no logic.
 */
package com.beldetec.farmingworkhelp.http.bean.subsidy;

public class CatalogueBean {
    private String item;
    private String year;
    /**
     * The field keeps the server's key spelling, underscore included, because no annotation maps a
     * different name onto it.
     */
    private String regionCode_dictText;
    /**
     * Boxed Double, so it stays null when the value is absent; unboxing it without a null check
     * throws.
     */
    private Double center;
    private String name;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public Double getCenter() {
        return center;
    }

    public void setCenter(Double center) {
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
