/*
 * A Serializable filter option made of three plain strings: title, value and text.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
    private String title;
    /**
     * value and text do not appear in toString, so two items with the same title look identical on
     * a wheel.
     */
    private String value;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    // The picker wheels show this text.
    @Override
    public String toString() {
        return title;
    }
}
