/*
 * Connects WorkEvaluateActivity's annotated fields and its submit click to the views of its
 * layout, and detaches them later. The constructor looks up each required view under the given
 * root and assigns it to the activity. It routes clicks on the evaluate button to onViewClicked
 * through a debouncing listener, and unbind clears those references and the listener.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WorkEvaluateActivity_ViewBinding implements Unbinder {
  private WorkEvaluateActivity target;

  /**
   * Held only so unbind can remove the evaluate button's listener.
   */
  private View view7f0800bb;

  public WorkEvaluateActivity_ViewBinding(WorkEvaluateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkEvaluateActivity_ViewBinding(final WorkEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", TagFlowLayout.class);
    target.editTextEvaluatePeasant = Utils.findRequiredViewAsType(source, R.id.editText_evaluatePeasant, "field 'editTextEvaluatePeasant'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_evaluate, "method 'onViewClicked'");
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkEvaluateActivity target = this.target;
    // A second unbind call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewContacts = null;
    target.textViewPhone = null;
    target.flowLayoutTag = null;
    target.editTextEvaluatePeasant = null;

    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
  }
}
