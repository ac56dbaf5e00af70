/*
 * Binds AboutActivity's version text to its field and routes clicks on the introduction,
 * user-agreement and privacy rows to onViewClicked, which switches on the clicked view's id. The
 * three row views are kept in private fields so unbind can detach their listeners, while the
 * version text is written into the activity itself. unbind clears both kinds of reference and
 * refuses a second call.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View linearLayoutIntroduceView;

  private View linearLayoutUserDealView;

  private View linearLayoutPrivacyDealView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call this parameter directly,
   * not the target field that unbind nulls.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textView_version, "field 'textViewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_introduce, "method 'onViewClicked'");
    linearLayoutIntroduceView = view;
    // All three rows share the same debounced forwarding. The view passed as p0 carries the id
    // that the activity's switch uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_user_deal, "method 'onViewClicked'");
    linearLayoutUserDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_privacy_deal, "method 'onViewClicked'");
    linearLayoutPrivacyDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersion = null;

    // Removing each listener before dropping the view keeps the rows from calling back into a
    // torn-down activity.
    linearLayoutIntroduceView.setOnClickListener(null);
    linearLayoutIntroduceView = null;
    linearLayoutUserDealView.setOnClickListener(null);
    linearLayoutUserDealView = null;
    linearLayoutPrivacyDealView.setOnClickListener(null);
    linearLayoutPrivacyDealView = null;
  }
}
