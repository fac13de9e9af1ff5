/*
 * Assigns the five views of one HomeTypeRv2Adapter.ViewHolder by resource id from its row view,
 * and clears them again on unbind. The holder's constructor reads bgLinear's background right
 * after binding, so this constructor must set bgLinear before that point.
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

public class HomeTypeRv2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTypeRv2Adapter.ViewHolder target;

  @UiThread
  public HomeTypeRv2Adapter$ViewHolder_ViewBinding(HomeTypeRv2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.ysTv = Utils.findRequiredViewAsType(source, R.id.ys_tv, "field 'ysTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.bgLinear = Utils.findRequiredViewAsType(source, R.id.bg_linear, "field 'bgLinear'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first clears target before nulling the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTypeRv2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.infoTv = null;
    target.ysTv = null;
    target.logoIv = null;
    target.bgLinear = null;
  }
}
