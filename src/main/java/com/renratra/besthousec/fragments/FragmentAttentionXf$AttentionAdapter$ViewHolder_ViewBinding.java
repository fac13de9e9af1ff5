/*
 * Connects a list-row holder of the followed-houses adapter to the views of its inflated row
 * layout. The constructor looks up eight views by id under the source view and stores each in the
 * matching holder field, and unbind releases them again. The two calls are meant to run in that
 * order, once each, because unbind clears the stored target and rejects a second call.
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

public class FragmentAttentionXf$AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; the constructor sets it and unbind clears it, and unbind also uses it as
   * the marker of whether unbinding already happened.
   */
  private FragmentAttentionXf.AttentionAdapter.ViewHolder target;

  @UiThread
  public FragmentAttentionXf$AttentionAdapter$ViewHolder_ViewBinding(FragmentAttentionXf.AttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id; the quoted text names the field
    // in the error raised when it is missing.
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
    FragmentAttentionXf.AttentionAdapter.ViewHolder target = this.target;
    // A second unbind finds null here and fails instead of quietly doing nothing.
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
  }
}
