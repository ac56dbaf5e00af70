/*
 * Connects a UserInfoActivity to its layout: the constructor looks up five display views into the
 * activity's fields and makes five row layouts call the activity's onViewClicked, and unbind
 * undoes both. The one-argument constructor searches the activity's whole window, so the layout
 * must already be set on the activity. unbind may run once per binding; a second call throws
 * IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which treats null here as a sign that the
   * bindings were already cleared.
   */
  private UserInfoActivity target;

  /**
   * The clickable rows are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View linearLayoutAvatar;

  private View linearLayoutNickName;

  private View linearLayoutRealname;

  private View linearLayoutSex;

  private View linearLayoutBankcard;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textView_nickName, "field 'textViewNickName'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.textView_realName, "field 'textViewRealName'", TextView.class);
    target.textViewSex = Utils.findRequiredViewAsType(source, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    target.textViewBankcardCount = Utils.findRequiredViewAsType(source, R.id.textView_bankcard_count, "field 'textViewBankcardCount'", TextView.class);
    // All five rows share one handler, which receives the clicked row itself as its argument.
    linearLayoutAvatar = Utils.findRequiredView(source, R.id.linearLayout_avatar, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a double tap calls onViewClicked only once.
    linearLayoutAvatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    linearLayoutNickName = Utils.findRequiredView(source, R.id.linearLayout_nickName, "method 'onViewClicked'");
    linearLayoutNickName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    linearLayoutRealname = Utils.findRequiredView(source, R.id.linearLayout_realname, "method 'onViewClicked'");
    linearLayoutRealname.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    linearLayoutSex = Utils.findRequiredView(source, R.id.linearLayout_sex, "method 'onViewClicked'");
    linearLayoutSex.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    linearLayoutBankcard = Utils.findRequiredView(source, R.id.linearLayout_bankcard, "method 'onViewClicked'");
    linearLayoutBankcard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewNickName = null;
    target.textViewRealName = null;
    target.textViewSex = null;
    target.textViewBankcardCount = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the rows no
    // longer reach it after unbinding.
    linearLayoutAvatar.setOnClickListener(null);
    linearLayoutAvatar = null;
    linearLayoutNickName.setOnClickListener(null);
    linearLayoutNickName = null;
    linearLayoutRealname.setOnClickListener(null);
    linearLayoutRealname = null;
    linearLayoutSex.setOnClickListener(null);
    linearLayoutSex = null;
    linearLayoutBankcard.setOnClickListener(null);
    linearLayoutBankcard = null;
  }
}
