/*
 * Passes a machine id together with its category and region code to another screen. The three are
 * independent strings: a sender may set only the ones it needs, and the rest stay null.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 农机id、类别与所在区划
 */
public class MachineIntent implements Serializable {

    private String id;
    private String type;
    private String regionCode;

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

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
