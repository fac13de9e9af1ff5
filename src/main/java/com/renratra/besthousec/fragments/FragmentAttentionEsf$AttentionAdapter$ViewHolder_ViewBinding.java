/*
 * Looks up each view of one house list row by its resource id inside the row's view and stores it,
 * cast to the expected widget type, in the matching field of the row holder; unbind later clears
 * those fields. The constructor performs all lookups at once, so every field is set before the
 * holder is used. unbind may run only once, because it nulls the held target first and a second
 * call then finds it null and throws.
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

public class FragmentAttentionEsf$AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set by the constructor and nulled by unbind, so null here
   * means the bindings are already cleared.
   */
  private FragmentAttentionEsf.AttentionAdapter.ViewHolder target;

  @UiThread
  public FragmentAttentionEsf$AttentionAdapter$ViewHolder_ViewBinding(
      FragmentAttentionEsf.AttentionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseAddressTv = Utils.findRequiredViewAsType(source, R.id.houseAddress_tv, "field 'houseAddressTv'", TextView.class);
    target.houseLayoutTv = Utils.findRequiredViewAsType(source, R.id.houseLayout_tv, "field 'houseLayoutTv'", TextView.class);
    target.houseAreaTv = Utils.findRequiredViewAsType(source, R.id.houseArea_tv, "field 'houseAreaTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.housePrice_tv, "field 'housePriceTv'", TextView.class);
    target.trait1_tv = Utils.findRequiredViewAsType(source, R.id.trait1_tv, "field 'trait1_tv'", TextView.class);
    target.trait2_tv = Utils.findRequiredViewAsType(source, R.id.trait2_tv, "field 'trait2_tv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAttentionEsf.AttentionAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.picIv = null;
    target.houseNameTv = null;
    target.houseAddressTv = null;
    target.houseLayoutTv = null;
    target.houseAreaTv = null;
    target.housePriceTv = null;
    target.trait1_tv = null;
    target.trait2_tv = null;
    target.traitLinear = null;
  }
}
