/*
 * Wraps the single text field content behind a plain getter and setter.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class DealBean {
    // HTML text
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
