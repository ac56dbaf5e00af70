/*
 * One record with a creation time string and a price kept as a boxed Double, which is null when
 * unset.
 */
package com.beldetec.farmingworkhelp.http.bean.money;

public class TakeMoneyRecordBean {
    private String createTime;
    private Double price;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
