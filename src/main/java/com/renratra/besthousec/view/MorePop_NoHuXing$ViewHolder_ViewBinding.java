/*
 * Fills the three view fields of a MorePop_NoHuXing.ViewHolder from a source view by resource id,
 * and empties them again in unbind. Each lookup fails at once if the view is absent or of another
 * type. unbind can succeed only once, because it drops the stored target before clearing the
 * fields and throws when called again.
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

public class MorePop_NoHuXing$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call; unbind uses null here to detect
   * that the fields were already cleared.
   */
  private MorePop_NoHuXing.ViewHolder target;

  @UiThread
  public MorePop_NoHuXing$ViewHolder_ViewBinding(MorePop_NoHuXing.ViewHolder target, View source) {
    this.target = target;

    target.customer_choose_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_choose_recyclerView, "field 'customer_choose_recyclerView'", RecyclerView.class);
    target.popup_clear_button = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popup_clear_button'", Button.class);
    target.popup_sure_button = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popup_sure_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePop_NoHuXing.ViewHolder target = this.target;
    // A second unbind reaches this with a null target and throws instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_choose_recyclerView = null;
    target.popup_clear_button = null;
    target.popup_sure_button = null;
  }
}
