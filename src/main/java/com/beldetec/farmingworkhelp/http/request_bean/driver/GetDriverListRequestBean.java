/*
 * Holds the driver-list filter sent as request parameters, next to the picker state used to build
 * it. The selected indexes and option lists are marked @RequestParametersIgnore, while the string
 * fields carry the chosen values. Reference fields left unset stay null and are omitted by
 * HttpRequest.getRequestParameters.
 */
package com.beldetec.farmingworkhelp.http.request_bean.driver;

import com.beldetec.farmingworkhelp.annotation.RequestParametersIgnore;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

import java.util.List;

/**
 * 获取车手列表
 */
public class GetDriverListRequestBean extends BasePagingRequestBean {

    /**
     * Boxed Integer so an unset value stays null and is omitted rather than sent as 0.
     */
    private Integer display;
    /**
     * Starts null, so no location is sent until setLongLat gives one.
     */
    private String longLat = null;
    private String scopeBusiness;
    private String isMachine;
    private String yearEmployment;
    /**
     * Primitive index fields default to 0 and are never null, so HttpRequest would send them on
     * every request were they not skipped by the ignore marker.
     */
    @RequestParametersIgnore
    private int typeIndex;
    /**
     * Unlike typeIndex, type has no ignore marker, so a non-null value is sent under the key type.
     */
    private String type;
    @RequestParametersIgnore
    private List<ScopeBusinessBean> scopeBusinessFilterItemBeans;
    @RequestParametersIgnore
    private int isMachineIndex;
    @RequestParametersIgnore
    private int yearEmploymentIndex;
    /**
     * These lists and the index fields carry the ignore marker, so only the string fields and
     * display reach the parameter map.
     */
    @RequestParametersIgnore
    private List<FilterItemBean> yearEmploymentFilterItemBeans;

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

    public String getScopeBusiness() {
        return scopeBusiness;
    }

    public void setScopeBusiness(String scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public List<ScopeBusinessBean> getScopeBusinessFilterItemBeans() {
        return scopeBusinessFilterItemBeans;
    }

    public void setScopeBusinessFilterItemBeans(List<ScopeBusinessBean> scopeBusinessFilterItemBeans) {
        this.scopeBusinessFilterItemBeans = scopeBusinessFilterItemBeans;
    }

    public int getIsMachineIndex() {
        return isMachineIndex;
    }

    public void setIsMachineIndex(int isMachineIndex) {
        this.isMachineIndex = isMachineIndex;
    }

    public String getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(String isMachine) {
        this.isMachine = isMachine;
    }

    public int getYearEmploymentIndex() {
        return yearEmploymentIndex;
    }

    public void setYearEmploymentIndex(int yearEmploymentIndex) {
        this.yearEmploymentIndex = yearEmploymentIndex;
    }

    public String getYearEmployment() {
        return yearEmployment;
    }

    public void setYearEmployment(String yearEmployment) {
        this.yearEmployment = yearEmployment;
    }

    public List<FilterItemBean> getYearEmploymentFilterItemBeans() {
        return yearEmploymentFilterItemBeans;
    }

    /**
     * Stores the given list reference; the bean makes no copy.
     */
    public void setYearEmploymentFilterItemBeans(List<FilterItemBean> yearEmploymentFilterItemBeans) {
        this.yearEmploymentFilterItemBeans = yearEmploymentFilterItemBeans;
    }
}
