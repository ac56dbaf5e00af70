/*
 * Assigns ChangeUserNickNameActivity's single EditText from its layout by id, and clears it again
 * on unbind. The lookup throws if the id is missing. A second unbind throws because the cleared
 * target reference marks the binding as released.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class ChangeUserNickNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNickNameActivity target;

  public ChangeUserNickNameActivity_ViewBinding(ChangeUserNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserNickNameActivity_ViewBinding(ChangeUserNickNameActivity target, View source) {
    this.target = target;

    target.editTextNickName = Utils.findRequiredViewAsType(source, R.id.editText_nickName, "field 'editTextNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeUserNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNickName = null;
  }
}
