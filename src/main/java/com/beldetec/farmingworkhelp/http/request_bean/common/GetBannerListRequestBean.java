package com.beldetec.farmingworkhelp.http.request_bean.common;

/**
 * 获取banner列表, type 为位置(1 首页, 2 农机, 5 资讯)
 */
public class GetBannerListRequestBean {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
