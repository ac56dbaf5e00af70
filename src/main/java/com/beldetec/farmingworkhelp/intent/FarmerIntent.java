/*
 * Passes a farmer application id and its review opinion to another screen. Both are strings, and
 * either may be left null.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 农户入驻申请id与审核意见
 */
public class FarmerIntent implements Serializable {

    private String id;
    private String opinion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
