/*
 * One money-flow entry with three amounts and a creation time string.
 */
package com.beldetec.farmingworkhelp.http.bean.money;

public class MoneyWaterBean {
    /**
     * The three amounts are separate boxed Doubles and no total is kept here. A caller that sums
     * them must handle null: with laborCost 100.0 and reward null, unboxing reward throws.
     */
    private Double laborCost;
    private Double reward;
    private Double other;
    private String createTime;

    public Double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(Double laborCost) {
        this.laborCost = laborCost;
    }

    public Double getReward() {
        return reward;
    }

    public void setReward(Double reward) {
        this.reward = reward;
    }

    public Double getOther() {
        return other;
    }

    public void setOther(Double other) {
        this.other = other;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
