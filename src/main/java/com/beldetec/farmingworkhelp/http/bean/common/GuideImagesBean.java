/*
 * Carries one int drawable resource id through a plain getter and setter.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

public class GuideImagesBean {

    private int drawableId;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
