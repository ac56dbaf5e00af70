/*
 * Wires the form views of UsedPublishFirstActivity into the activity's fields by id and routes
 * taps on the region, type, year and next views to the activity's onViewClicked. The one-argument
 * constructor binds against the window's decor view, so the layout must already be set. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind also nulls the
 * activity's fields and the target, and a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import org.apmem.tools.layouts.FlowLayout;

/**
 * Written by hand in the form ButterKnife generates (no annotation processor runs): binds the
 * annotated fields and sends the clicks of the annotated ids to onViewClicked.
 */
public class UsedPublishFirstActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private UsedPublishFirstActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View textViewRegionCodeView;

  private View textViewTypeView;

  private View textViewYearView;

  private View textViewNextView;

  public UsedPublishFirstActivity_ViewBinding(UsedPublishFirstActivity target) {
    // The decor view contains the whole window, so every id below must be present in the content
    // layout set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UsedPublishFirstActivity_ViewBinding(final UsedPublishFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.editTextContacts = Utils.findRequiredViewAsType(source, R.id.editText_contacts, "field 'editTextContacts'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextDetailedAddress = Utils.findRequiredViewAsType(source, R.id.editText_detailedAddress, "field 'editTextDetailedAddress'", EditText.class);
    // Views that are both a field and a click target are looked up once and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
    target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    textViewRegionCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_type, "field 'textViewType' and method 'onViewClicked'");
    target.textViewType = Utils.castView(view, R.id.textView_type, "field 'textViewType'", TextView.class);
    textViewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.editTextModel = Utils.findRequiredViewAsType(source, R.id.editText_model, "field 'editTextModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_year, "field 'textViewYear' and method 'onViewClicked'");
    target.textViewYear = Utils.castView(view, R.id.textView_year, "field 'textViewYear'", TextView.class);
    textViewYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextWorkTime = Utils.findRequiredViewAsType(source, R.id.editText_workTime, "field 'editTextWorkTime'", EditText.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editText_price, "field 'editTextPrice'", EditText.class);
    target.editTextOldPrice = Utils.findRequiredViewAsType(source, R.id.editText_oldPrice, "field 'editTextOldPrice'", EditText.class);
    target.editTextDetails = Utils.findRequiredViewAsType(source, R.id.editText_details, "field 'editTextDetails'", EditText.class);
    target.flowLayoutDetailsUrl = Utils.findRequiredViewAsType(source, R.id.flowLayout_detailsUrl, "field 'flowLayoutDetailsUrl'", FlowLayout.class);
    // The next button has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.textView_next, "method 'onViewClicked'");
    textViewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedPublishFirstActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.editTextContacts = null;
    target.editTextPhone = null;
    target.editTextDetailedAddress = null;
    target.textViewRegionCode = null;
    target.textViewType = null;
    target.editTextName = null;
    target.editTextModel = null;
    target.textViewYear = null;
    target.editTextWorkTime = null;
    target.editTextPrice = null;
    target.editTextOldPrice = null;
    target.editTextDetails = null;
    target.flowLayoutDetailsUrl = null;

    // Removing the listeners drops the views' references to the target held through their click
    // handlers.
    textViewRegionCodeView.setOnClickListener(null);
    textViewRegionCodeView = null;
    textViewTypeView.setOnClickListener(null);
    textViewTypeView = null;
    textViewYearView.setOnClickListener(null);
    textViewYearView = null;
    textViewNextView.setOnClickListener(null);
    textViewNextView = null;
  }
}
