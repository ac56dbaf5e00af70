/*
 * Stand-in for the Android-PickerView library (not served by any registry): receives the chosen
 * date and the view given to show.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
