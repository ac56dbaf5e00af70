/*
 * Serializable, so an address can travel in a Bundle or Intent extra. selected starts false on
 * each new instance.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.io.Serializable;

/**
 * One delivery address choice; selected is kept by the app only.
 */
public class AddressBean implements Serializable {
    private String detailAddress;
    private boolean selected;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
