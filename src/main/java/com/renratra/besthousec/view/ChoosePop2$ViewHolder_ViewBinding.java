/*
 * Binds the three views of the popup's ViewHolder by id from a source view, and clears them again
 * on unbind. Each lookup requires a view of that id and type to be present in the source.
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

public class ChoosePop2$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePop2.ViewHolder target;

  @UiThread
  public ChoosePop2$ViewHolder_ViewBinding(ChoosePop2.ViewHolder target, View source) {
    this.target = target;

    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePop2.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
