/*
 * Connects MeFragment's fields to the views of its inflated layout and sends clicks on twenty-four
 * views to the fragment's single onViewClicked method. The constructor looks up each id in source.
 * Twenty-one views become fragment fields; ten of those also get a debounced click listener, and
 * fourteen further views get only a listener. Every clicked view is kept in a private field here
 * so unbind can later remove its listener. unbind is meant to run once after the constructor; it
 * clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

/**
 * Keeps the fragment and its twenty-four clickable views reachable from construction until unbind
 * releases them, so one instance serves one bind and unbind cycle.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. The null left afterwards is the marker that makes
   * a repeated unbind throw instead of touching null views.
   */
  private MeFragment target;

  /**
   * Holds the imageView_scan view only so unbind can detach its listener. Each view field below
   * holds the view assigned to it in the constructor for the same purpose.
   */
  private View view7f080140;

  private View view7f08010e;

  private View view7f0801ae;

  private View view7f08019b;

  private View view7f08017e;

  private View view7f0801a8;

  private View view7f0801a3;

  private View view7f08019f;

  /**
   * linearLayout_join_driver is also clicked through HomeFragment_ViewBinding. Each binding looks
   * the id up in its own source root and keeps its own reference and listener, so unbinding one
   * leaves the other untouched.
   */
  private View view7f0801a0;

  private View view7f0801a2;

  private View view7f080197;

  private View view7f080186;

  private View view7f0801a9;

  private View view7f0801aa;

  private View view7f0801ab;

  private View view7f0801b0;

  private View view7f0801b1;

  private View view7f0801b3;

  private View view7f0801b2;

  private View view7f0801af;

  private View view7f0801a1;

  private View view7f08016d;

  private View view7f0801c3;

  private View view7f0801c2;

  /**
   * source must be the root of a layout containing every id looked up here. A missing id makes
   * findRequiredView throw IllegalStateException naming the field or method. A type mismatch makes
   * castView throw, leaving any fields assigned before it already set on the fragment.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for the field, the stored reference and the listener, so
    // all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.imageView_scan, "field 'imageViewScan' and method 'onViewClicked'");
    target.imageViewScan = Utils.castView(view, R.id.imageView_scan, "field 'imageViewScan'", ImageView.class);
    view7f080140 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run, so a
    // rapid double tap on the scan icon calls onViewClicked once. Every listener passes the
    // clicked view, which onViewClicked needs to tell the twenty-four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_avatar, "field 'imageViewAvatar' and method 'onViewClicked'");
    // castView checks for RoundedImageView, a narrower type than the ImageView used for the scan
    // icon, so a layout that declares imageView_avatar as a plain ImageView fails here.
    target.imageViewAvatar = Utils.castView(view, R.id.imageView_avatar, "field 'imageViewAvatar'", RoundedImageView.class);
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound as fields with no listener, so unbind only nulls them.
    target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textView_nickName, "field 'textViewNickName'", TextView.class);
    target.linearLayoutRoles = Utils.findRequiredViewAsType(source, R.id.linearLayout_roles, "field 'linearLayoutRoles'", LinearLayout.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    // The not-logged-in and logged-in containers are both clickable and bound as fields. Because
    // both route to the same onViewClicked, the fragment can only distinguish them by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.linearLayout_not_login, "field 'linearLayoutNotLogin' and method 'onViewClicked'");
    target.linearLayoutNotLogin = Utils.castView(view, R.id.linearLayout_not_login, "field 'linearLayoutNotLogin'", LinearLayout.class);
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_has_login, "field 'linearLayoutHasLogin' and method 'onViewClicked'");
    target.linearLayoutHasLogin = Utils.castView(view, R.id.linearLayout_has_login, "field 'linearLayoutHasLogin'", LinearLayout.class);
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The follow and collection text views are bound without listeners. Clicks for those features
    // come from linearLayout_follow and linearLayout_collection, which are bound further down with
    // listeners only.
    target.textViewFollow = Utils.findRequiredViewAsType(source, R.id.textView_follow, "field 'textViewFollow'", TextView.class);
    target.textViewCollection = Utils.findRequiredViewAsType(source, R.id.textView_collection, "field 'textViewCollection'", TextView.class);
    // linearLayoutForDriver is bound as a LinearLayout but gets no click listener.
    target.linearLayoutForDriver = Utils.findRequiredViewAsType(source, R.id.linearLayout_for_driver, "field 'linearLayoutForDriver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_change_role, "field 'linearLayoutChangeRole' and method 'onViewClicked'");
    target.linearLayoutChangeRole = Utils.castView(view, R.id.linearLayout_change_role, "field 'linearLayoutChangeRole'", LinearLayout.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // textViewRole is a plain field, while the linearLayout_change_role view bound just above is
    // the clickable one for role changes.
    target.textViewRole = Utils.findRequiredViewAsType(source, R.id.textView_role, "field 'textViewRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_my_published_work, "field 'linearLayoutMyPublishedWork' and method 'onViewClicked'");
    target.linearLayoutMyPublishedWork = Utils.castView(view, R.id.linearLayout_my_published_work, "field 'linearLayoutMyPublishedWork'", LinearLayout.class);
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_join_repair, "field 'linearLayoutJoinRepair' and method 'onViewClicked'");
    target.linearLayoutJoinRepair = Utils.castView(view, R.id.linearLayout_join_repair, "field 'linearLayoutJoinRepair'", LinearLayout.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each join row pairs a clickable layout with a separate ImageView field that gets no
    // listener. unbind nulls both the layout field and the image field.
    target.imageViewJoinRepair = Utils.findRequiredViewAsType(source, R.id.imageView_join_repair, "field 'imageViewJoinRepair'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_join_business, "field 'linearLayoutJoinBusiness' and method 'onViewClicked'");
    target.linearLayoutJoinBusiness = Utils.castView(view, R.id.linearLayout_join_business, "field 'linearLayoutJoinBusiness'", LinearLayout.class);
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageViewJoinBusiness = Utils.findRequiredViewAsType(source, R.id.imageView_join_business, "field 'imageViewJoinBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_join_driver, "field 'linearLayoutJoinDriver' and method 'onViewClicked'");
    target.linearLayoutJoinDriver = Utils.castView(view, R.id.linearLayout_join_driver, "field 'linearLayoutJoinDriver'", LinearLayout.class);
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageViewJoinDriver = Utils.findRequiredViewAsType(source, R.id.imageView_join_driver, "field 'imageViewJoinDriver'", ImageView.class);
    // linearLayout_join_farm is also bound by HomeFragment_ViewBinding, each binding keeping its
    // own view reference from its own source.
    view = Utils.findRequiredView(source, R.id.linearLayout_join_farm, "field 'linearLayoutJoinFarm' and method 'onViewClicked'");
    target.linearLayoutJoinFarm = Utils.castView(view, R.id.linearLayout_join_farm, "field 'linearLayoutJoinFarm'", LinearLayout.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageViewJoinFarm = Utils.findRequiredViewAsType(source, R.id.imageView_join_farm, "field 'imageViewJoinFarm'", ImageView.class);
    // linearLayout_follow and the thirteen ids after it have no fragment field. The stored
    // reference is the only one kept, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.linearLayout_follow, "method 'onViewClicked'");
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_collection, "method 'onViewClicked'");
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_my_take_work, "method 'onViewClicked'");
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_my_wallet, "method 'onViewClicked'");
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_my_water, "method 'onViewClicked'");
    view7f0801ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five order rows, linearLayout_order_daifukuan through linearLayout_order_all, share
    // onViewClicked, so the fragment must distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.linearLayout_order_daifukuan, "method 'onViewClicked'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_daishiyong, "method 'onViewClicked'");
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_yiwancheng, "method 'onViewClicked'");
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_yiquxiao, "method 'onViewClicked'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_order_all, "method 'onViewClicked'");
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_join_factory, "method 'onViewClicked'");
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_about, "method 'onViewClicked'");
    view7f08016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_set, "method 'onViewClicked'");
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last of the twenty-four listeners; every stored view field is assigned by the time the
    // constructor returns, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.linearLayout_service, "method 'onViewClicked'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call must fail here, since the stored views are already null and the
    // setOnClickListener calls below would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fragment fields assigned in the constructor, so the fragment stops
    // referring to the old layout's views.
    target.imageViewScan = null;
    target.imageViewAvatar = null;
    target.textViewNickName = null;
    target.linearLayoutRoles = null;
    target.textViewPhone = null;
    target.linearLayoutNotLogin = null;
    target.linearLayoutHasLogin = null;
    target.textViewFollow = null;
    target.textViewCollection = null;
    target.linearLayoutForDriver = null;
    target.linearLayoutChangeRole = null;
    target.textViewRole = null;
    target.linearLayoutMyPublishedWork = null;
    target.linearLayoutJoinRepair = null;
    target.imageViewJoinRepair = null;
    target.linearLayoutJoinBusiness = null;
    target.imageViewJoinBusiness = null;
    target.linearLayoutJoinDriver = null;
    target.imageViewJoinDriver = null;
    target.linearLayoutJoinFarm = null;
    target.imageViewJoinFarm = null;

    // Each pair removes a listener, dropping the anonymous listener's reference to the fragment,
    // and then clears the stored view. The pairs must cover all twenty-four views given listeners
    // in the constructor, or a listener stays attached to its view.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
