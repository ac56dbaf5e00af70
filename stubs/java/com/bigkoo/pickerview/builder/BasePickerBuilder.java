/*
 * Stand-in for the Android-PickerView library (not served by any registry): the settings both
 * pickers' builders share. The title and button texts, the background colour and the content
 * text size are used; colours and the sizes of title and buttons are accepted and ignored.
 * B is the builder itself, so chained calls keep its own setters in reach.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions options;

    protected BasePickerBuilder(Context context) {
        options = new PickerOptions(context);
    }

    @SuppressWarnings("unchecked")
    protected B self() {
        return (B) this;
    }

    public B setSubmitText(String textContentConfirm) {
        options.textContentConfirm = textContentConfirm;
        return self();
    }

    public B setCancelText(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return self();
    }

    public B setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return self();
    }

    public B setBgColor(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return self();
    }

    public B setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return self();
    }

    public B setSubCalSize(int textSizeSubmitCancel) {
        return self();
    }

    public B setTitleSize(int textSizeTitle) {
        return self();
    }

    public B setTitleColor(int textColorTitle) {
        return self();
    }

    public B setDividerColor(int dividerColor) {
        return self();
    }

    public B setSubmitColor(int textColorConfirm) {
        return self();
    }

    public B setCancelColor(int textColorCancel) {
        return self();
    }

    public B setTitleBgColor(int bgColorTitle) {
        return self();
    }

    /**
     * The picker is always shown as a dialog here.
     */
    public B isDialog(boolean isDialog) {
        return self();
    }
}
