/*
 * Connects the confirmation screen to its layout. The constructor finds and casts the view for
 * each annotated field under a root view, and makes the chat and call views forward clicks to the
 * screen's onViewClicked. unbind reverses this once by nulling the fields and detaching both
 * handlers.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.farmingworkhelp.R;

public class WorkWaitForConfirmActivity_ViewBinding implements Unbinder {
  public WorkWaitForConfirmActivity_ViewBinding(WorkWaitForConfirmActivity target) {
    // The activity's decor view serves as the lookup root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public WorkWaitForConfirmActivity_ViewBinding(final WorkWaitForConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, naming the quoted field.
    target.frameLayoutMap = Utils.findRequiredViewAsType(source, R.id.frameLayout_map, "field 'frameLayoutMap'", FrameLayout.class);
    target.textViewContacts = Utils.findRequiredViewAsType(source, R.id.textView_contacts, "field 'textViewContacts'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewVarieties = Utils.findRequiredViewAsType(source, R.id.textView_varieties, "field 'textViewVarieties'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewDetailsAddress = Utils.findRequiredViewAsType(source, R.id.textView_detailsAddress, "field 'textViewDetailsAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_chat, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    imageViewChat = view;
    // The debouncing listener drops a click that comes right after one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_call, "method 'onViewClicked'");
    imageViewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkWaitForConfirmActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what lets the check above detect a repeat call.
    this.target = null;

    target.frameLayoutMap = null;
    target.textViewContacts = null;
    target.textViewPhone = null;
    target.textViewName = null;
    target.textViewType = null;
    target.textViewVarieties = null;
    target.textViewTime = null;
    target.textViewDetailsAddress = null;

    imageViewChat.setOnClickListener(null);
    imageViewChat = null;
    imageViewCall.setOnClickListener(null);
    imageViewCall = null;
  }

  private WorkWaitForConfirmActivity target;

  private View imageViewChat;

  private View imageViewCall;
}
