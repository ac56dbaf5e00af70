/*
 * Stand-in for the hongyang FlowLayout library (not served by any registry): shows a TagAdapter's
 * views in a FlowLayout. Tapping a tag toggles its selection; with the layout attribute max_select="1" a tap
 * moves the single selection to that tag. Selected tag views get setSelected(true), and the listener gets a
 * copy of the selected positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds one tag view per adapter item and marks the selected ones with setSelected. It refreshes
 * them whenever the adapter's selection changes.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private int maxSelect = -1;
    private final TagAdapter.OnDataChangedListener onDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            refreshSelection();
        }
    };

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                maxSelect = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        adapter.setOnDataChangedListener(onDataChangedListener);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(createTagView(adapter, i));
        }
        refreshSelection();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<Integer>() : new HashSet<>(adapter.getSelected());
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(adapter.getSelected().contains(i));
        }
    }

    private <T> View createTagView(TagAdapter<T> adapter, final int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<Integer> selected = TagFlowLayout.this.adapter.getSelected();
                if (!selected.remove(position)) {
                    // Only max_select 1 caps the selection here, and any other value leaves it
                    // unlimited. The library instead ignores further taps once its limit is
                    // reached.
                    if (maxSelect == 1) {
                        selected.clear();
                    }
                    selected.add(position);
                }
                refreshSelection();
                if (onSelectListener != null) {
                    onSelectListener.onSelected(new HashSet<>(selected));
                }
            }
        });
        return view;
    }
}
