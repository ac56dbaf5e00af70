/*
 * Holds one date String, which is sent as given; nothing here checks its format.
 */
package com.beldetec.farmingworkhelp.http.request_bean.money;

/**
 * 获取流水列表, time 为 yyyy-MM-dd
 */
public class GetMoneyWaterListRequestBean {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
