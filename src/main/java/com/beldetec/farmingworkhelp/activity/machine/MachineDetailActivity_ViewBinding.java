/*
 * Connects a machine detail screen's views to fields of MachineDetailActivity and sends taps on
 * six views to its single onViewClicked method through ButterKnife's DebouncingOnClickListener.
 * The constructor finds each view in the source hierarchy by resource id. The string passed with
 * each lookup names the field or method, for the error raised when a required view is absent or
 * has the wrong type. The clickable views are also kept in private fields so that unbind can later
 * detach their listeners. unbind clears everything once and throws if it is called again.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class MachineDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private MachineDetailActivity target;

    /**
     * These six fields hold the views that got click listeners, so unbind can remove those
     * listeners without looking the views up again.
     */
    private View view7f08039b;
    private View view7f080374;
    private View view7f080149;
    private View view7f080181;
    private View view7f08018a;
    private View view7f080376;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window; the
     * layout must already be in place, or the required lookups fail.
     */
    public MachineDetailActivity_ViewBinding(MachineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineDetailActivity_ViewBinding(final MachineDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup casts to the declared field type, so a layout change to a view's class fails
        // here rather than at first use.
        target.relativeLayoutBanner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_banner, "field 'relativeLayoutBanner'", RelativeLayout.class);
        target.linearLayoutPriceNormal = Utils.findRequiredViewAsType(source, R.id.linearLayout_price_normal, "field 'linearLayoutPriceNormal'", LinearLayout.class);
        target.linearLayoutPriceZero = Utils.findRequiredViewAsType(source, R.id.linearLayout_price_zero, "field 'linearLayoutPriceZero'", LinearLayout.class);
        target.textViewPriceTop = Utils.findRequiredViewAsType(source, R.id.textView_price_top, "field 'textViewPriceTop'", TextView.class);
        target.textViewUnit = Utils.findRequiredViewAsType(source, R.id.textView_unit, "field 'textViewUnit'", TextView.class);
        target.textViewNameTop = Utils.findRequiredViewAsType(source, R.id.textView_name_top, "field 'textViewNameTop'", TextView.class);
        target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.textView_details, "field 'textViewDetails'", TextView.class);
        target.textViewStock = Utils.findRequiredViewAsType(source, R.id.textView_stock, "field 'textViewStock'", TextView.class);
        target.linearLayoutSold = Utils.findRequiredViewAsType(source, R.id.linearLayout_sold, "field 'linearLayoutSold'", LinearLayout.class);
        target.textViewSold = Utils.findRequiredViewAsType(source, R.id.textView_sold, "field 'textViewSold'", TextView.class);
        target.textViewUnused = Utils.findRequiredViewAsType(source, R.id.textView_unused, "field 'textViewUnused'", TextView.class);
        target.linearLayoutTag = Utils.findRequiredViewAsType(source, R.id.linearLayout_tag, "field 'linearLayoutTag'", LinearLayout.class);
        target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'flowLayoutTag'", FlowLayout.class);
        target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textView_city, "field 'textViewCity'", TextView.class);
        target.textViewDetailsAddressCount = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress_count, "field 'textViewDetailsAddressCount'", TextView.class);
        target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
        target.textViewModel = Utils.findRequiredViewAsType(source, R.id.textView_model, "field 'textViewModel'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
        target.textViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.textView_enterpriseName, "field 'textViewEnterpriseName'", TextView.class);
        target.textViewBrand = Utils.findRequiredViewAsType(source, R.id.textView_brand, "field 'textViewBrand'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.textViewIsCoupon = Utils.findRequiredViewAsType(source, R.id.textView_isCoupon, "field 'textViewIsCoupon'", TextView.class);
        // The drive button is both a field and a click target, so it is found as a plain View
        // first, then cast for the field, and the untyped View is kept for the listener.
        view = Utils.findRequiredView(source, R.id.textView_drive, "field 'textViewDrive' and method 'onViewClicked'");
        target.textViewDrive = Utils.castView(view, R.id.textView_drive, "field 'textViewDrive'", TextView.class);
        view7f08039b = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked with the tapped view, so the
                // activity must branch on the view's id to tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_buy, "field 'textViewBuy' and method 'onViewClicked'");
        target.textViewBuy = Utils.castView(view, R.id.textView_buy, "field 'textViewBuy'", TextView.class);
        view7f080374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon, the city row, the address row and the call button are only click targets
        // and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.imageView_titleBar_share, "method 'onViewClicked'");
        view7f080149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_city, "method 'onViewClicked'");
        view7f080181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_detailsAddress, "method 'onViewClicked'");
        view7f08018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_call, "method 'onViewClicked'");
        view7f080376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views from this layout.
        target.relativeLayoutBanner = null;
        target.linearLayoutPriceNormal = null;
        target.linearLayoutPriceZero = null;
        target.textViewPriceTop = null;
        target.textViewUnit = null;
        target.textViewNameTop = null;
        target.textViewDetails = null;
        target.textViewStock = null;
        target.linearLayoutSold = null;
        target.textViewSold = null;
        target.textViewUnused = null;
        target.linearLayoutTag = null;
        target.flowLayoutTag = null;
        target.textViewCity = null;
        target.textViewDetailsAddressCount = null;
        target.textViewDetailsAddress = null;
        target.textViewName = null;
        target.textViewType = null;
        target.textViewModel = null;
        target.textViewPrice = null;
        target.textViewEnterpriseName = null;
        target.textViewBrand = null;
        target.webView = null;
        target.textViewIsCoupon = null;
        target.textViewDrive = null;
        target.textViewBuy = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable; each stored view is nulled after its listener is
        // removed.
        view7f08039b.setOnClickListener(null);
        view7f08039b = null;
        view7f080374.setOnClickListener(null);
        view7f080374 = null;
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
        view7f080181.setOnClickListener(null);
        view7f080181 = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f080376.setOnClickListener(null);
        view7f080376 = null;
    }
}
