/*
 * Second-level region node whose getRegionList flattens its RegionBeanThird children into
 * RegionBean items, the same way RegionBeanFirst does one level up.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.ArrayList;
import java.util.List;

public class RegionBeanSecond {
    private String code;
    private String name;
    private List<RegionBeanThird> districtCodeDtos;

    /**
     * A null and an empty child list are treated alike: both yield a single item copying this
     * node's code and name; otherwise the result has exactly one item per child, in list order, so
     * two children give two items.
     */
    public List<RegionBean> getRegionList() {
        List<RegionBean> regionBeans = new ArrayList<>();
        if (districtCodeDtos == null || districtCodeDtos.isEmpty()) {
            RegionBean regionBean = new RegionBean();
            regionBean.setCode(getCode());
            regionBean.setName(getName());
            regionBeans.add(regionBean);
        } else {
            for (RegionBeanThird regionThird : districtCodeDtos) {
                RegionBean regionBean = new RegionBean(regionThird);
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

    public List<RegionBeanThird> getDistrictCodeDtos() {
        return districtCodeDtos;
    }

    public void setDistrictCodeDtos(List<RegionBeanThird> districtCodeDtos) {
        this.districtCodeDtos = districtCodeDtos;
    }
}
