/*
 * Binds the views of the UsedPublishSecondActivity layout to the activity's fields and sends
 * clicks on the invoice toggle, the seven image views and the submit button to the activity's
 * onViewClicked. unbind then undoes all of it. The constructor fills the activity fields and keeps
 * each clicked view in a field of its own, so unbind can detach every listener, including the
 * submit button's, which the activity has no field for. A missing view or a wrong view type throws
 * as soon as the binding is built, and unbind may run only once.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class UsedPublishSecondActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null there marks the bindings as cleared.
     */
    private UsedPublishSecondActivity target;
    /**
     * Each of these nine fields holds one view that got a click listener, so unbind can remove
     * that listener again.
     */
    private View view7f0803b6;
    private View view7f080128;
    private View view7f080129;
    private View view7f080135;
    private View view7f080136;
    private View view7f080144;
    private View view7f080145;
    private View view7f080143;
    private View view7f080405;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window content; this
     * only works after the content view is set.
     */
    public UsedPublishSecondActivity_ViewBinding(UsedPublishSecondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted descriptions go into the exception message when a view is missing or has the
     * wrong type, so a failure names the binding that broke.
     */
    public UsedPublishSecondActivity_ViewBinding(final UsedPublishSecondActivity target, View source) {
        this.target = target;

        View view;
        // The code field gets no listener, so it is only assigned and later set to null.
        target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
        // The view is found untyped first because the listener needs the plain View, then cast for
        // the typed field. Either step throws if the id or type does not match.
        view = Utils.findRequiredView(source, R.id.textView_isInvoice, "field 'textViewIsInvoice' and method 'onViewClicked'");
        target.textViewIsInvoice = Utils.castView(view, R.id.textView_isInvoice, "field 'textViewIsInvoice'", TextView.class);
        // Kept only so unbind can detach this view's listener.
        view7f0803b6 = view;
        // Every listener passes the clicked view itself, so onViewClicked has to tell the nine
        // sources apart by view id. The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_nameplateUrl, "field 'imageViewNameplateUrl' and method 'onViewClicked'");
        target.imageViewNameplateUrl = Utils.castView(view, R.id.imageView_nameplateUrl, "field 'imageViewNameplateUrl'", RoundedImageView.class);
        view7f080135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layouts get no click listener, so they are only assigned here and only set to null
        // in unbind.
        target.relativeLayoutNameplateUrlSecond = Utils.findRequiredViewAsType(source, R.id.relativeLayout_nameplateUrl_second, "field 'relativeLayoutNameplateUrlSecond'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_nameplateUrl_second, "field 'imageViewNameplateUrlSecond' and method 'onViewClicked'");
        target.imageViewNameplateUrlSecond = Utils.castView(view, R.id.imageView_nameplateUrl_second, "field 'imageViewNameplateUrlSecond'", RoundedImageView.class);
        view7f080136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_invoiceUrl, "field 'imageViewInvoiceUrl' and method 'onViewClicked'");
        target.imageViewInvoiceUrl = Utils.castView(view, R.id.imageView_invoiceUrl, "field 'imageViewInvoiceUrl'", RoundedImageView.class);
        view7f080128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutInvoiceUrlSecond = Utils.findRequiredViewAsType(source, R.id.relativeLayout_invoiceUrl_second, "field 'relativeLayoutInvoiceUrlSecond'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_invoiceUrl_second, "field 'imageViewInvoiceUrlSecond' and method 'onViewClicked'");
        target.imageViewInvoiceUrlSecond = Utils.castView(view, R.id.imageView_invoiceUrl_second, "field 'imageViewInvoiceUrlSecond'", RoundedImageView.class);
        view7f080129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_subsidyUrl, "field 'imageViewSubsidyUrl' and method 'onViewClicked'");
        target.imageViewSubsidyUrl = Utils.castView(view, R.id.imageView_subsidyUrl, "field 'imageViewSubsidyUrl'", RoundedImageView.class);
        view7f080143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutSubsidyUrlSecond = Utils.findRequiredViewAsType(source, R.id.relativeLayout_subsidyUrl_second, "field 'relativeLayoutSubsidyUrlSecond'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_subsidyUrl_second, "field 'imageViewSubsidyUrlSecond' and method 'onViewClicked'");
        target.imageViewSubsidyUrlSecond = Utils.castView(view, R.id.imageView_subsidyUrl_second, "field 'imageViewSubsidyUrlSecond'", RoundedImageView.class);
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutSubsidyUrlThird = Utils.findRequiredViewAsType(source, R.id.relativeLayout_subsidyUrl_third, "field 'relativeLayoutSubsidyUrlThird'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_subsidyUrl_third, "field 'imageViewSubsidyUrlThird' and method 'onViewClicked'");
        target.imageViewSubsidyUrlThird = Utils.castView(view, R.id.imageView_subsidyUrl_third, "field 'imageViewSubsidyUrlThird'", RoundedImageView.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button has no field on the activity, so this binding field is the only
        // reference kept, and it is used only to detach the listener.
        view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
        view7f080405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UsedPublishSecondActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was already set
        // to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity fields means the activity no longer refers to the views after
        // unbind.
        target.editTextCode = null;
        target.textViewIsInvoice = null;
        target.imageViewNameplateUrl = null;
        target.relativeLayoutNameplateUrlSecond = null;
        target.imageViewNameplateUrlSecond = null;
        target.imageViewInvoiceUrl = null;
        target.relativeLayoutInvoiceUrlSecond = null;
        target.imageViewInvoiceUrlSecond = null;
        target.imageViewSubsidyUrl = null;
        target.relativeLayoutSubsidyUrlSecond = null;
        target.imageViewSubsidyUrlSecond = null;
        target.relativeLayoutSubsidyUrlThird = null;
        target.imageViewSubsidyUrlThird = null;

        // Each anonymous listener captures the activity, so a listener left on a view would keep
        // the activity reachable from that view.
        view7f0803b6.setOnClickListener(null);
        view7f0803b6 = null;
        view7f080135.setOnClickListener(null);
        view7f080135 = null;
        view7f080136.setOnClickListener(null);
        view7f080136 = null;
        view7f080128.setOnClickListener(null);
        view7f080128 = null;
        view7f080129.setOnClickListener(null);
        view7f080129 = null;
        view7f080143.setOnClickListener(null);
        view7f080143 = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
        view7f080405.setOnClickListener(null);
        view7f080405 = null;
    }
}
