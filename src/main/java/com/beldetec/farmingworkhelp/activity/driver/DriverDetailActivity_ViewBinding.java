/*
 * Connects DriverDetailActivity's @BindView fields and its @OnClick handler to the views of a
 * layout, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. The two-argument constructor looks up each id, stores the view in the matching
 * activity field, and wires the chat, call and take views to onViewClicked through debouncing
 * listeners. Those three views are kept in fields so unbind can detach their listeners.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class DriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private DriverDetailActivity target;

  /**
   * view1bff, view1c01 and view1fef hold the chat, call and take views respectively, so their
   * click listeners can be removed in unbind.
   */
  private View view1bff;

  private View view1c01;

  private View view1fef;

  public DriverDetailActivity_ViewBinding(DriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverDetailActivity_ViewBinding(final DriverDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.imageViewHeadUrl = Utils.findRequiredViewAsType(source, R.id.imageView_headUrl, "field 'imageViewHeadUrl'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewSex = Utils.findRequiredViewAsType(source, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewScore = Utils.findRequiredViewAsType(source, R.id.textView_score, "field 'textViewScore'", TextView.class);
    target.linearLayoutLevel = Utils.findRequiredViewAsType(source, R.id.linearLayout_level, "field 'linearLayoutLevel'", LinearLayout.class);
    target.imageViewLevel1 = Utils.findRequiredViewAsType(source, R.id.imageView_level_1, "field 'imageViewLevel1'", ImageView.class);
    target.imageViewLevel2 = Utils.findRequiredViewAsType(source, R.id.imageView_level_2, "field 'imageViewLevel2'", ImageView.class);
    target.imageViewLevel3 = Utils.findRequiredViewAsType(source, R.id.imageView_level_3, "field 'imageViewLevel3'", ImageView.class);
    target.imageViewLevel4 = Utils.findRequiredViewAsType(source, R.id.imageView_level_4, "field 'imageViewLevel4'", ImageView.class);
    target.imageViewLevel5 = Utils.findRequiredViewAsType(source, R.id.imageView_level_5, "field 'imageViewLevel5'", ImageView.class);
    target.textViewScopeBusiness = Utils.findRequiredViewAsType(source, R.id.textView_scopeBusiness, "field 'textViewScopeBusiness'", TextView.class);
    target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    target.textViewYearEmployment = Utils.findRequiredViewAsType(source, R.id.textView_yearEmployment, "field 'textViewYearEmployment'", TextView.class);
    target.textViewCooperative = Utils.findRequiredViewAsType(source, R.id.textView_cooperative, "field 'textViewCooperative'", TextView.class);
    target.textViewIsMachine = Utils.findRequiredViewAsType(source, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
    target.textViewCumulative = Utils.findRequiredViewAsType(source, R.id.textView_cumulative, "field 'textViewCumulative'", TextView.class);
    target.textViewBusiness = Utils.findRequiredViewAsType(source, R.id.textView_business, "field 'textViewBusiness'", TextView.class);
    // The same local view variable is reused for each clickable view, so each one is copied into
    // its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.textView_chat, "method 'onViewClicked'");
    view1bff = view;
    // DebouncingOnClickListener ignores further clicks until the current click's main-thread post
    // has run, which guards against double taps. doClick forwards the clicked view so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_call, "method 'onViewClicked'");
    view1c01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_take, "method 'onViewClicked'");
    view1fef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target before releasing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the views are
    // no longer reachable through the activity.
    target.imageViewHeadUrl = null;
    target.textViewName = null;
    target.textViewSex = null;
    target.textViewPhone = null;
    target.textViewScore = null;
    target.linearLayoutLevel = null;
    target.imageViewLevel1 = null;
    target.imageViewLevel2 = null;
    target.imageViewLevel3 = null;
    target.imageViewLevel4 = null;
    target.imageViewLevel5 = null;
    target.textViewScopeBusiness = null;
    target.textViewRegionCode = null;
    target.textViewYearEmployment = null;
    target.textViewCooperative = null;
    target.textViewIsMachine = null;
    target.textViewCumulative = null;
    target.textViewBusiness = null;

    // Listeners are removed before the fields are nulled, because these fields are the only
    // handles left to those views.
    view1bff.setOnClickListener(null);
    view1bff = null;
    view1c01.setOnClickListener(null);
    view1c01 = null;
    view1fef.setOnClickListener(null);
    view1fef = null;
  }
}
