/*
 * Wires RepairJoinActivity's join form to its layout. The constructor looks up every required view
 * by id, stores it in the matching activity field, and gives each clickable view a debouncing
 * listener. That listener forwards the tap to target.onViewClicked with the tapped view, so the
 * handler can tell taps apart by id. Clickable views are also kept in this object's own fields so
 * unbind can reach them. unbind undoes all of this and works once; a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class RepairJoinActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the binding is already cleared, which unbind checks to
   * reject a second call.
   */
  private RepairJoinActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's fields, so unbind can still detach
   * its listener; the submit view exists only in viewSubmit.
   */
  private View viewOperationPeriod;

  private View viewTermValidity;

  private View viewRegionCode;

  private View viewPositiveUrl;

  private View viewSideUrl;

  private View viewBusinessLicenseUrl;

  private View viewSubmit;

  public RepairJoinActivity_ViewBinding(RepairJoinActivity target) {
    // Searches the activity window's decor view, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RepairJoinActivity_ViewBinding(final RepairJoinActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up as a plain View, then cast into the activity
    // field, saved for unbind and given its listener.
    View view;
    // Required lookup: if the layout lacks the id or the view has a different type, binding throws
    // with a message naming this field.
    target.editTextEnterpriseName = Utils.findRequiredViewAsType(source, R.id.editText_enterpriseName, "field 'editTextEnterpriseName'", EditText.class);
    target.editTextCreditCode = Utils.findRequiredViewAsType(source, R.id.editText_creditCode, "field 'editTextCreditCode'", EditText.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
    target.editTextNatureBusiness = Utils.findRequiredViewAsType(source, R.id.editText_natureBusiness, "field 'editTextNatureBusiness'", EditText.class);
    target.editTextContacts = Utils.findRequiredViewAsType(source, R.id.editText_contacts, "field 'editTextContacts'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_operationPeriod, "field 'textViewOperationPeriod' and method 'onViewClicked'");
    target.textViewOperationPeriod = Utils.castView(view, R.id.textView_operationPeriod, "field 'textViewOperationPeriod'", TextView.class);
    viewOperationPeriod = view;
    // The debouncing listener suppresses rapid repeat taps; every clickable view on this form
    // calls the same onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; it gets no click listener and no saved view.
    target.linearLayoutTermValidity = Utils.findRequiredViewAsType(source, R.id.linearLayout_termValidity, "field 'linearLayoutTermValidity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_termValidity, "field 'textViewTermValidity' and method 'onViewClicked'");
    target.textViewTermValidity = Utils.castView(view, R.id.textView_termValidity, "field 'textViewTermValidity'", TextView.class);
    viewTermValidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
    target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    viewRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextDetailedAddress = Utils.findRequiredViewAsType(source, R.id.editText_detailedAddress, "field 'editTextDetailedAddress'", EditText.class);
    // The three image views are cast to RoundedImageView, so the layout must declare that type for
    // these ids or binding fails.
    view = Utils.findRequiredView(source, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl' and method 'onViewClicked'");
    target.imageViewPositiveUrl = Utils.castView(view, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl'", RoundedImageView.class);
    viewPositiveUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_sideUrl, "field 'imageViewSideUrl' and method 'onViewClicked'");
    target.imageViewSideUrl = Utils.castView(view, R.id.imageView_sideUrl, "field 'imageViewSideUrl'", RoundedImageView.class);
    viewSideUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_businessLicenseUrl, "field 'imageViewBusinessLicenseUrl' and method 'onViewClicked'");
    target.imageViewBusinessLicenseUrl = Utils.castView(view, R.id.imageView_businessLicenseUrl, "field 'imageViewBusinessLicenseUrl'", RoundedImageView.class);
    viewBusinessLicenseUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextIntroduce = Utils.findRequiredViewAsType(source, R.id.editText_introduce, "field 'editTextIntroduce'", EditText.class);
    // Submit gets a listener but no activity field, so the activity reaches it only through the
    // click callback.
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairJoinActivity target = this.target;
    // Guards against a second unbind: the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity stops holding on to this layout's views.
    target.editTextEnterpriseName = null;
    target.editTextCreditCode = null;
    target.editTextName = null;
    target.editTextIdCard = null;
    target.editTextNatureBusiness = null;
    target.editTextContacts = null;
    target.editTextPhone = null;
    target.textViewOperationPeriod = null;
    target.linearLayoutTermValidity = null;
    target.textViewTermValidity = null;
    target.textViewRegionCode = null;
    target.editTextDetailedAddress = null;
    target.imageViewPositiveUrl = null;
    target.imageViewSideUrl = null;
    target.imageViewBusinessLicenseUrl = null;
    target.editTextIntroduce = null;

    // Each listener captures target, so removing it stops taps reaching the activity and drops the
    // view's reference to it; the saved view is then released too.
    viewOperationPeriod.setOnClickListener(null);
    viewOperationPeriod = null;
    viewTermValidity.setOnClickListener(null);
    viewTermValidity = null;
    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    viewPositiveUrl.setOnClickListener(null);
    viewPositiveUrl = null;
    viewSideUrl.setOnClickListener(null);
    viewSideUrl = null;
    viewBusinessLicenseUrl.setOnClickListener(null);
    viewBusinessLicenseUrl = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
