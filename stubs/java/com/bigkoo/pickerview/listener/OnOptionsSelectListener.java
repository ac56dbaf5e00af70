/*
 * Stand-in for the Android-PickerView library (not served by any registry): receives the chosen
 * index of each level (0 for levels the picker does not have) and the view given to show.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
