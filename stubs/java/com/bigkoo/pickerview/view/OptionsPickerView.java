/*
 * Stand-in for the Android-PickerView library (not served by any registry): one to three linked
 * columns of options, each a list. Tapping an option selects it and shows its children in the
 * next column (starting at their first one); submit returns the selected index of every column.
 * An option's text is getPickerViewText() when it is an IPickerViewData, else toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one to three option columns as scrolling ListViews in an AlertDialog, not the library's
 * wheel views. setPicker stores the lists, and the number of non-null lists sets the column count.
 * createContent starts from the builder's selected indices. Each tap resets later columns to 0,
 * and refreshColumns then reloads every column. onSubmit reports all three indices.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];
    private final List<ColumnAdapter> adapters = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected View createContent(Context context) {
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
        adapters.clear();
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int level = 0; level < levels; level++) {
            final int column = level;
            final ListView listView = new ListView(context);
            ColumnAdapter adapter = new ColumnAdapter(listView);
            adapters.add(adapter);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[column] = position;
                    for (int next = column + 1; next < selected.length; next++) {
                        selected[next] = 0;
                    }
                    refreshColumns();
                }
            });
            columns.addView(listView, new LinearLayout.LayoutParams(0, dp(context, 220), 1));
        }
        refreshColumns();
        return columns;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    /**
     * Gives each column the children of the option selected in the column before it, keeping
     * every selection inside its list.
     */
    private void refreshColumns() {
        List<?> items = options1Items;
        for (int column = 0; column < adapters.size(); column++) {
            if (column == 1) {
                items = child(options2Items, selected[0]);
            } else if (column == 2) {
                items = child(child(options3Items, selected[0]), selected[1]);
            }
            if (items == null) {
                items = Collections.emptyList();
            }
            if (selected[column] >= items.size() || selected[column] < 0) {
                selected[column] = 0;
            }
            adapters.get(column).setItems(items, selected[column]);
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private class ColumnAdapter extends BaseAdapter {
        private final ListView listView;
        private List<?> items = Collections.emptyList();
        private int selectedPosition;

        ColumnAdapter(ListView listView) {
            this.listView = listView;
        }

        void setItems(List<?> items, int selectedPosition) {
            boolean changed = this.items != items;
            this.items = items;
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            if (changed) {
                listView.setSelection(selectedPosition);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = dp(parent.getContext(), 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
            Object item = items.get(position);
            textView.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            boolean isSelected = position == selectedPosition;
            textView.setTextColor(isSelected ? Color.BLACK : Color.GRAY);
            textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            textView.setBackgroundColor(isSelected ? Color.argb(0x20, 0, 0, 0) : Color.TRANSPARENT);
            return textView;
        }
    }
}
