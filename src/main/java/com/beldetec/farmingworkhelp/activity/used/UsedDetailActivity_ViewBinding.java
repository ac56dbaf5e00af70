/*
 * Binds the views of a used-machine detail screen onto the fields of a UsedDetailActivity and
 * wires two click targets to its onViewClicked method. unbind undoes all of this. The constructor
 * looks up each view by id in a source view, which defaults to the activity's window decor view.
 * It keeps the two clickable views so unbind can detach their listeners. unbind may run only once
 * per binding: it clears the held target first and throws if the target is already gone.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class UsedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private UsedDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewImageViewTitleBarShare;

  private View viewTextViewCall;

  public UsedDetailActivity_ViewBinding(UsedDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UsedDetailActivity_ViewBinding(final UsedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class. The quoted
    // string names the field in that error.
    target.imageViewCoverUrl = Utils.findRequiredViewAsType(source, R.id.imageView_coverUrl, "field 'imageViewCoverUrl'", ImageView.class);
    target.textViewPriceTop = Utils.findRequiredViewAsType(source, R.id.textView_price_top, "field 'textViewPriceTop'", TextView.class);
    target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textView_oldPrice, "field 'textViewOldPrice'", TextView.class);
    target.textViewNameTop = Utils.findRequiredViewAsType(source, R.id.textView_name_top, "field 'textViewNameTop'", TextView.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_createTime, "field 'textViewCreateTime'", TextView.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewModel = Utils.findRequiredViewAsType(source, R.id.textView_model, "field 'textViewModel'", TextView.class);
    target.textViewWorkTime = Utils.findRequiredViewAsType(source, R.id.textView_workTime, "field 'textViewWorkTime'", TextView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
    target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.textView_details, "field 'textViewDetails'", TextView.class);
    target.linearLayoutDetailsUrl = Utils.findRequiredViewAsType(source, R.id.linearLayout_detailsUrl, "field 'linearLayoutDetailsUrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_titleBar_share, "method 'onViewClicked'");
    viewImageViewTitleBarShare = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, so onViewClicked has to tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.textView_call, "method 'onViewClicked'");
    viewTextViewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are touched, so a repeated call fails at the check above instead
    // of running twice.
    this.target = null;

    target.imageViewCoverUrl = null;
    target.textViewPriceTop = null;
    target.textViewOldPrice = null;
    target.textViewNameTop = null;
    target.textViewContacts = null;
    target.textViewPhone = null;
    target.textViewRegionCode = null;
    target.textViewCreateTime = null;
    target.flowLayoutTag = null;
    target.textViewPrice = null;
    target.textViewType = null;
    target.textViewModel = null;
    target.textViewWorkTime = null;
    target.textViewYear = null;
    target.textViewDetails = null;
    target.linearLayoutDetailsUrl = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    viewImageViewTitleBarShare.setOnClickListener(null);
    viewImageViewTitleBarShare = null;
    viewTextViewCall.setOnClickListener(null);
    viewTextViewCall = null;
  }
}
