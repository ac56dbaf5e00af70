/*
 * Stand-in for the Android-PickerView library (not served by any registry): a date picker with
 * one number column for each field setType turns on (year 1900-2100, month, day, hours, minutes,
 * seconds). It opens on the date given to setDate (now when none is given); submit returns that
 * date with the shown fields changed to the chosen values.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Builds one NumberPicker column, not the library's wheel views, for each field switched on in
 * options.type. Each column is bounded by minOf and maxOf and opens on the stored date's value,
 * clamped to that range. Any change resets the day column's maximum to the length of the month in
 * chosen(). onSubmit hands chosen()'s Date to the listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : date;
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = null;
            if (i < options.type.length && options.type[i]) {
                NumberPicker picker = new NumberPicker(context);
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                picker.setMinValue(minOf(i));
                picker.setMaxValue(maxOf(i, date));
                picker.setValue(Math.max(minOf(i), Math.min(maxOf(i, date), valueOf(i, date))));
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        updateDayRange();
                    }
                });
                pickers[i] = picker;
                columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        return columns;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen().getTime(), clickView);
        }
    }

    /**
     * The given date with every shown field set to its column's value; the day is kept inside
     * the chosen month.
     */
    private Calendar chosen() {
        Calendar calendar = (Calendar) date.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                calendar.set(FIELDS[i], i == 1 ? pickers[i].getValue() - 1 : pickers[i].getValue());
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    private void updateDayRange() {
        if (pickers[2] != null) {
            pickers[2].setMaxValue(chosen().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private static int minOf(int i) {
        return i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
    }

    private static int maxOf(int i, Calendar calendar) {
        switch (i) {
            case 0:
                return END_YEAR;
            case 1:
                return 12;
            case 2:
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int valueOf(int i, Calendar calendar) {
        return i == 1 ? calendar.get(Calendar.MONTH) + 1 : calendar.get(FIELDS[i]);
    }
}
