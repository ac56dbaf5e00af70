/*
 * Connects TakeMoneyActivity's layout to its seven view fields and its single click handler. The
 * constructor finds each view by id, assigns the fields, and gives the four clickable views a
 * DebouncingOnClickListener that calls onViewClicked. The two card rows are both fields and click
 * targets, while the take-all and take views are click targets only. Each clickable view is kept
 * privately so that unbind can detach its listener before dropping the reference.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  private View view2131231086;

  private View view2131231753;

  private View view2131231754;

  private View view2131231104;

  /**
   * Searches from the window's decor view, so the activity's content must be in place before
   * binding.
   */
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail with the quoted description when an id is
    // not found, so every view named here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.linearLayout_add_card, "field 'linearLayoutAddCard' and method 'onViewClicked'");
    target.linearLayoutAddCard = Utils.castView(view, R.id.linearLayout_add_card, "field 'linearLayoutAddCard'", LinearLayout.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_choose_card, "field 'linearLayoutChooseCard' and method 'onViewClicked'");
    target.linearLayoutChooseCard = Utils.castView(view, R.id.linearLayout_choose_card, "field 'linearLayoutChooseCard'", LinearLayout.class);
    // The private view fields are tied to their ids only through these assignments. unbind
    // releases the same fields, so a change here needs the matching change there.
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageView_card, "field 'imageViewCard'", ImageView.class);
    target.textViewBankName = Utils.findRequiredViewAsType(source, R.id.textView_bank_name, "field 'textViewBankName'", TextView.class);
    target.textViewBackCode = Utils.findRequiredViewAsType(source, R.id.textView_back_code, "field 'textViewBackCode'", TextView.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editText_price, "field 'editTextPrice'", EditText.class);
    target.textViewPriceCan = Utils.findRequiredViewAsType(source, R.id.textView_price_can, "field 'textViewPriceCan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_take_all, "method 'onViewClicked'");
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_take, "method 'onViewClicked'");
    view2131231753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeMoneyActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in TakeMoneyActivity that runs after
    // unbinding cannot reach the views through them.
    target.linearLayoutAddCard = null;
    target.linearLayoutChooseCard = null;
    target.imageViewCard = null;
    target.textViewBankName = null;
    target.textViewBackCode = null;
    target.editTextPrice = null;
    target.textViewPriceCan = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
  }
}
