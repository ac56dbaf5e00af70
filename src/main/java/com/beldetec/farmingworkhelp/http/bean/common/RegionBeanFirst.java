/*
 * Top-level region node with a code, a name and a list of RegionBeanSecond children; getRegionList
 * flattens it by one level into RegionBean items.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.ArrayList;
import java.util.List;

public class RegionBeanFirst {
    private String code;
    private String name;
    private List<RegionBeanSecond> districtCodeAllDtos;

    /**
     * Returns at least one item: with null or empty children it wraps this node itself, so a node
     * with no children gives one item with its own code and name, while three children give three
     * items built by RegionBean's child constructor.
     */
    public List<RegionBean> getRegionList() {
        List<RegionBean> regionBeans = new ArrayList<>();
        if (districtCodeAllDtos == null || districtCodeAllDtos.isEmpty()) {
            RegionBean regionBean = new RegionBean();
            regionBean.setCode(getCode());
            regionBean.setName(getName());
            regionBeans.add(regionBean);
        } else {
            for (RegionBeanSecond regionSecond : districtCodeAllDtos) {
                RegionBean regionBean = new RegionBean(regionSecond);
                regionBeans.add(regionBean);
            }
        }
        return regionBeans;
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

    public List<RegionBeanSecond> getDistrictCodeAllDtos() {
        return districtCodeAllDtos;
    }

    public void setDistrictCodeAllDtos(List<RegionBeanSecond> districtCodeAllDtos) {
        this.districtCodeAllDtos = districtCodeAllDtos;
    }
}
