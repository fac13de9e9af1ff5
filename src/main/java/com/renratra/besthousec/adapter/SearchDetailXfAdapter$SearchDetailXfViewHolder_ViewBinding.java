/*
 * Wires a SearchDetailXfViewHolder's nine view fields to the views inside an inflated item, and
 * later releases them, through Butter Knife's Unbinder contract. The constructor looks up each
 * view by id under source and casts it to the field's type. Utils.findRequiredViewAsType fails
 * when an id is missing, and its message names the field. unbind must run at most once per
 * binding; after it, the holder's fields are null.
 */
package com.renratra.besthousec.adapter;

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

public class SearchDetailXfAdapter$SearchDetailXfViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which is how a second call is
   * detected.
   */
  private SearchDetailXfAdapter.SearchDetailXfViewHolder target;

  @UiThread
  public SearchDetailXfAdapter$SearchDetailXfViewHolder_ViewBinding(SearchDetailXfAdapter.SearchDetailXfViewHolder target,
      View source) {
    this.target = target;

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
    SearchDetailXfAdapter.SearchDetailXfViewHolder target = this.target;
    // A repeat unbind finds target already null and throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the item's views be collected while the holder object
    // lives on.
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
