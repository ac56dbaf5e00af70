/*
 * Binds MainActivity's radioGroup field. The one-argument constructor looks it up in the window's
 * decor view. findRequiredViewAsType fails if R.id.radioGroup is missing or is not a RadioGroup.
 * unbind sets the field back to null, and calling it a second time throws IllegalStateException.
 */
package com.beldetec.farmingworkhelp.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
