/*
 * Passes the withdrawable balance. As a boxed Double it is null, not zero, until set.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 可提现余额
 */
public class TakeMoneyIntent implements Serializable {

    private Double balance;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
