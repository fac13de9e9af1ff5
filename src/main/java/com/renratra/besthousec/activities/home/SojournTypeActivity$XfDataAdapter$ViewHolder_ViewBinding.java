/*
 * Connects one inflated listing row to the nine view fields of SojournTypeActivity's row
 * ViewHolder, and clears those fields later. The constructor looks up each field by id inside the
 * row view. If a view is missing or has the wrong type, the lookup throws, using the quoted field
 * description in its message. unbind drops the stored target and then nulls every field, so it can
 * run only once per binding.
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

public class SojournTypeActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SojournTypeActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public SojournTypeActivity$XfDataAdapter$ViewHolder_ViewBinding(SojournTypeActivity.XfDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches only under source, the row view, so views in other rows or in the
    // activity are never matched.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
    target.isSealTv = Utils.findRequiredViewAsType(source, R.id.isSeal_tv, "field 'isSealTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.traitTvb = Utils.findRequiredViewAsType(source, R.id.trait_tvb, "field 'traitTvb'", TextViewBorder.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SojournTypeActivity.XfDataAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.houseNameTv = null;
    target.houseTypeTv = null;
    target.isSealTv = null;
    target.addressTv = null;
    target.traitLinear = null;
    target.priceTv = null;
    target.areaTv = null;
    target.traitTvb = null;
  }
}
