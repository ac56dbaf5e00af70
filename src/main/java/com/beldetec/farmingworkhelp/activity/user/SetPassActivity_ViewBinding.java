/*
 * Wires a SetPassActivity's layout to its fields and click handler. The constructor looks up the
 * phone label, the password and code inputs and the code label by id, and stores them in the
 * activity. It also attaches click listeners to the code label and the confirm label, and both
 * forward to the activity's onViewClicked. unbind reverses this by nulling those fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

/**
 * Butter Knife 自动生成的视图绑定
 */
public class SetPassActivity_ViewBinding implements Unbinder {
    private SetPassActivity target;
    /**
     * Kept only so that unbind can detach the listener attached in the constructor.
     */
    private View codeClickView;
    private View confirmClickView;

    /**
     * 带参构造方法
     *
     * @param target 目标
     */
    public SetPassActivity_ViewBinding(SetPassActivity target) {
        // Binds against the window's decor view, so every id must resolve somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 带参构造方法
     *
     * @param target 目标
     * @param source 根视图
     */
    public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
        this.target = target;

        View view;
        target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
        target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
        // The code label is both a bound field and a click source, so it is fetched once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.textView_code, "field 'textViewCode' and method 'onViewClicked'");
        target.textViewCode = Utils.castView(view, R.id.textView_code, "field 'textViewCode'", TextView.class);
        codeClickView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_confirm, "method 'onViewClicked'");
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetPassActivity target = this.target;
        // A second unbind reaches this check and throws, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewPhone = null;
        target.editTextPassword = null;
        target.editTextCode = null;
        target.textViewCode = null;

        codeClickView.setOnClickListener(null);
        codeClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
