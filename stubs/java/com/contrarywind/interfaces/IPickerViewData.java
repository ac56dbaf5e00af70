/*
 * Stand-in for the Android-PickerView library (not served by any registry): an option item that
 * gives its own label; items that do not implement it are shown by toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
