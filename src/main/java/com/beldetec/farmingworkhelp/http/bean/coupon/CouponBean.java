/*
 * Plain holder for a coupon's name, two amounts, model, validity times and number.
 */
package com.beldetec.farmingworkhelp.http.bean.coupon;

public class CouponBean {
    private String name;
    /**
     * price and money are boxed Doubles and are null when unset, so unboxing them for arithmetic
     * then throws a NullPointerException.
     */
    private Double price;
    private Double money;
    private String model;
    /**
     * startTime and endTime are kept as unparsed strings, so comparing them needs parsing first.
     */
    private String startTime;
    private String endTime;
    /**
     * number is a String, so leading zeros or letters are kept.
     */
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
