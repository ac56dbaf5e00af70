/*
 * Collects the parameters of a paged work-list request: a longLat string, a display Integer and
 * four string filters (comprehensive, type, varieties and measure). Beside them sit an int index
 * for each filter and a measureFilterItemBeans list, all marked with RequestParametersIgnore.
 * Nothing in this class keeps an index in step with the string it pairs with by name, so callers
 * must set both.
 */
package com.beldetec.farmingworkhelp.http.request_bean.work;

import com.beldetec.farmingworkhelp.annotation.RequestParametersIgnore;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

import java.util.List;

public class GetWorkListRequestBean extends BasePagingRequestBean {

    /**
     * The explicit null matches the default, so the value stays null until setLongLat is called.
     */
    private String longLat = null;
    /**
     * Integer rather than int, so it can hold null as well as a number; unboxing a null from
     * getDisplay into an int would throw NullPointerException.
     */
    private Integer display;

    private String comprehensive;
    private String type;
    private String varieties;
    private String measure;

    /**
     * Being primitive, each index starts at 0 rather than null.
     */
    @RequestParametersIgnore
    private int comprehensiveIndex;
    @RequestParametersIgnore
    private int varietiesIndex;
    @RequestParametersIgnore
    private int typeIndex;
    @RequestParametersIgnore
    private int measureIndex;
    /**
     * The setter stores the caller's list as given, so later changes the caller makes to that list
     * show through getMeasureFilterItemBeans.
     */
    @RequestParametersIgnore
    private List<FilterItemBean> measureFilterItemBeans;

    public Integer getDisplay() {
        return display;
    }

    public void setDisplay(Integer display) {
        this.display = display;
    }

    public String getLongLat() {
        return longLat;
    }

    public void setLongLat(String longLat) {
        this.longLat = longLat;
    }

    public int getComprehensiveIndex() {
        return comprehensiveIndex;
    }

    public void setComprehensiveIndex(int comprehensiveIndex) {
        this.comprehensiveIndex = comprehensiveIndex;
    }

    public String getComprehensive() {
        return comprehensive;
    }

    public void setComprehensive(String comprehensive) {
        this.comprehensive = comprehensive;
    }

    public int getVarietiesIndex() {
        return varietiesIndex;
    }

    public void setVarietiesIndex(int varietiesIndex) {
        this.varietiesIndex = varietiesIndex;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMeasureIndex() {
        return measureIndex;
    }

    public void setMeasureIndex(int measureIndex) {
        this.measureIndex = measureIndex;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public List<FilterItemBean> getMeasureFilterItemBeans() {
        return measureFilterItemBeans;
    }

    public void setMeasureFilterItemBeans(List<FilterItemBean> measureFilterItemBeans) {
        this.measureFilterItemBeans = measureFilterItemBeans;
    }
}
