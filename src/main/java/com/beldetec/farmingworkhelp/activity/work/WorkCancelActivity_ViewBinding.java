/*
 * Attaches debounced click listeners to the explain, cancel and confirm views of
 * WorkCancelActivity, all calling its onViewClicked, and removes them again in unbind. No activity
 * fields are assigned, because the activity only handles clicks from these views.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkCancelActivity_ViewBinding implements Unbinder {
  private WorkCancelActivity target;

  /**
   * Each of the three view fields keeps one clicked view so unbind can detach its listener.
   */
  private View view2131231035;

  private View view2131230835;

  private View view2131230853;

  public WorkCancelActivity_ViewBinding(WorkCancelActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws with the quoted method description; views found before it keep their
   * listeners.
   */
  public WorkCancelActivity_ViewBinding(final WorkCancelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_explain, "method 'onViewClicked'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only detaches listeners, and throws if a previous unbind already ran.
   */
  @Override
  public void unbind() {
    WorkCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops its reference to the final target captured in the constructor.
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
