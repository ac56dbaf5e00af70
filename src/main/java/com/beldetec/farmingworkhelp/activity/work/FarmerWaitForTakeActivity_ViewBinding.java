/*
 * Connects FarmerWaitForTakeActivity to its layout. The constructor looks up six required views
 * and stores them in the activity's fields. It then attaches debounced click listeners to the edit
 * and cancel views, and both forward to onViewClicked, which tells them apart by id. Those two
 * click views are kept in fields so unbind can detach their listeners, and unbind clears
 * everything it set and can run only once.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWaitForTakeActivity_ViewBinding implements Unbinder {
  private FarmerWaitForTakeActivity target;

  private View view2131231651;

  private View view2131231607;

  public FarmerWaitForTakeActivity_ViewBinding(FarmerWaitForTakeActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerWaitForTakeActivity_ViewBinding(final FarmerWaitForTakeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.imageViewRadar = Utils.findRequiredViewAsType(source, R.id.imageView_radar, "field 'imageViewRadar'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewMeasure = Utils.findRequiredViewAsType(source, R.id.textView_measure, "field 'textViewMeasure'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_edit, "method 'onViewClicked'");
    view2131231651 = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap does not open two dialogs or two
    // editor screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerWaitForTakeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewRadar = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewMeasure = null;
    target.textViewVarieties = null;
    target.textViewTime = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
  }
}
