/*
 * Attaches the nine view fields of the adapter's row holder to views found by id in a given row
 * view, and clears them again on unbind. The constructor fills the fields, and unbind may run only
 * once per binding.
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

public class FragmentTracksEsf$AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null means the bindings were already cleared, and unbind relies on that.
   */
  private FragmentTracksEsf.AttentionAdapter.ViewHolder target;

  @UiThread
  public FragmentTracksEsf$AttentionAdapter$ViewHolder_ViewBinding(FragmentTracksEsf.AttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name labels the error raised when a view
    // is missing or of the wrong class.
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
    FragmentTracksEsf.AttentionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of clearing twice.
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
