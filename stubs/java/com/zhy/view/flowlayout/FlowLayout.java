/*
 * Stand-in for the hongyang FlowLayout library (not served by any registry): a wrapping row
 * layout, here the served org.apmem.tools.layouts.FlowLayout.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
