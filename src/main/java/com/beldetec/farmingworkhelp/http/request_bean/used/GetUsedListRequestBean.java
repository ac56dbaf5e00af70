/*
 * Holds a paged query for used machines, adding five String filters to the paging it inherits. For
 * brand, price and year it also keeps the option list and the selected index on the same object.
 * Those fields are marked @RequestParametersIgnore, so the chosen state stays local. The String
 * filters must be set separately, because nothing here derives them from an index.
 */
package com.beldetec.farmingworkhelp.http.request_bean.used;

import com.beldetec.farmingworkhelp.annotation.RequestParametersIgnore;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.request_bean.BasePagingRequestBean;

import java.util.List;

/**
 * 获取二手农机列表. 筛选列表和下标只留在本地, 不随请求发送
 */
public class GetUsedListRequestBean extends BasePagingRequestBean {

    private String type;
    private String name;
    private String brand;
    private String price;
    /**
     * year is sent as a String, exactly as the caller sets it.
     */
    private String year;
    /**
     * int defaults to 0, so until a choice is made the first option of each list counts as
     * selected.
     */
    @RequestParametersIgnore
    private int brandIndex;
    /**
     * Each list and its index are not kept in step. Replace the list and reset the index together,
     * and keep the index below the list's size.
     */
    @RequestParametersIgnore
    private List<FilterItemBean> brandFilterItemBeans;
    @RequestParametersIgnore
    private int priceIndex;
    @RequestParametersIgnore
    private List<FilterItemBean> princeFilterItemBeans;
    @RequestParametersIgnore
    private int yearIndex;
    @RequestParametersIgnore
    private List<FilterItemBean> yearFilterItemBeans;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getBrandIndex() {
        return brandIndex;
    }

    public void setBrandIndex(int brandIndex) {
        this.brandIndex = brandIndex;
    }

    public List<FilterItemBean> getBrandFilterItemBeans() {
        return brandFilterItemBeans;
    }

    public void setBrandFilterItemBeans(List<FilterItemBean> brandFilterItemBeans) {
        this.brandFilterItemBeans = brandFilterItemBeans;
    }

    public int getPriceIndex() {
        return priceIndex;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public List<FilterItemBean> getPrinceFilterItemBeans() {
        return princeFilterItemBeans;
    }

    public void setPrinceFilterItemBeans(List<FilterItemBean> princeFilterItemBeans) {
        this.princeFilterItemBeans = princeFilterItemBeans;
    }

    public int getYearIndex() {
        return yearIndex;
    }

    public void setYearIndex(int yearIndex) {
        this.yearIndex = yearIndex;
    }

    public List<FilterItemBean> getYearFilterItemBeans() {
        return yearFilterItemBeans;
    }

    public void setYearFilterItemBeans(List<FilterItemBean> yearFilterItemBeans) {
        this.yearFilterItemBeans = yearFilterItemBeans;
    }
}
