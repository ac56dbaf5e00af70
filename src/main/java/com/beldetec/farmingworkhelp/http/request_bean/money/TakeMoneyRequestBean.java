/*
 * Carries the bank id and the amount as Strings, so the caller decides how the amount is
 * formatted.
 */
package com.beldetec.farmingworkhelp.http.request_bean.money;

/**
 * 提现, bank 为银行卡id
 */
public class TakeMoneyRequestBean {

    private String bank;
    private String price;

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
