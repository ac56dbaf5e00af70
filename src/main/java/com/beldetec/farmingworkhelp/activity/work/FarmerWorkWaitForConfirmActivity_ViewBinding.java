/*
 * Connects FarmerWorkWaitForConfirmActivity to its layout. It looks up each annotated view by id,
 * casts it into the matching field, and attaches click listeners to four views that all call
 * onViewClicked. It keeps references to those four views so that unbind can detach their listeners
 * later. unbind clears the activity's view fields and those references, and it may be called only
 * once.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class FarmerWorkWaitForConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; set to null on the first unbind, which is
     * how a repeat call is detected.
     */
    private FarmerWorkWaitForConfirmActivity target;

    /**
     * These four views are kept only so that unbind can remove the listeners set on them.
     */
    private View view7f08038a;
    private View view7f08011f;
    private View view7f08011e;
    private View view7f080377;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's content.
     */
    public FarmerWorkWaitForConfirmActivity_ViewBinding(FarmerWorkWaitForConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FarmerWorkWaitForConfirmActivity_ViewBinding(final FarmerWorkWaitForConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each field is found by id and cast to its declared type; a missing view or a view of the
        // wrong type fails here instead of later inside the activity.
        target.frameLayoutMap = Utils.findRequiredViewAsType(source, R.id.frameLayout_map, "field 'frameLayoutMap'", FrameLayout.class);
        target.imageViewDriverAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_driver_avatar, "field 'imageViewDriverAvatar'", ImageView.class);
        target.textViewDriverName = Utils.findRequiredViewAsType(source, R.id.textView_driver_name, "field 'textViewDriverName'", TextView.class);
        target.textViewDriverScore = Utils.findRequiredViewAsType(source, R.id.textView_driver_score, "field 'textViewDriverScore'", TextView.class);
        target.textViewDriverPhone = Utils.findRequiredViewAsType(source, R.id.textView_driver_phone, "field 'textViewDriverPhone'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
        target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
        target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
        // The confirm view is both a field and a click target, so it is found once, cast for the
        // field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.textView_confirm, "field 'textViewConfirm' and method 'onViewClicked'");
        target.textViewConfirm = Utils.castView(view, R.id.textView_confirm, "field 'textViewConfirm'", TextView.class);
        view7f08038a = view;
        // Debouncing listeners ignore repeat clicks that come in quick succession, and all four
        // forward to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_driver_chat, "method 'onViewClicked'");
        view7f08011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_driver_call, "method 'onViewClicked'");
        view7f08011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_cancel, "method 'onViewClicked'");
        view7f080377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FarmerWorkWaitForConfirmActivity target = this.target;
        // A second call throws because target was already cleared, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity holds no views, so its own code must not touch these
        // fields once it has been unbound.
        target.frameLayoutMap = null;
        target.imageViewDriverAvatar = null;
        target.textViewDriverName = null;
        target.textViewDriverScore = null;
        target.textViewDriverPhone = null;
        target.textViewName = null;
        target.textViewType = null;
        target.textViewVarieties = null;
        target.textViewTime = null;
        target.textViewDetailsAddress = null;
        target.textViewConfirm = null;

        // Removing each listener means the kept views no longer refer to the activity through it.
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
        view7f080377.setOnClickListener(null);
        view7f080377 = null;
    }
}
