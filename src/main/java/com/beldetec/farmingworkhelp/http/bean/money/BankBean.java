package com.beldetec.farmingworkhelp.http.bean.money;

import java.io.Serializable;

/**
 * A bank card; Serializable because the card list hands it to the card screen.
 */
public class BankBean implements Serializable {
    private String id;
    private String card;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
