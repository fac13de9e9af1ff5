/*
 * Finds the eight views of one list row inside the row's root view and stores them in the row
 * holder's fields; unbind clears them again. The holder's constructor triggers this through
 * ButterKnife.bind(this, itemView), so source is the inflated row rather than a window.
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

public class ChangFangTypeActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangFangTypeActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public ChangFangTypeActivity$XfDataAdapter$ViewHolder_ViewBinding(ChangFangTypeActivity.XfDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the row layout lacks an id or the view has another type,
    // construction throws and the holder is never created.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
    target.isSealTv = Utils.findRequiredViewAsType(source, R.id.isSeal_tv, "field 'isSealTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangFangTypeActivity.XfDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared here; this binding attaches no listeners, so there are none to
    // remove.
    target.picIv = null;
    target.houseNameTv = null;
    target.houseTypeTv = null;
    target.isSealTv = null;
    target.addressTv = null;
    target.traitLinear = null;
    target.priceTv = null;
    target.areaTv = null;
  }
}
