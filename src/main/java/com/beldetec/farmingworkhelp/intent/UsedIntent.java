/*
 * Passes a used machine's id and category to another screen. Either string stays null if the
 * sender does not set it.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 二手农机id与类别
 */
public class UsedIntent implements Serializable {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
