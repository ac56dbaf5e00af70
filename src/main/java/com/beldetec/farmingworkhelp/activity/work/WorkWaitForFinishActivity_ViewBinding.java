/*
 * Connects WorkWaitForFinishActivity to its layout. The constructor looks up eight views by id and
 * assigns them to the activity's fields, then attaches click listeners to the chat, call and
 * submit views, all of which forward to onViewClicked. It keeps the activity and the three
 * clickable views so that unbind can clear the fields and detach the listeners, and unbind may run
 * only once.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkWaitForFinishActivity_ViewBinding implements Unbinder {
  private WorkWaitForFinishActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f080116;

  private View view7f080111;

  private View view7f080405;

  public WorkWaitForFinishActivity_ViewBinding(WorkWaitForFinishActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkWaitForFinishActivity_ViewBinding(final WorkWaitForFinishActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must contain all eight fields and the three clickable views.
    target.frameLayoutMap = Utils.findRequiredViewAsType(source, R.id.frameLayout_map, "field 'frameLayoutMap'", FrameLayout.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_chat, "method 'onViewClicked'");
    view7f080116 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not open the submit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_call, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorkWaitForFinishActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutMap = null;
    target.textViewContacts = null;
    target.textViewPhone = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewVarieties = null;
    target.textViewMeasure = null;
    target.textViewPrice = null;

    // The listeners are removed so that the views no longer reach the activity after unbinding.
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
