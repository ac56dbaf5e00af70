/*
 * Connects AvatarActivity's layout to the activity. The constructor finds the avatar and "more"
 * views by id under the given root, stores the PhotoView in the activity's field, and sends clicks
 * on both views to onViewClicked. unbind undoes this by clearing the field and both listeners.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.beldetec.farmingworkhelp.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View imageViewAvatarView;
  private View imageViewMoreView;

  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_avatar, "field 'imageViewAvatar' and method 'onViewClicked'");
    target.imageViewAvatar = Utils.castView(view, R.id.imageView_avatar, "field 'imageViewAvatar'", PhotoView.class);
    // Kept here only so unbind can remove the listener later.
    imageViewAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "more" button is used only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.imageView_more, "method 'onViewClicked'");
    imageViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;

    imageViewAvatarView.setOnClickListener(null);
    imageViewAvatarView = null;
    imageViewMoreView.setOnClickListener(null);
    imageViewMoreView = null;
  }
}
