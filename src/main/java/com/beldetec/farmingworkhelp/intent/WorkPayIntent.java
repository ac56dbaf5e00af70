/*
 * Passes the job id and the total price to the payment screen. The price is text, so it is shown
 * or sent exactly as given.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 农活支付, id 为农活id, price 为总价
 */
public class WorkPayIntent implements Serializable {

    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
