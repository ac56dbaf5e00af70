/*
 * Tells the agreement screen which text to show, through a single type string.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 传给 DealActivity, type "1" 隐私政策, "2" 用户协议
 */
public class DealIntent implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
