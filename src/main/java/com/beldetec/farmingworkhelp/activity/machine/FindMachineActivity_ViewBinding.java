/*
 * Butter Knife binding for the find-machine screen. The constructor assigns the banner layout and
 * two grids to the activity and wires both the search text and the more layout to the activity's
 * single onViewClicked, which tells them apart by view id. unbind nulls the three fields and
 * detaches both listeners; a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.MyGridView;

public class FindMachineActivity_ViewBinding implements Unbinder {
  private FindMachineActivity target;

  private View view7f0803f7;

  private View view7f0801a7;

  public FindMachineActivity_ViewBinding(FindMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindMachineActivity_ViewBinding(final FindMachineActivity target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBanner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_banner, "field 'relativeLayoutBanner'", RelativeLayout.class);
    target.gridViewCategory = Utils.findRequiredViewAsType(source, R.id.gridView_category, "field 'gridViewCategory'", MyGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // The same local is reused for each clickable view, and the field copies keep each one so that
    // unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    view7f0803f7 = view;
    // DebouncingOnClickListener passes a click on to doClick only when it is not debounced, so
    // rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_more, "method 'onViewClicked'");
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindMachineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind fails at the null check instead of
    // nulling twice.
    this.target = null;

    target.relativeLayoutBanner = null;
    target.gridViewCategory = null;
    target.gridView = null;

    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}
