/*
 * Wires the views of one inflated search-result row into a GuessLikeAdapter.SearchHouseViewHolder
 * and later clears them. The constructor runs once per holder, called through ButterKnife.bind in
 * the holder's constructor. It assigns every view field by resource id from the row's root view.
 * unbind nulls the same fields and may run only once. The adapter's onBindViewHolder uses these
 * fields without null checks, so all of them must be set before any row is bound.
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

/**
 * ButterKnife.bind finds this class by the holder's binary class name followed by _ViewBinding, so
 * this name must match the nested holder class.
 */
public class GuessLikeAdapter$SearchHouseViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private GuessLikeAdapter.SearchHouseViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * given class. findRequiredViewAsType throws IllegalStateException naming the quoted field when
   * the id is absent, so a row layout missing any of these ids fails when the holder is created,
   * not later when it is bound.
   */
  @UiThread
  public GuessLikeAdapter$SearchHouseViewHolder_ViewBinding(
      GuessLikeAdapter.SearchHouseViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.xfNameTv = Utils.findRequiredViewAsType(source, R.id.xf_name_tv, "field 'xfNameTv'", TextView.class);
    target.xfAddressTv = Utils.findRequiredViewAsType(source, R.id.xf_address_tv, "field 'xfAddressTv'", TextView.class);
    // traitTvb is the one field of the custom TextViewBorder type, so the view with id trait_tvb
    // must be declared as that class for the cast to succeed.
    target.traitTvb = Utils.findRequiredViewAsType(source, R.id.trait_tvb, "field 'traitTvb'", TextViewBorder.class);
    target.xfHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.xf_houseType_tv, "field 'xfHouseTypeTv'", TextView.class);
    target.xfIsSealTv = Utils.findRequiredViewAsType(source, R.id.xf_isSeal_tv, "field 'xfIsSealTv'", TextView.class);
    target.xfTraitLinear = Utils.findRequiredViewAsType(source, R.id.xf_trait_linear, "field 'xfTraitLinear'", LinearLayout.class);
    target.xfPriceTv = Utils.findRequiredViewAsType(source, R.id.xf_price_tv, "field 'xfPriceTv'", TextView.class);
    target.xfAreaTv = Utils.findRequiredViewAsType(source, R.id.xf_area_tv, "field 'xfAreaTv'", TextView.class);
    target.xfLinear = Utils.findRequiredViewAsType(source, R.id.xf_linear, "field 'xfLinear'", LinearLayout.class);
    target.esfNameTv = Utils.findRequiredViewAsType(source, R.id.esf_name_tv, "field 'esfNameTv'", TextView.class);
    target.esfAddressTv = Utils.findRequiredViewAsType(source, R.id.esf_address_tv, "field 'esfAddressTv'", TextView.class);
    target.esfLayoutTv = Utils.findRequiredViewAsType(source, R.id.esf_layout_tv, "field 'esfLayoutTv'", TextView.class);
    target.esfAreaTv = Utils.findRequiredViewAsType(source, R.id.esf_area_tv, "field 'esfAreaTv'", TextView.class);
    target.esfPriceTv = Utils.findRequiredViewAsType(source, R.id.esf_price_tv, "field 'esfPriceTv'", TextView.class);
    target.esfTrait1Tv = Utils.findRequiredViewAsType(source, R.id.esf_trait1_tv, "field 'esfTrait1Tv'", TextView.class);
    target.esfTrait2Tv = Utils.findRequiredViewAsType(source, R.id.esf_trait2_tv, "field 'esfTrait2Tv'", TextView.class);
    target.esfTraitLinear = Utils.findRequiredViewAsType(source, R.id.esf_trait_linear, "field 'esfTraitLinear'", LinearLayout.class);
    target.esfLinear = Utils.findRequiredViewAsType(source, R.id.esf_linear, "field 'esfLinear'", LinearLayout.class);
    target.zfNameTv = Utils.findRequiredViewAsType(source, R.id.zf_name_tv, "field 'zfNameTv'", TextView.class);
    target.zfAddressTv = Utils.findRequiredViewAsType(source, R.id.zf_address_tv, "field 'zfAddressTv'", TextView.class);
    target.zfLayoutTv = Utils.findRequiredViewAsType(source, R.id.zf_layout_tv, "field 'zfLayoutTv'", TextView.class);
    target.zfAreaTv = Utils.findRequiredViewAsType(source, R.id.zf_area_tv, "field 'zfAreaTv'", TextView.class);
    target.zfPriceTv = Utils.findRequiredViewAsType(source, R.id.zf_price_tv, "field 'zfPriceTv'", TextView.class);
    target.zfTrait1Tv = Utils.findRequiredViewAsType(source, R.id.zf_trait1_tv, "field 'zfTrait1Tv'", TextView.class);
    target.zfTrait2Tv = Utils.findRequiredViewAsType(source, R.id.zf_trait2_tv, "field 'zfTrait2Tv'", TextView.class);
    target.zfTraitLinear = Utils.findRequiredViewAsType(source, R.id.zf_trait_linear, "field 'zfTraitLinear'", LinearLayout.class);
    target.zfLinear = Utils.findRequiredViewAsType(source, R.id.zf_linear, "field 'zfLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target before nulling the fields makes a second
    // call throw instead of quietly doing nothing.
    GuessLikeAdapter.SearchHouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be released even while the holder
    // object itself is still referenced.
    target.picIv = null;
    target.xfNameTv = null;
    target.xfAddressTv = null;
    target.traitTvb = null;
    target.xfHouseTypeTv = null;
    target.xfIsSealTv = null;
    target.xfTraitLinear = null;
    target.xfPriceTv = null;
    target.xfAreaTv = null;
    target.xfLinear = null;
    target.esfNameTv = null;
    target.esfAddressTv = null;
    target.esfLayoutTv = null;
    target.esfAreaTv = null;
    target.esfPriceTv = null;
    target.esfTrait1Tv = null;
    target.esfTrait2Tv = null;
    target.esfTraitLinear = null;
    target.esfLinear = null;
    target.zfNameTv = null;
    target.zfAddressTv = null;
    target.zfLayoutTv = null;
    target.zfAreaTv = null;
    target.zfPriceTv = null;
    target.zfTrait1Tv = null;
    target.zfTrait2Tv = null;
    target.zfTraitLinear = null;
    target.zfLinear = null;
  }
}
