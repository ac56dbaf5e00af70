/*
 * Binds WorkInfoSubmitActivity's three view fields and its submit click handler to the layout, and
 * releases them in unbind. The one-argument constructor searches from the activity window's decor
 * view. The two-argument one fills editTextMeasure, flowLayoutImage and editTextDetailed, each
 * looked up as required with the expected type, then routes debounced submit clicks to
 * onViewClicked.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class WorkInfoSubmitActivity_ViewBinding implements Unbinder {
  private WorkInfoSubmitActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131231749;

  public WorkInfoSubmitActivity_ViewBinding(WorkInfoSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkInfoSubmitActivity_ViewBinding(final WorkInfoSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.editTextMeasure = Utils.findRequiredViewAsType(source, R.id.editText_measure, "field 'editTextMeasure'", EditText.class);
    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
    target.editTextDetailed = Utils.findRequiredViewAsType(source, R.id.editText_detailed, "field 'editTextDetailed'", EditText.class);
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
    WorkInfoSubmitActivity target = this.target;
    // Clearing target first makes a second unbind throw; the fields are then nulled so the
    // activity no longer holds its views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMeasure = null;
    target.flowLayoutImage = null;
    target.editTextDetailed = null;

    view2131231749.setOnClickListener(null);
    view2131231749 = null;
  }
}
