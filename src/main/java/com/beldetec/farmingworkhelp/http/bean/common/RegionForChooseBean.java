/*
 * Holds the two city lists of the chooser answer. Both lists use the nested CityBean type, which
 * carries a code, a name and a first letter.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.List;

/**
 * The city chooser's answer: all cities (sorted by first letter) and the hot cities.
 */
public class RegionForChooseBean {
    /**
     * Either list stays null if it is never set, so callers must check before iterating.
     */
    private List<CityBean> citys;
    private List<CityBean> hotCitys;

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }

    public List<CityBean> getHotCitys() {
        return hotCitys;
    }

    public void setHotCitys(List<CityBean> hotCitys) {
        this.hotCitys = hotCitys;
    }

    /**
     * Static nested, so it can be created without an outer RegionForChooseBean instance.
     */
    public static class CityBean {
        private String code;
        private String name;
        // "A" to "Z", or "#"
        private String firstLetter;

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

        /**
         * Returned as stored; nothing here checks that it is a letter or "#".
         */
        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
