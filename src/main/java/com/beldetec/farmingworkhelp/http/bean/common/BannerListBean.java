/*
 * Holds one banner's url string behind a plain getter and setter.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class BannerListBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
