/*
 * Binds the seven item views of one list-row holder by resource id and clears them again. The
 * constructor looks up each view in the inflated row and stores it in the holder's fields.
 * unbind() then nulls those fields, and it must run at most once per binding.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ShopsTypeListSecondActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind(), which is how a repeated unbind
   * is detected.
   */
  private ShopsTypeListSecondActivity.XfDataAdapter.ViewHolder target;

  /**
   * Every lookup is a required lookup, so a row layout that lacks any of these ids fails here
   * instead of leaving a null field.
   */
  @UiThread
  public ShopsTypeListSecondActivity$XfDataAdapter$ViewHolder_ViewBinding(
      ShopsTypeListSecondActivity.XfDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseAddressTv = Utils.findRequiredViewAsType(source, R.id.houseAddress_tv, "field 'houseAddressTv'", TextView.class);
    target.houseAreaTv = Utils.findRequiredViewAsType(source, R.id.houseArea_tv, "field 'houseAreaTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.housePrice_tv, "field 'housePriceTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.shopOfficeTv = Utils.findRequiredViewAsType(source, R.id.shopOffice_tv, "field 'shopOfficeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsTypeListSecondActivity.XfDataAdapter.ViewHolder target = this.target;
    // A second unbind() call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.houseNameTv = null;
    target.houseAddressTv = null;
    target.houseAreaTv = null;
    target.housePriceTv = null;
    target.traitLinear = null;
    target.shopOfficeTv = null;
  }
}
