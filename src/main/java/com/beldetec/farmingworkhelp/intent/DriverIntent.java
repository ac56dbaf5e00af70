/*
 * Passes an operator's id and review opinion between screens. Because it is Serializable, it can
 * travel as an Intent extra.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 车手id与审核意见
 */
public class DriverIntent implements Serializable {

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
