/*
 * Holds one past search term as name, with a plain getter and setter.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class SearchHistoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
