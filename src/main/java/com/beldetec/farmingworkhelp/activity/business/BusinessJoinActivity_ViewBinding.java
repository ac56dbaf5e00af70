/*
 * Connects the business-join form's views to the activity's fields and sends taps on seven of them
 * to the activity's single onViewClicked handler, then reverses all of it in unbind. The
 * two-argument constructor does the work. It looks up each view by id in the source view and
 * assigns it to the matching activity field. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. The one-argument constructor uses the window's
 * decor view as the source, and unbind may run only once after construction.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

public class BusinessJoinActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null in unbind, which is how a repeated unbind call is
     * detected.
     */
    private BusinessJoinActivity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; for the submit
     * button in view7f080405 this is the only reference, because the activity has no field for it.
     */
    private View view7f0803ca;
    private View view7f08040d;
    private View view7f0803ee;
    private View view7f080139;
    private View view7f080142;
    private View view7f080110;
    private View view7f080405;

    /**
     * Searches the whole window, so the activity's content view must already be set before this
     * binding is created.
     */
    public BusinessJoinActivity_ViewBinding(BusinessJoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, using the quoted description, if the id is absent from the layout or the
     * view has a different class. So a layout change that drops or retypes one of these views
     * fails here, when the activity is created.
     */
    public BusinessJoinActivity_ViewBinding(final BusinessJoinActivity target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup and its listener registration, so the same
        // view can become both the typed field and the listener target.
        View view;
        target.editTextEnterpriseName = Utils.findRequiredViewAsType(source, R.id.editText_enterpriseName, "field 'editTextEnterpriseName'", EditText.class);
        target.editTextCreditCode = Utils.findRequiredViewAsType(source, R.id.editText_creditCode, "field 'editTextCreditCode'", EditText.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
        target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
        target.editTextNatureBusiness = Utils.findRequiredViewAsType(source, R.id.editText_natureBusiness, "field 'editTextNatureBusiness'", EditText.class);
        target.editTextContacts = Utils.findRequiredViewAsType(source, R.id.editText_contacts, "field 'editTextContacts'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.textView_operationPeriod, "field 'textViewOperationPeriod' and method 'onViewClicked'");
        // castView checks the type of the view already found instead of searching a second time.
        target.textViewOperationPeriod = Utils.castView(view, R.id.textView_operationPeriod, "field 'textViewOperationPeriod'", TextView.class);
        view7f0803ca = view;
        // A debouncing listener ignores taps that arrive before the previous click has been
        // released, so a quick double tap runs onViewClicked only once. All seven listeners
        // forward to the same method, which must tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This layout is bound only as a field and gets no click listener.
        target.linearLayoutTermValidity = Utils.findRequiredViewAsType(source, R.id.linearLayout_termValidity, "field 'linearLayoutTermValidity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textView_termValidity, "field 'textViewTermValidity' and method 'onViewClicked'");
        target.textViewTermValidity = Utils.castView(view, R.id.textView_termValidity, "field 'textViewTermValidity'", TextView.class);
        view7f08040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_regionCode, "field 'textViewRegionCode' and method 'onViewClicked'");
        target.textViewRegionCode = Utils.castView(view, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
        view7f0803ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.editTextDetailedAddress = Utils.findRequiredViewAsType(source, R.id.editText_detailedAddress, "field 'editTextDetailedAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl' and method 'onViewClicked'");
        target.imageViewPositiveUrl = Utils.castView(view, R.id.imageView_positiveUrl, "field 'imageViewPositiveUrl'", RoundedImageView.class);
        view7f080139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_sideUrl, "field 'imageViewSideUrl' and method 'onViewClicked'");
        target.imageViewSideUrl = Utils.castView(view, R.id.imageView_sideUrl, "field 'imageViewSideUrl'", RoundedImageView.class);
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_businessLicenseUrl, "field 'imageViewBusinessLicenseUrl' and method 'onViewClicked'");
        target.imageViewBusinessLicenseUrl = Utils.castView(view, R.id.imageView_businessLicenseUrl, "field 'imageViewBusinessLicenseUrl'", RoundedImageView.class);
        view7f080110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.editTextIntroduce = Utils.findRequiredViewAsType(source, R.id.editText_introduce, "field 'editTextIntroduce'", EditText.class);
        // The submit button is bound only for its click, which is why the description mentions a
        // method and no field.
        view = Utils.findRequiredView(source, R.id.textView_submit, "method 'onViewClicked'");
        view7f080405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable and the field is cleared before any other work,
        // so a second call finds null and throws instead of clearing the fields twice.
        BusinessJoinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field lets the activity stop holding its views after unbind.
        target.editTextEnterpriseName = null;
        target.editTextCreditCode = null;
        target.editTextName = null;
        target.editTextIdCard = null;
        target.editTextNatureBusiness = null;
        target.editTextContacts = null;
        target.editTextPhone = null;
        target.textViewOperationPeriod = null;
        target.linearLayoutTermValidity = null;
        target.textViewTermValidity = null;
        target.textViewRegionCode = null;
        target.editTextDetailedAddress = null;
        target.imageViewPositiveUrl = null;
        target.imageViewSideUrl = null;
        target.imageViewBusinessLicenseUrl = null;
        target.editTextIntroduce = null;

        // The anonymous listeners capture the target, so removing them from the views breaks the
        // views' path back to the activity.
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
        view7f08040d.setOnClickListener(null);
        view7f08040d = null;
        view7f0803ee.setOnClickListener(null);
        view7f0803ee = null;
        view7f080139.setOnClickListener(null);
        view7f080139 = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f080110.setOnClickListener(null);
        view7f080110 = null;
        view7f080405.setOnClickListener(null);
        view7f080405 = null;
    }
}
