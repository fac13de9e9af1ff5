/*
 * Fills the three view fields of a MorePop_zf.ViewHolder from a source view by resource id, and
 * empties them again in unbind. Each lookup fails at once if the view is absent or has another
 * type. A second unbind throws, because the first one already dropped the stored target.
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

public class MorePop_zf$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs; after that, null marks the bindings as cleared.
   */
  private MorePop_zf.ViewHolder target;

  @UiThread
  public MorePop_zf$ViewHolder_ViewBinding(MorePop_zf.ViewHolder target, View source) {
    this.target = target;

    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePop_zf.ViewHolder target = this.target;
    // Prevents clearing the holder twice; a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
