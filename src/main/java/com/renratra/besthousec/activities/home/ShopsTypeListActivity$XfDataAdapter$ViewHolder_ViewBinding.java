/*
 * Binds and releases the nine row views of ShopsTypeListActivity.XfDataAdapter.ViewHolder. The
 * constructor looks each view up by id in the inflated row and stores it on the holder. unbind
 * later nulls the same fields so the holder keeps no view references, and it may run only once per
 * binding.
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
import com.renratra.besthousec.view.TextViewBorder;

public class ShopsTypeListActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null to mark the binding as cleared.
   */
  private ShopsTypeListActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public ShopsTypeListActivity$XfDataAdapter$ViewHolder_ViewBinding(ShopsTypeListActivity.XfDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the given view type; the quoted
    // field name only labels the error raised otherwise.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.traitTvb = Utils.findRequiredViewAsType(source, R.id.trait_tvb, "field 'traitTvb'", TextViewBorder.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
    target.isSealTv = Utils.findRequiredViewAsType(source, R.id.isSeal_tv, "field 'isSealTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsTypeListActivity.XfDataAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.houseNameTv = null;
    target.addressTv = null;
    target.traitTvb = null;
    target.houseTypeTv = null;
    target.isSealTv = null;
    target.traitLinear = null;
    target.priceTv = null;
    target.areaTv = null;
  }
}
