/*
 * Binds the three views of a ChoosePop.ViewHolder from an inflated popup layout, and later
 * releases them. The constructor fills each field from the source view. unbind clears them once.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ChoosePop$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePop.ViewHolder target;

  @UiThread
  public ChoosePop$ViewHolder_ViewBinding(ChoosePop.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePop.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
