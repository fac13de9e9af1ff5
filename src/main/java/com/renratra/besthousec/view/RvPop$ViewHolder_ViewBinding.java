/*
 * Binds the RecyclerView and the clear and confirm buttons of an RvPop.ViewHolder, and clears
 * those references on unbind.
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

public class RvPop$ViewHolder_ViewBinding implements Unbinder {
  private RvPop.ViewHolder target;

  @UiThread
  public RvPop$ViewHolder_ViewBinding(RvPop.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvPop.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
