/*
 * Fills the four view fields of HxPop.ViewHolder from a root view by id, then nulls them again on
 * unbind. Utils.findRequiredViewAsType fails when a view is missing or has another type, and names
 * the field in its message.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class HxPop$ViewHolder_ViewBinding implements Unbinder {
  private HxPop.ViewHolder target;

  @UiThread
  public HxPop$ViewHolder_ViewBinding(HxPop.ViewHolder target, View source) {
    this.target = target;

    target.popupTitleName = Utils.findRequiredViewAsType(source, R.id.popup_title_name, "field 'popupTitleName'", TextView.class);
    target.popupClearButton = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popupClearButton'", Button.class);
    target.popupSureButton = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popupSureButton'", Button.class);
    // The grid comes from the personal_type_recyclerView id.
    target.popupRv = Utils.findRequiredViewAsType(source, R.id.personal_type_recyclerView, "field 'popupRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxPop.ViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupTitleName = null;
    target.popupClearButton = null;
    target.popupSureButton = null;
    target.popupRv = null;
  }
}
