/*
 * Connects the row holder's view fields to the child views of one inflated row of the shops list,
 * and later clears them. ButterKnife.bind(this, itemView) in the holder's constructor reaches this
 * class by the holder's binary name. The constructor looks up each id in the row view with
 * findRequiredViewAsType, which throws if a view is missing or has another type. unbind nulls
 * every field.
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

public class ShopsTypeActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopsTypeActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public ShopsTypeActivity$XfDataAdapter$ViewHolder_ViewBinding(
      ShopsTypeActivity.XfDataAdapter.ViewHolder target, View source) {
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
    ShopsTypeActivity.XfDataAdapter.ViewHolder target = this.target;
    // The binding can be released once. Setting target to null before clearing the fields makes
    // any later unbind call throw here.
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
