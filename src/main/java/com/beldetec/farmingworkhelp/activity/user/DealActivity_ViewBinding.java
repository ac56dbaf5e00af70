/*
 * Looks up DealActivity's WebView by id when constructed, throwing if the layout lacks it, and
 * nulls that field on unbind. A second unbind throws because the target reference has already been
 * cleared.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  public DealActivity_ViewBinding(DealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
