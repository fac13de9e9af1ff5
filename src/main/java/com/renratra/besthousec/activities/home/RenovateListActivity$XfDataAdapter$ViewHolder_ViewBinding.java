/*
 * Binds and releases the nine views of one listing-row holder. The constructor looks up each
 * required view by id inside the row's root view and stores it in the matching holder field.
 * unbind clears those same fields so the holder stops referring to the views. unbind works only
 * once per binding: the target reference is nulled first, so a second call throws
 * IllegalStateException.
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

public class RenovateListActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenovateListActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public RenovateListActivity$XfDataAdapter$ViewHolder_ViewBinding(
      RenovateListActivity.XfDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source, and the quoted field name
    // appears in that error message.
    target.houseAreaTv = Utils.findRequiredViewAsType(source, R.id.houseArea_tv, "field 'houseAreaTv'", TextView.class);
    target.houseLayoutTv = Utils.findRequiredViewAsType(source, R.id.houseLayout_tv, "field 'houseLayoutTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.housePrice_tv, "field 'housePriceTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseAddressTv = Utils.findRequiredViewAsType(source, R.id.houseAddress_tv, "field 'houseAddressTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.trait1Tv = Utils.findRequiredViewAsType(source, R.id.trait1_tv, "field 'trait1Tv'", TextView.class);
    target.trait2Tv = Utils.findRequiredViewAsType(source, R.id.trait2_tv, "field 'trait2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenovateListActivity.XfDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call reach the exception
    // above.
    this.target = null;

    target.houseAreaTv = null;
    target.houseLayoutTv = null;
    target.housePriceTv = null;
    target.picIv = null;
    target.houseNameTv = null;
    target.houseAddressTv = null;
    target.traitLinear = null;
    target.trait1Tv = null;
    target.trait2Tv = null;
  }
}
