/*
 * Connects RepairDetailActivity to its layout. The constructor looks up each annotated view under
 * the source view and assigns it to the activity's fields. It then hooks the share, follow,
 * navigate and call views so that each click reaches onViewClicked through a
 * DebouncingOnClickListener. Those four views are kept in fields so unbind can detach their
 * listeners and clear every reference. Binding happens once before the activity uses its views,
 * and unbind is called once afterwards.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.farmingworkhelp.R;

import org.apmem.tools.layouts.FlowLayout;

public class RepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RepairDetailActivity target;

    /**
     * Kept so unbind can remove the share view's click listener; the next three fields serve the
     * follow, navigate and call views the same way.
     */
    private View view7f080149;
    private View view7f080197;
    private View view7f0803c5;
    private View view7f080376;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched in the activity's whole
     * view tree.
     */
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class. The quoted text names the field in that failure.
        target.imageViewScienceUrl = Utils.findRequiredViewAsType(source, R.id.imageView_scienceUrl, "field 'imageViewScienceUrl'", ImageView.class);
        target.imageViewLogoUrl = Utils.findRequiredViewAsType(source, R.id.imageView_logoUrl, "field 'imageViewLogoUrl'", RoundedImageView.class);
        target.textViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.textView_enterpriseName, "field 'textViewEnterpriseName'", TextView.class);
        target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
        target.imageViewFollow = Utils.findRequiredViewAsType(source, R.id.imageView_follow, "field 'imageViewFollow'", ImageView.class);
        target.textViewFollow = Utils.findRequiredViewAsType(source, R.id.textView_follow, "field 'textViewFollow'", TextView.class);
        target.textViewNatureBusiness = Utils.findRequiredViewAsType(source, R.id.textView_natureBusiness, "field 'textViewNatureBusiness'", TextView.class);
        target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
        target.textViewJuli = Utils.findRequiredViewAsType(source, R.id.textView_juli, "field 'textViewJuli'", TextView.class);
        target.textViewIntroduce = Utils.findRequiredViewAsType(source, R.id.textView_introduce, "field 'textViewIntroduce'", TextView.class);
        target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
        // All four click views share one handler: each passes itself to onViewClicked, which
        // chooses the action by id.
        view = Utils.findRequiredView(source, R.id.imageView_titleBar_share, "method 'onViewClicked'");
        view7f080149 = view;
        // The debouncing listener filters repeated clicks delivered in quick succession, so a
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_follow, "method 'onViewClicked'");
        view7f080197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_navigate, "method 'onViewClicked'");
        view7f0803c5 = view;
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
        RepairDetailActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are cleared so the views are not held through the activity after
        // unbinding.
        target.imageViewScienceUrl = null;
        target.imageViewLogoUrl = null;
        target.textViewEnterpriseName = null;
        target.textViewPhone = null;
        target.imageViewFollow = null;
        target.textViewFollow = null;
        target.textViewNatureBusiness = null;
        target.textViewDetailsAddress = null;
        target.textViewJuli = null;
        target.textViewIntroduce = null;
        target.flowLayoutImage = null;

        // The click listeners are removed too, since each one holds the target activity.
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
        view7f080197.setOnClickListener(null);
        view7f080197 = null;
        view7f0803c5.setOnClickListener(null);
        view7f0803c5 = null;
        view7f080376.setOnClickListener(null);
        view7f080376 = null;
    }
}
