/*
 * Binds the activity's views to its fields and routes clicks on six views to onViewClicked. It
 * keeps its own reference to each clickable view so that unbind can detach the listeners.
 * Construction binds, and unbind clears the activity fields and listeners. A second unbind throws
 * because target is already null.
 */
package com.beldetec.farmingworkhelp.activity.subsidy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/**
 * 名称: ButterKnife ViewBinding
 */
public class FindSubsidyActivity_ViewBinding implements Unbinder {

    private FindSubsidyActivity target;

    private View textViewSubsidyView;
    private View textViewCatalogueView;
    private View linearLayoutRegionCodeView;
    private View linearLayoutTypeView;
    private View linearLayoutYearView;
    private View textViewSearchView;

    /**
     * Binding starts from the window's decor view, so any view in the activity's content can be
     * found.
     */
    public FindSubsidyActivity_ViewBinding(FindSubsidyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindSubsidyActivity_ViewBinding(FindSubsidyActivity target, View source) {
        this.target = target;

        View viewSource;
        // The description text appears in the exception thrown when the id is missing from the
        // layout. Both the tab fields and their click listeners depend on these views.
        viewSource = Utils.findRequiredView(source, R.id.textView_subsidy, "field 'textViewSubsidy' and method 'onViewClicked'");
        target.textViewSubsidy = Utils.castView(viewSource, R.id.textView_subsidy, "field 'textViewSubsidy'", TextView.class);
        textViewSubsidyView = viewSource;
        // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat taps, so a
        // double tap on search does not open two list screens.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.textView_catalogue, "field 'textViewCatalogue' and method 'onViewClicked'");
        target.textViewCatalogue = Utils.castView(viewSource, R.id.textView_catalogue, "field 'textViewCatalogue'", TextView.class);
        textViewCatalogueView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // These three value labels get no listener. Taps land on their enclosing linearLayout
        // rows, which are bound next without being stored in fields.
        target.textViewRegionCode = Utils.findRequiredViewAsType(source, R.id.textView_regionCode, "field 'textViewRegionCode'", TextView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
        target.textViewYear = Utils.findRequiredViewAsType(source, R.id.textView_year, "field 'textViewYear'", TextView.class);
        viewSource = Utils.findRequiredView(source, R.id.linearLayout_regionCode, "method 'onViewClicked'");
        linearLayoutRegionCodeView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.linearLayout_type, "method 'onViewClicked'");
        linearLayoutTypeView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.linearLayout_year, "method 'onViewClicked'");
        linearLayoutYearView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
        textViewSearchView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    /**
     * Clears everything the constructor set. The activity fields are nulled so no view references
     * outlive the binding, and each stored click view loses its listener.
     */
    public void unbind() {
        FindSubsidyActivity target = this.target;
        // Only the first call passes; target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSubsidy = null;
        target.textViewCatalogue = null;
        target.textViewRegionCode = null;
        target.textViewType = null;
        target.textViewYear = null;

        // Removing the listener breaks the link from the view back to the activity through target.
        textViewSubsidyView.setOnClickListener(null);
        textViewSubsidyView = null;
        textViewCatalogueView.setOnClickListener(null);
        textViewCatalogueView = null;
        linearLayoutRegionCodeView.setOnClickListener(null);
        linearLayoutRegionCodeView = null;
        linearLayoutTypeView.setOnClickListener(null);
        linearLayoutTypeView = null;
        linearLayoutYearView.setOnClickListener(null);
        linearLayoutYearView = null;
        textViewSearchView.setOnClickListener(null);
        textViewSearchView = null;
    }

}
