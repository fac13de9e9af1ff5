/*
 * Connects a list row's ChildHolder to its row views: the constructor looks up each id inside the
 * given source view and stores the typed view in the matching holder field, and unbind clears
 * those fields again. The constructor must run before unbind, and each binding can be unbound only
 * once.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class MyReleaseActivity$DataAdapter1$ChildHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private MyReleaseActivity.DataAdapter1.ChildHolder target;

  @UiThread
  public MyReleaseActivity$DataAdapter1$ChildHolder_ViewBinding(MyReleaseActivity.DataAdapter1.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class; the quoted text names the field in that error message.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.houseName_tv, "field 'houseNameTv'", TextView.class);
    target.houseAddressTv = Utils.findRequiredViewAsType(source, R.id.houseAddress_tv, "field 'houseAddressTv'", TextView.class);
    target.houseAreaTv = Utils.findRequiredViewAsType(source, R.id.houseArea_tv, "field 'houseAreaTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.housePrice_tv, "field 'housePriceTv'", TextView.class);
    target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
    target.shopOfficeTv = Utils.findRequiredViewAsType(source, R.id.shopOffice_tv, "field 'shopOfficeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity.DataAdapter1.ChildHolder target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views once unbound.
    target.picIv = null;
    target.houseNameTv = null;
    target.houseAddressTv = null;
    target.houseAreaTv = null;
    target.housePriceTv = null;
    target.traitLinear = null;
    target.shopOfficeTv = null;
  }
}
