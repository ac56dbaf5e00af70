/*
 * Binds AddBankCardFirstActivity's form fields and routes clicks on the type text, the agreement
 * text, the agreement row and the next button to its onViewClicked. Views the activity reads are
 * written into its fields. Views that only carry a click listener are kept in private fields so
 * unbind can detach them. The type text is both a field and a click source, so it appears in both
 * places.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class AddBankCardFirstActivity_ViewBinding implements Unbinder {
  private AddBankCardFirstActivity target;

  private View textViewTypeView;

  private View textViewDealView;

  private View linearLayoutDealView;

  private View textViewNextView;

  public AddBankCardFirstActivity_ViewBinding(AddBankCardFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardFirstActivity_ViewBinding(final AddBankCardFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
    target.editTextCard = Utils.findRequiredViewAsType(source, R.id.editText_card, "field 'editTextCard'", EditText.class);
    // One lookup serves both roles. findRequiredView gets the view once, then castView checks that
    // it is a TextView before storing it as the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.textView_type, "field 'textViewType' and method 'onViewClicked'");
    target.textViewType = Utils.castView(view, R.id.textView_type, "field 'textViewType'", TextView.class);
    textViewTypeView = view;
    // Each listener is debounced and forwards the clicked view, whose id drives the switch in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.checkBoxDeal = Utils.findRequiredViewAsType(source, R.id.checkBox_deal, "field 'checkBoxDeal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    textViewDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_deal, "method 'onViewClicked'");
    linearLayoutDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddBankCardFirstActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six fields the constructor set.
    target.editTextName = null;
    target.editTextIdCard = null;
    target.editTextCard = null;
    target.textViewType = null;
    target.editTextPhone = null;
    target.checkBoxDeal = null;

    // Listeners are removed from all four clickable views, including textViewTypeView, whose
    // activity field was already nulled above.
    textViewTypeView.setOnClickListener(null);
    textViewTypeView = null;
    textViewDealView.setOnClickListener(null);
    textViewDealView = null;
    linearLayoutDealView.setOnClickListener(null);
    linearLayoutDealView = null;
    textViewNextView.setOnClickListener(null);
    textViewNextView = null;
  }
}
