/*
 * Connects HomeFragment's fields to the views of its inflated layout and sends clicks on fourteen
 * of those views to the fragment's single onViewClicked method. The constructor looks up each id
 * in source and assigns the matching fragment field. It also attaches a debounced click listener
 * where one is needed, and keeps each clickable view in a private field of this class. unbind is
 * meant to run once, after the constructor, when the layout is torn down. It nulls the fragment's
 * view fields and removes every stored listener; a second call throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.CustomTextSwitcher;
import com.beldetec.farmingworkhelp.view.MyListView;

/**
 * Keeps the fragment and its clickable views reachable from construction until unbind clears them,
 * so one instance serves exactly one bind and unbind cycle.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. The null that unbind leaves here is how a repeated
   * unbind is detected and rejected.
   */
  private HomeFragment target;

  /**
   * Holds the textView_city view only so unbind can detach its click listener. Each view field
   * below plays the same role for the id assigned to it in the constructor.
   */
  private View view7f080383;

  private View view7f080190;

  private View view7f080196;

  private View view7f0801ac;

  private View view7f080191;

  private View view7f080195;

  private View view7f080193;

  private View view7f080192;

  private View view7f080194;

  private View view7f0801c8;

  private View view7f0801a2;

  private View view7f0801a0;

  private View view7f0802f5;

  private View view7f0802f4;

  /**
   * source must be the root of a layout containing every id looked up here. A missing id makes
   * findRequiredView throw IllegalStateException whose message includes the field or method
   * description. A view of the wrong class makes castView throw, leaving the fields assigned
   * before that point already set on the fragment.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for the field, the stored reference and the listener,
    // so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.textView_city, "field 'textViewCity' and method 'onViewClicked'");
    target.textViewCity = Utils.castView(view, R.id.textView_city, "field 'textViewCity'", TextView.class);
    view7f080383 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run, so a
    // rapid double tap reaches onViewClicked once. Every listener passes the clicked view, which
    // is the only way onViewClicked can tell the fourteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound only as fields get no listener; unbind just nulls them and has nothing to
    // detach.
    target.relativeLayoutBanner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_banner, "field 'relativeLayoutBanner'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_find_driver, "field 'linearLayoutFindDriver' and method 'onViewClicked'");
    target.linearLayoutFindDriver = Utils.castView(view, R.id.linearLayout_find_driver, "field 'linearLayoutFindDriver'", LinearLayout.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_work, "field 'linearLayoutFindWork' and method 'onViewClicked'");
    target.linearLayoutFindWork = Utils.castView(view, R.id.linearLayout_find_work, "field 'linearLayoutFindWork'", LinearLayout.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewFindWorkTitle = Utils.findRequiredViewAsType(source, R.id.textView_find_work_title, "field 'textViewFindWorkTitle'", TextView.class);
    // Bound as a plain View through findRequiredView, so no type check is made, unlike the typed
    // lookups around it.
    target.viewFindWorkTitle = Utils.findRequiredView(source, R.id.view_find_work_title, "field 'viewFindWorkTitle'");
    target.customTextSwitcher = Utils.findRequiredViewAsType(source, R.id.customTextSwitcher, "field 'customTextSwitcher'", CustomTextSwitcher.class);
    target.textViewFindDriverTitle = Utils.findRequiredViewAsType(source, R.id.textView_find_driver_title, "field 'textViewFindDriverTitle'", TextView.class);
    target.viewFindDriverTitle = Utils.findRequiredView(source, R.id.view_find_driver_title, "field 'viewFindDriverTitle'");
    target.listViewWork = Utils.findRequiredViewAsType(source, R.id.listView_work, "field 'listViewWork'", MyListView.class);
    target.listViewDriver = Utils.findRequiredViewAsType(source, R.id.listView_driver, "field 'listViewDriver'", MyListView.class);
    // linearLayout_news gets a listener but no fragment field, so the private reference stored
    // next is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.linearLayout_news, "method 'onViewClicked'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_machine, "method 'onViewClicked'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_used, "method 'onViewClicked'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_repair, "method 'onViewClicked'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_news, "method 'onViewClicked'");
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_find_subsidy, "method 'onViewClicked'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_store, "method 'onViewClicked'");
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_join_farm, "method 'onViewClicked'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_join_driver, "method 'onViewClicked'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two title containers are clickable, while the related title text and view are bound
    // separately as fields without listeners.
    view = Utils.findRequiredView(source, R.id.relativeLayout_find_work_title, "method 'onViewClicked'");
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_find_driver_title, "method 'onViewClicked'");
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call must fail here, because the stored views are already null and the
    // setOnClickListener calls below would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the old views means any use of these fields after
    // unbind sees null instead of a detached view.
    target.textViewCity = null;
    target.relativeLayoutBanner = null;
    target.swipeRefreshLayout = null;
    target.linearLayoutFindDriver = null;
    target.linearLayoutFindWork = null;
    target.textViewFindWorkTitle = null;
    target.viewFindWorkTitle = null;
    target.customTextSwitcher = null;
    target.textViewFindDriverTitle = null;
    target.viewFindDriverTitle = null;
    target.listViewWork = null;
    target.listViewDriver = null;

    // Each pair removes a listener and then clears the stored reference. The removal drops the
    // anonymous listener's hold on the fragment. The pairs must match the fourteen views given
    // listeners in the constructor, or a listener stays attached.
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
  }
}
