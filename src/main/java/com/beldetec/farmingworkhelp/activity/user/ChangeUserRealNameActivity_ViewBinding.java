/*
 * Assigns ChangeUserRealNameActivity's name field from its layout by id, and nulls it on unbind. A
 * missing id makes the lookup throw. A second unbind throws because the target reference, cleared
 * on the first call, marks the binding as released.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class ChangeUserRealNameActivity_ViewBinding implements Unbinder {
  private ChangeUserRealNameActivity target;

  public ChangeUserRealNameActivity_ViewBinding(ChangeUserRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserRealNameActivity_ViewBinding(ChangeUserRealNameActivity target, View source) {
    this.target = target;

    target.editTextRealName = Utils.findRequiredViewAsType(source, R.id.editText_realName, "field 'editTextRealName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeUserRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRealName = null;
  }
}
