/*
 * Connects FarmerWorkEvaluateActivity's annotated fields to views in its layout and routes clicks
 * on the five star images and the submit view to its onViewClicked. The constructor looks up each
 * view under a given root, casts it to the field's type and stores it on the target, and also
 * keeps the clickable views in fields of its own. unbind reverses this once: it clears the
 * target's view fields, detaches the click listeners and drops every reference, so the binding
 * cannot be used again afterwards.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FarmerWorkEvaluateActivity target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove its listener; the first
   * five are the star images and the last is the submit view.
   */
  private View view7f080121;

  private View view7f080122;

  private View view7f080123;

  private View view7f080124;

  private View view7f080125;

  private View view7f0803a8;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public FarmerWorkEvaluateActivity_ViewBinding(FarmerWorkEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerWorkEvaluateActivity_ViewBinding(final FarmerWorkEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.imageViewDriverAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_driver_avatar, "field 'imageViewDriverAvatar'", ImageView.class);
    target.textViewDriverName = Utils.findRequiredViewAsType(source, R.id.textView_driver_name, "field 'textViewDriverName'", TextView.class);
    target.textViewDriverScore = Utils.findRequiredViewAsType(source, R.id.textView_driver_score, "field 'textViewDriverScore'", TextView.class);
    target.textViewDriverPhone = Utils.findRequiredViewAsType(source, R.id.textView_driver_phone, "field 'textViewDriverPhone'", TextView.class);
    // Star views are first looked up as plain views, so the same instance can be cast into the
    // field and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.imageView_farmer_level_1, "field 'imageViewFarmerLevel1' and method 'onViewClicked'");
    target.imageViewFarmerLevel1 = Utils.castView(view, R.id.imageView_farmer_level_1, "field 'imageViewFarmerLevel1'", ImageView.class);
    view7f080121 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in rapid succession, then
    // passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_farmer_level_2, "field 'imageViewFarmerLevel2' and method 'onViewClicked'");
    target.imageViewFarmerLevel2 = Utils.castView(view, R.id.imageView_farmer_level_2, "field 'imageViewFarmerLevel2'", ImageView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_farmer_level_3, "field 'imageViewFarmerLevel3' and method 'onViewClicked'");
    target.imageViewFarmerLevel3 = Utils.castView(view, R.id.imageView_farmer_level_3, "field 'imageViewFarmerLevel3'", ImageView.class);
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_farmer_level_4, "field 'imageViewFarmerLevel4' and method 'onViewClicked'");
    target.imageViewFarmerLevel4 = Utils.castView(view, R.id.imageView_farmer_level_4, "field 'imageViewFarmerLevel4'", ImageView.class);
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_farmer_level_5, "field 'imageViewFarmerLevel5' and method 'onViewClicked'");
    target.imageViewFarmerLevel5 = Utils.castView(view, R.id.imageView_farmer_level_5, "field 'imageViewFarmerLevel5'", ImageView.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextEvaluate = Utils.findRequiredViewAsType(source, R.id.editText_evaluate, "field 'editTextEvaluate'", EditText.class);
    // The submit view has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.textView_evaluate, "method 'onViewClicked'");
    view7f0803a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind throw instead
    // of touching views that were already cleared.
    FarmerWorkEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewDriverAvatar = null;
    target.textViewDriverName = null;
    target.textViewDriverScore = null;
    target.textViewDriverPhone = null;
    target.imageViewFarmerLevel1 = null;
    target.imageViewFarmerLevel2 = null;
    target.imageViewFarmerLevel3 = null;
    target.imageViewFarmerLevel4 = null;
    target.imageViewFarmerLevel5 = null;
    target.editTextEvaluate = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listener classes, which capture target.
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
  }
}
