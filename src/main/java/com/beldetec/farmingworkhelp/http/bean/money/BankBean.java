package com.beldetec.farmingworkhelp.http.bean.money;

public class BankBean {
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
