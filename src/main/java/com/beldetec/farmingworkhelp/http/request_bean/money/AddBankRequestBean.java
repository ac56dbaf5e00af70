/*
 * Carries the details of a bank card. All five fields are Strings, so the bean can be
 * Java-serialized as it is. Only phone has a getter.
 */
package com.beldetec.farmingworkhelp.http.request_bean.money;

import java.io.Serializable;

/**
 * 添加银行卡. 在两步页面间作为 Serializable 传递
 */
public class AddBankRequestBean implements Serializable {

    private String name;
    private String idCard;
    private String card;
    private String type;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
