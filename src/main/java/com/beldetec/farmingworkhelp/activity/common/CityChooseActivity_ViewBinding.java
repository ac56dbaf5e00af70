/*
 * Attaches CityChooseActivity's views in one pass. Four views are stored straight into the
 * activity's fields. Twenty-eight clickable views (the location row, textView_symbol and
 * textView_A through textView_Z) all forward their clicks to the activity's single
 * onViewClicked(View). All lookups happen in the constructor, so the activity's layout must
 * already be set when it runs. Each clickable view is also kept in a field here, so unbind can
 * detach its listener later. unbind may run only once; after it the bound activity fields are null
 * and no click reaches the activity.
 */
package com.beldetec.farmingworkhelp.activity.common;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.view.MyGridView;

/**
 * Written by hand in the form ButterKnife generates (no annotation processor runs): binds the
 * annotated fields and sends the clicks of the annotated ids to onViewClicked.
 */
public class CityChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that unbinding has already happened.
   */
  private CityChooseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; every View field below serves the
   * same purpose for its own view.
   */
  private View linearLayoutCityLocationView;

  private View textViewSymbolView;

  private View textViewAView;

  private View textViewBView;

  private View textViewCView;

  private View textViewDView;

  private View textViewEView;

  private View textViewFView;

  private View textViewGView;

  private View textViewHView;

  private View textViewIView;

  private View textViewJView;

  private View textViewKView;

  private View textViewLView;

  private View textViewMView;

  private View textViewNView;

  private View textViewOView;

  private View textViewPView;

  private View textViewQView;

  private View textViewRView;

  private View textViewSView;

  private View textViewTView;

  private View textViewUView;

  private View textViewVView;

  private View textViewWView;

  private View textViewXView;

  private View textViewYView;

  private View textViewZView;

  /**
   * Searches the whole window from its decor view. It finds only views that setContentView has
   * already inflated, so binding any earlier makes the required lookups fail.
   */
  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the search can run over any view tree that holds these ids. Every
   * lookup is required: a missing id makes ButterKnife's Utils throw IllegalStateException naming
   * the quoted field or method. The constructor then stops part way, with the earlier fields
   * already set.
   */
  public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so it is copied into its field before the next
    // lookup overwrites it.
    View view;
    // The activity's fields are assigned directly, so the four fields must not be private in
    // CityChooseActivity. findRequiredViewAsType checks each view against the given class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.textViewCityLocation = Utils.findRequiredViewAsType(source, R.id.textView_city_location, "field 'textViewCityLocation'", TextView.class);
    // The description names a method, not a field, because this view is wanted only for its click.
    view = Utils.findRequiredView(source, R.id.linearLayout_city_location, "method 'onViewClicked'");
    linearLayoutCityLocationView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as it is. It is the only thing that tells the one shared
        // handler which of the 28 views was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_symbol, "method 'onViewClicked'");
    textViewSymbolView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the main thread has
    // run its re-enable post. That flag is shared by every such listener, so tapping two of these
    // views within one frame delivers only the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each letter from A to Z repeats the same three steps: look up the required view, remember it
    // in its field, and attach a listener that forwards to onViewClicked. Adding another clickable
    // entry needs a new id, a field, a block here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.textView_A, "method 'onViewClicked'");
    textViewAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_B, "method 'onViewClicked'");
    textViewBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_C, "method 'onViewClicked'");
    textViewCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_D, "method 'onViewClicked'");
    textViewDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_E, "method 'onViewClicked'");
    textViewEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_F, "method 'onViewClicked'");
    textViewFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_G, "method 'onViewClicked'");
    textViewGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_H, "method 'onViewClicked'");
    textViewHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_I, "method 'onViewClicked'");
    textViewIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_J, "method 'onViewClicked'");
    textViewJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_K, "method 'onViewClicked'");
    textViewKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_L, "method 'onViewClicked'");
    textViewLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_M, "method 'onViewClicked'");
    textViewMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_N, "method 'onViewClicked'");
    textViewNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_O, "method 'onViewClicked'");
    textViewOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_P, "method 'onViewClicked'");
    textViewPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Q, "method 'onViewClicked'");
    textViewQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_R, "method 'onViewClicked'");
    textViewRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_S, "method 'onViewClicked'");
    textViewSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_T, "method 'onViewClicked'");
    textViewTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_U, "method 'onViewClicked'");
    textViewUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_V, "method 'onViewClicked'");
    textViewVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_W, "method 'onViewClicked'");
    textViewWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_X, "method 'onViewClicked'");
    textViewXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Y, "method 'onViewClicked'");
    textViewYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last block. The order of the blocks matters only for which missing id gets
    // reported first.
    view = Utils.findRequiredView(source, R.id.textView_Z, "method 'onViewClicked'");
    textViewZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so it can be cleared before the rest of the work. A
    // second call then sees null and throws instead of touching views that were already released.
    CityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields this binding set are cleared; any other state of the activity is left
    // as it is.
    target.swipeRefreshLayout = null;
    target.gridView = null;
    target.listView = null;
    target.textViewCityLocation = null;

    // Each listener is removed before its field is nulled, because the captured listener, not this
    // field, is what keeps the activity reachable from the view.
    linearLayoutCityLocationView.setOnClickListener(null);
    linearLayoutCityLocationView = null;
    textViewSymbolView.setOnClickListener(null);
    textViewSymbolView = null;
    textViewAView.setOnClickListener(null);
    textViewAView = null;
    textViewBView.setOnClickListener(null);
    textViewBView = null;
    textViewCView.setOnClickListener(null);
    textViewCView = null;
    textViewDView.setOnClickListener(null);
    textViewDView = null;
    textViewEView.setOnClickListener(null);
    textViewEView = null;
    textViewFView.setOnClickListener(null);
    textViewFView = null;
    textViewGView.setOnClickListener(null);
    textViewGView = null;
    textViewHView.setOnClickListener(null);
    textViewHView = null;
    textViewIView.setOnClickListener(null);
    textViewIView = null;
    textViewJView.setOnClickListener(null);
    textViewJView = null;
    textViewKView.setOnClickListener(null);
    textViewKView = null;
    textViewLView.setOnClickListener(null);
    textViewLView = null;
    textViewMView.setOnClickListener(null);
    textViewMView = null;
    textViewNView.setOnClickListener(null);
    textViewNView = null;
    textViewOView.setOnClickListener(null);
    textViewOView = null;
    textViewPView.setOnClickListener(null);
    textViewPView = null;
    textViewQView.setOnClickListener(null);
    textViewQView = null;
    textViewRView.setOnClickListener(null);
    textViewRView = null;
    textViewSView.setOnClickListener(null);
    textViewSView = null;
    textViewTView.setOnClickListener(null);
    textViewTView = null;
    textViewUView.setOnClickListener(null);
    textViewUView = null;
    textViewVView.setOnClickListener(null);
    textViewVView = null;
    textViewWView.setOnClickListener(null);
    textViewWView = null;
    textViewXView.setOnClickListener(null);
    textViewXView = null;
    textViewYView.setOnClickListener(null);
    textViewYView = null;
    // After the last pair, this object holds no view and no activity, so it cannot be bound again.
    textViewZView.setOnClickListener(null);
    textViewZView = null;
  }
}
