/*
 * Passes one news article id to the detail screen, which reads it back with getId.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 资讯id, 传给 NewsDetailActivity
 */
public class NewsIntent implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
