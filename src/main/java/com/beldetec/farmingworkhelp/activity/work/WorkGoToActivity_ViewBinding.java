/*
 * Connects WorkGoToActivity's five annotated view fields and its five clickable views to the
 * activity's layout, and releases them again. The constructor looks up each required view under
 * the given root and stores each clickable one in its own field. It gives each one a debouncing
 * listener that forwards the clicked view to onViewClicked, where the view id selects the action.
 * unbind clears the activity's view fields, removes every listener and drops the stored views.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkGoToActivity_ViewBinding implements Unbinder {
  private WorkGoToActivity target;

  /**
   * Each of these five fields holds one clickable view so unbind can later remove its listener;
   * which view each holds is set in the constructor.
   */
  private View view7f0800db;

  private View view7f0801a5;

  private View view7f0804db;

  private View view7f080520;

  private View view7f080507;

  public WorkGoToActivity_ViewBinding(WorkGoToActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkGoToActivity_ViewBinding(final WorkGoToActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayoutMap = Utils.findRequiredViewAsType(source, R.id.frameLayout_map, "field 'frameLayoutMap'", FrameLayout.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    // All five click views share one handler; passing p0 through lets onViewClicked tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.textView_navigate, "method 'onViewClicked'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_chat, "method 'onViewClicked'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_call, "method 'onViewClicked'");
    view7f080507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    view7f0804db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_arrived, "method 'onViewClicked'");
    view7f080520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkGoToActivity target = this.target;
    // Calling unbind twice fails rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutMap = null;
    target.textViewName = null;
    target.textViewDetailsAddress = null;
    target.textViewContacts = null;
    target.textViewPhone = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target after unbinding.
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f080507.setOnClickListener(null);
    view7f080507 = null;
    view7f0804db.setOnClickListener(null);
    view7f0804db = null;
    view7f080520.setOnClickListener(null);
    view7f080520 = null;
  }
}
