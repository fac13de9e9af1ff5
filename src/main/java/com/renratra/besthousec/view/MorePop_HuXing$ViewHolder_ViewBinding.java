/*
 * Copies the three views that MorePop_HuXing.ViewHolder declares out of a source view into the
 * holder's fields, and clears them again on unbind. The constructor fills the fields, and unbind
 * may run only once per instance.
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

public class MorePop_HuXing$ViewHolder_ViewBinding implements Unbinder {
  private MorePop_HuXing.ViewHolder target;

  @UiThread
  public MorePop_HuXing$ViewHolder_ViewBinding(MorePop_HuXing.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, and fails with an
    // exception if the view is absent. The quoted field name is used in that failure message.
    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePop_HuXing.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
