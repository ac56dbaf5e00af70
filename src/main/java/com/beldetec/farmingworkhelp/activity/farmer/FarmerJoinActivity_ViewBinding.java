/*
 * Binds FarmerJoinActivity's view fields to its layout and sends taps on five views to its
 * onViewClicked, using ButterKnife's helpers. The constructor looks the views up under the given
 * root, so it needs the layout already in place. unbind undoes the work and can succeed only once.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class FarmerJoinActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FarmerJoinActivity target;

  /**
   * The clicked views are kept so that unbind can remove the listeners set on them.
   */
  private View viewSex;
  private View viewCode;
  private View viewRegionCode;
  private View viewUrl;
  private View viewSubmit;

  public FarmerJoinActivity_ViewBinding(FarmerJoinActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FarmerJoinActivity_ViewBinding(final FarmerJoinActivity target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a missing view shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.textView_sex, "field 'textViewSex' and method 'onViewClicked'");
    target.textViewSex = Utils.castView(view, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    viewSex = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
    target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    viewRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editTextAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_url, "field 'imageViewUrl' and method 'onViewClicked'");
    target.imageViewUrl = Utils.castView(view, R.id.imageView_url, "field 'imageViewUrl'", RoundedImageView.class);
    viewUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Submit has no field in the activity, only this click binding.
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerJoinActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.editTextName = null;
    target.textViewSex = null;
    target.editTextPhone = null;
    target.editTextCode = null;
    target.textViewCode = null;
    target.editTextIdCard = null;
    target.textViewRegionCode = null;
    target.editTextAddress = null;
    target.imageViewUrl = null;

    // Removing the listeners drops each view's reference back to the activity.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    viewUrl.setOnClickListener(null);
    viewUrl = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
