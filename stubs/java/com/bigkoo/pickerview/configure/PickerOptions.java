/*
 * Stand-in for the Android-PickerView library (not served by any registry): the settings a
 * builder hands to the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public int option1;
    public int option2;
    public int option3;
    /** Year, month, day, hours, minutes, seconds: which columns the date picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    public Integer bgColorWheel;
    public int textSizeContent = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
