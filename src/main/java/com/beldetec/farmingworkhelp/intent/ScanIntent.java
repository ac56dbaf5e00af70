/*
 * Carries the scanned text to the result screen as one string that this class does not parse.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

/**
 * 扫码结果, 传给 ScanResultActivity
 */
public class ScanIntent implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
