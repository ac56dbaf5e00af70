/*
 * Connects WorkInfoResubmitActivity's annotated field and click method to views in its layout and
 * later releases them. The one-argument constructor looks views up from the activity window's
 * decor view, while the two-argument one assigns editTextMeasure and routes submit clicks through
 * a DebouncingOnClickListener to onViewClicked. unbind clears both and can run only once.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkInfoResubmitActivity_ViewBinding implements Unbinder {
  private WorkInfoResubmitActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131231749;

  public WorkInfoResubmitActivity_ViewBinding(WorkInfoResubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkInfoResubmitActivity_ViewBinding(final WorkInfoResubmitActivity target, View source) {
    this.target = target;

    View view;
    target.editTextMeasure = Utils.findRequiredViewAsType(source, R.id.editText_measure, "field 'editTextMeasure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkInfoResubmitActivity target = this.target;
    // Clearing target right after this check means a second unbind throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMeasure = null;

    view2131231749.setOnClickListener(null);
    view2131231749 = null;
  }
}
