/*
 * Connects a HomeTypeRv5Adapter.SearchHouseViewHolder's view fields to the views in its item
 * layout, and later disconnects them, in ButterKnife's binding style. The constructor looks up
 * each id under the source view and writes the result straight into the matching holder field.
 * unbind then nulls those same fields. The holder is kept in target between the two calls, and
 * unbind may be called at most once.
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

public class HomeTypeRv5Adapter$SearchHouseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is what the guard in unbind
   * checks.
   */
  private HomeTypeRv5Adapter.SearchHouseViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent under source or the view is
   * not of the given class, and the quoted string names the field in that message. A layout
   * missing any one of these ids therefore stops the whole binding.
   */
  @UiThread
  public HomeTypeRv5Adapter$SearchHouseViewHolder_ViewBinding(
      HomeTypeRv5Adapter.SearchHouseViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.xfNameTv = Utils.findRequiredViewAsType(source, R.id.xf_name_tv, "field 'xfNameTv'", TextView.class);
    target.xfHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.xf_houseType_tv, "field 'xfHouseTypeTv'", TextView.class);
    target.xfIsSealTv = Utils.findRequiredViewAsType(source, R.id.xf_isSeal_tv, "field 'xfIsSealTv'", TextView.class);
    target.xfAddressTv = Utils.findRequiredViewAsType(source, R.id.xf_address_tv, "field 'xfAddressTv'", TextView.class);
    target.xfTraitLinear = Utils.findRequiredViewAsType(source, R.id.xf_trait_linear, "field 'xfTraitLinear'", LinearLayout.class);
    target.xfPriceTv = Utils.findRequiredViewAsType(source, R.id.xf_price_tv, "field 'xfPriceTv'", TextView.class);
    target.xfAreaTv = Utils.findRequiredViewAsType(source, R.id.xf_area_tv, "field 'xfAreaTv'", TextView.class);
    target.xfLinear = Utils.findRequiredViewAsType(source, R.id.xf_linear, "field 'xfLinear'", LinearLayout.class);
    target.esfNameTv = Utils.findRequiredViewAsType(source, R.id.esf_name_tv, "field 'esfNameTv'", TextView.class);
    target.esfAddressTv = Utils.findRequiredViewAsType(source, R.id.esf_address_tv, "field 'esfAddressTv'", TextView.class);
    target.esfLayoutTv = Utils.findRequiredViewAsType(source, R.id.esf_layout_tv, "field 'esfLayoutTv'", TextView.class);
    target.esfAreaTv = Utils.findRequiredViewAsType(source, R.id.esf_area_tv, "field 'esfAreaTv'", TextView.class);
    target.esfPriceTv = Utils.findRequiredViewAsType(source, R.id.esf_price_tv, "field 'esfPriceTv'", TextView.class);
    target.esfTraitLinear = Utils.findRequiredViewAsType(source, R.id.esf_trait_linear, "field 'esfTraitLinear'", LinearLayout.class);
    target.esfTrait1Tv = Utils.findRequiredViewAsType(source, R.id.esf_trait1_tv, "field 'esfTrait1Tv'", TextView.class);
    target.esfTrait2Tv = Utils.findRequiredViewAsType(source, R.id.esf_trait2_tv, "field 'esfTrait2Tv'", TextView.class);
    target.esfLinear = Utils.findRequiredViewAsType(source, R.id.esf_linear, "field 'esfLinear'", LinearLayout.class);
    target.zfNameTv = Utils.findRequiredViewAsType(source, R.id.zf_name_tv, "field 'zfNameTv'", TextView.class);
    target.zfAddressTv = Utils.findRequiredViewAsType(source, R.id.zf_address_tv, "field 'zfAddressTv'", TextView.class);
    target.zfLayoutTv = Utils.findRequiredViewAsType(source, R.id.zf_layout_tv, "field 'zfLayoutTv'", TextView.class);
    target.zfAreaTv = Utils.findRequiredViewAsType(source, R.id.zf_area_tv, "field 'zfAreaTv'", TextView.class);
    target.zfPriceTv = Utils.findRequiredViewAsType(source, R.id.zf_price_tv, "field 'zfPriceTv'", TextView.class);
    target.zfTrait1Tv = Utils.findRequiredViewAsType(source, R.id.zf_trait1_tv, "field 'zfTrait1Tv'", TextView.class);
    target.zfTrait2Tv = Utils.findRequiredViewAsType(source, R.id.zf_trait2_tv, "field 'zfTrait2Tv'", TextView.class);
    target.zfLinear = Utils.findRequiredViewAsType(source, R.id.zf_linear, "field 'zfLinear'", LinearLayout.class);
    target.zfTraitLinear = Utils.findRequiredViewAsType(source, R.id.zf_trait_linear, "field 'zfTraitLinear'", LinearLayout.class);
    // The trait tag is the app's TextViewBorder type, so the layout view with this id must be that
    // class or a subclass of it.
    target.traitTvb = Utils.findRequiredViewAsType(source, R.id.trait_tvb, "field 'traitTvb'", TextViewBorder.class);
  }

  /**
   * Subclasses that override this must call it, per CallSuper. A second call throws
   * IllegalStateException because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTypeRv5Adapter.SearchHouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the holder and any repeat
    // call hits the guard above.
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them
    // reachable.
    target.picIv = null;
    target.xfNameTv = null;
    target.xfHouseTypeTv = null;
    target.xfIsSealTv = null;
    target.xfAddressTv = null;
    target.xfTraitLinear = null;
    target.xfPriceTv = null;
    target.xfAreaTv = null;
    target.xfLinear = null;
    target.esfNameTv = null;
    target.esfAddressTv = null;
    target.esfLayoutTv = null;
    target.esfAreaTv = null;
    target.esfPriceTv = null;
    target.esfTraitLinear = null;
    target.esfTrait1Tv = null;
    target.esfTrait2Tv = null;
    target.esfLinear = null;
    target.zfNameTv = null;
    target.zfAddressTv = null;
    target.zfLayoutTv = null;
    target.zfAreaTv = null;
    target.zfPriceTv = null;
    target.zfTrait1Tv = null;
    target.zfTrait2Tv = null;
    target.zfLinear = null;
    target.zfTraitLinear = null;
    target.traitTvb = null;
  }
}
