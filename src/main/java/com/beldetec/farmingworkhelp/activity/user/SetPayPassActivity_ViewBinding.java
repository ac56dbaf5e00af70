/*
 * Connects a SetPayPassActivity to its layout. The constructor finds the prompt label and six
 * digit labels by id and stores them in the activity's fields. It also gives each digit label a
 * click listener that calls the activity's onViewClicked. Six step fields keep those labels so
 * that unbind can remove the listeners after nulling the activity's fields. A binding can be
 * unbound once, and a second call throws.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/**
 * Butter Knife 自动生成的视图绑定
 */
public class SetPayPassActivity_ViewBinding implements Unbinder {
    private SetPayPassActivity target;
    /**
     * Held apart from the activity field, which unbind clears first, so the listener can still be
     * detached afterwards.
     */
    private View step1ClickView;
    private View step2ClickView;
    private View step3ClickView;
    private View step4ClickView;
    private View step5ClickView;
    private View step6ClickView;

    /**
     * 带参构造方法
     *
     * @param target 目标
     */
    public SetPayPassActivity_ViewBinding(SetPayPassActivity target) {
        // Uses the window's decor view as the search root, which spans the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 带参构造方法
     *
     * @param target 目标
     * @param source 根视图
     */
    public SetPayPassActivity_ViewBinding(SetPayPassActivity target, View source) {
        this.target = target;

        View view;
        // The prompt label takes no clicks, so it is fetched and typed in one call with no
        // listener.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // Each required lookup throws an exception naming the field if the id is absent, instead
        // of leaving the field null.
        view = Utils.findRequiredView(source, R.id.textView_step_1, "field 'textViewStep1' and method 'onViewClicked'");
        target.textViewStep1 = Utils.castView(view, R.id.textView_step_1, "field 'textViewStep1'", TextView.class);
        step1ClickView = view;
        // Debounced: a second click delivered before the first has been processed is ignored, so
        // one quick double tap does not open two input dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_step_2, "field 'textViewStep2' and method 'onViewClicked'");
        target.textViewStep2 = Utils.castView(view, R.id.textView_step_2, "field 'textViewStep2'", TextView.class);
        step2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_step_3, "field 'textViewStep3' and method 'onViewClicked'");
        target.textViewStep3 = Utils.castView(view, R.id.textView_step_3, "field 'textViewStep3'", TextView.class);
        step3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_step_4, "field 'textViewStep4' and method 'onViewClicked'");
        target.textViewStep4 = Utils.castView(view, R.id.textView_step_4, "field 'textViewStep4'", TextView.class);
        step4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_step_5, "field 'textViewStep5' and method 'onViewClicked'");
        target.textViewStep5 = Utils.castView(view, R.id.textView_step_5, "field 'textViewStep5'", TextView.class);
        step5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The sixth box follows the same pattern as the first five: one lookup serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.textView_step_6, "field 'textViewStep6' and method 'onViewClicked'");
        target.textViewStep6 = Utils.castView(view, R.id.textView_step_6, "field 'textViewStep6'", TextView.class);
        step6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPassActivity target = this.target;
        // A null target marks a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.textViewStep1 = null;
        target.textViewStep2 = null;
        target.textViewStep3 = null;
        target.textViewStep4 = null;
        target.textViewStep5 = null;
        target.textViewStep6 = null;

        // Detaching the listeners drops their references to the activity, which each anonymous
        // listener holds through the captured target.
        step1ClickView.setOnClickListener(null);
        step1ClickView = null;
        step2ClickView.setOnClickListener(null);
        step2ClickView = null;
        step3ClickView.setOnClickListener(null);
        step3ClickView = null;
        step4ClickView.setOnClickListener(null);
        step4ClickView = null;
        step5ClickView.setOnClickListener(null);
        step5ClickView = null;
        step6ClickView.setOnClickListener(null);
        step6ClickView = null;
    }
}
