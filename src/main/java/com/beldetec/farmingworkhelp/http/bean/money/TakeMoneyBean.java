/*
 * Holds a Double balance next to a RecordsBean of TakeMoneyRecordBean entries. Both are plain
 * fields set and read through accessors with no checks, so either may be null.
 */
package com.beldetec.farmingworkhelp.http.bean.money;

import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;

public class TakeMoneyBean {
    private Double balance;
    private RecordsBean<TakeMoneyRecordBean> list;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public RecordsBean<TakeMoneyRecordBean> getList() {
        return list;
    }

    public void setList(RecordsBean<TakeMoneyRecordBean> list) {
        this.list = list;
    }
}
