/*
 * Connects DriverJoinActivity's view fields to the views in its layout and sends clicks on nine of
 * those views to the activity's single onViewClicked handler, which has to tell them apart by view
 * id. The constructor looks up each required view by id, casts it to the field's type and stores
 * it on the target, and keeps each clickable view in a private field. unbind reverses this by
 * clearing the target's fields and detaching every listener. It can run only once per binding
 * because it nulls target first.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class DriverJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private DriverJoinActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners. The deal row, deal text
   * and submit views have no matching field on the activity, so these are the only references to
   * them.
   */
  private View sexClickView;
  private View positiveUrlClickView;
  private View sideUrlClickView;
  private View regionCodeClickView;
  private View scopeBusinessClickView;
  private View isMachineClickView;
  private View dealLayoutClickView;
  private View dealTextClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public DriverJoinActivity_ViewBinding(DriverJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverJoinActivity_ViewBinding(final DriverJoinActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is found as a plain View first so the same
    // instance can receive both the cast field and the click listener.
    View view;
    // A required lookup throws if the id is absent from source, and its message includes the
    // quoted description. A layout missing any of these ids therefore fails at bind time, not on
    // first use.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_sex, "field 'textViewSex' and method 'onViewClicked'");
    target.textViewSex = Utils.castView(view, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    sexClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice. Each listener passes the clicked view on, and the handler
    // chooses its action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl' and method 'onViewClicked'");
    target.imageViewPositiveUrl = Utils.castView(view, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl'", ImageView.class);
    positiveUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_sideUrl, "field 'imageViewSideUrl' and method 'onViewClicked'");
    target.imageViewSideUrl = Utils.castView(view, R.id.imageView_sideUrl, "field 'imageViewSideUrl'", ImageView.class);
    sideUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextCooperative = Utils.findRequiredViewAsType(source, R.id.editText_cooperative, "field 'editTextCooperative'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
    target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    regionCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_scopeBusiness, "field 'textViewScopeBusiness' and method 'onViewClicked'");
    target.textViewScopeBusiness = Utils.castView(view, R.id.textView_scopeBusiness, "field 'textViewScopeBusiness'", TextView.class);
    scopeBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextYearEmployment = Utils.findRequiredViewAsType(source, R.id.editText_yearEmployment, "field 'editTextYearEmployment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_isMachine, "field 'textViewIsMachine' and method 'onViewClicked'");
    target.textViewIsMachine = Utils.castView(view, R.id.textView_isMachine, "field 'textViewIsMachine'", TextView.class);
    isMachineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two flow layouts are bound as fields only and get no click listener.
    target.flowLayoutWorkUrl = Utils.findRequiredViewAsType(source, R.id.flowLayout_workUrl, "field 'flowLayoutWorkUrl'", FlowLayout.class);
    target.flowLayoutMachineUrl = Utils.findRequiredViewAsType(source, R.id.flowLayout_machineUrl, "field 'flowLayoutMachineUrl'", FlowLayout.class);
    target.editTextBusiness = Utils.findRequiredViewAsType(source, R.id.editText_business, "field 'editTextBusiness'", EditText.class);
    target.checkBoxDeal = Utils.findRequiredViewAsType(source, R.id.checkBox_deal, "field 'checkBoxDeal'", CheckBox.class);
    // The deal row and the deal text are looked up only for clicks and are never stored on the
    // activity. Both reach the same handler, so onViewClicked must treat their two ids as it sees
    // fit.
    view = Utils.findRequiredView(source, R.id.linearLayout_deal, "method 'onViewClicked'");
    dealLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    dealTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pressing submit reaches onViewClicked with the textView_submit id. There is no activity
    // field for this view.
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing means a repeated unbind
    // hits the null check and throws IllegalStateException.
    DriverJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that touches
    // them after unbind throws NullPointerException.
    target.editTextName = null;
    target.textViewSex = null;
    target.editTextPhone = null;
    target.editTextIdCard = null;
    target.imageViewPositiveUrl = null;
    target.imageViewSideUrl = null;
    target.editTextCooperative = null;
    target.textViewRegionCode = null;
    target.textViewScopeBusiness = null;
    target.editTextYearEmployment = null;
    target.textViewIsMachine = null;
    target.flowLayoutWorkUrl = null;
    target.flowLayoutMachineUrl = null;
    target.editTextBusiness = null;
    target.checkBoxDeal = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and would
    // otherwise stay reachable through the views.
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    positiveUrlClickView.setOnClickListener(null);
    positiveUrlClickView = null;
    sideUrlClickView.setOnClickListener(null);
    sideUrlClickView = null;
    regionCodeClickView.setOnClickListener(null);
    regionCodeClickView = null;
    scopeBusinessClickView.setOnClickListener(null);
    scopeBusinessClickView = null;
    isMachineClickView.setOnClickListener(null);
    isMachineClickView = null;
    dealLayoutClickView.setOnClickListener(null);
    dealLayoutClickView = null;
    dealTextClickView.setOnClickListener(null);
    dealTextClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
