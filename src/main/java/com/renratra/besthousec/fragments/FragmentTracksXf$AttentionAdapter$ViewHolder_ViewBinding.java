/*
 * Connects each view field of a list-row holder to its view inside the inflated row, and later
 * clears those fields. The constructor looks up every id under the given root view and stores the
 * typed view in the matching holder field. unbind nulls the same fields, so the holder stops
 * referencing the row's views.
 */
package com.renratra.besthousec.fragments;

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

public class FragmentTracksXf$AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FragmentTracksXf.AttentionAdapter.ViewHolder target;

  @UiThread
  public FragmentTracksXf$AttentionAdapter$ViewHolder_ViewBinding(
      FragmentTracksXf.AttentionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field name appears in the message, so a layout change fails here instead
    // of as a later null.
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
    FragmentTracksXf.AttentionAdapter.ViewHolder target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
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
