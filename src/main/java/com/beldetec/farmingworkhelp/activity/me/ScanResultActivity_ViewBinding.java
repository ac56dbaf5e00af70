/*
 * Connects ScanResultActivity to its layout. Ten fields, from the status text to the button row,
 * are looked up by id. The cancel and check buttons both send clicks to onViewClicked, which tells
 * them apart by view id. unbind nulls every field and detaches both listeners, so the layout no
 * longer holds the activity.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  private View textViewCancelView;
  private View textViewCheckView;

  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the error
    // message names the field.
    target.textViewShelfStatus = Utils.findRequiredViewAsType(source, R.id.textView_shelfStatus, "field 'textViewShelfStatus'", TextView.class);
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.textView_code, "field 'textViewCode'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'textViewMoney'", TextView.class);
    target.textViewModel = Utils.findRequiredViewAsType(source, R.id.textView_model, "field 'textViewModel'", TextView.class);
    target.textViewStartTime = Utils.findRequiredViewAsType(source, R.id.textView_startTime, "field 'textViewStartTime'", TextView.class);
    target.textViewEndTime = Utils.findRequiredViewAsType(source, R.id.textView_endTime, "field 'textViewEndTime'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.linearLayoutButtons = Utils.findRequiredViewAsType(source, R.id.linearLayout_buttons, "field 'linearLayoutButtons'", LinearLayout.class);
    View view;
    // Stored in a field so unbind can detach the listener; the same local view variable is then
    // reused for the second button.
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    textViewCancelView = view;
    // Debouncing ignores a click that arrives too soon after another one, such as the second tap
    // of a fast double tap on check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_check, "method 'onViewClicked'");
    textViewCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // A second unbind throws rather than clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewShelfStatus = null;
    target.textViewCode = null;
    target.textViewName = null;
    target.textViewPrice = null;
    target.textViewMoney = null;
    target.textViewModel = null;
    target.textViewStartTime = null;
    target.textViewEndTime = null;
    target.textViewNumber = null;
    target.linearLayoutButtons = null;

    // Detaching the listeners drops the last references from these views to the activity.
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    textViewCheckView.setOnClickListener(null);
    textViewCheckView = null;
  }
}
