/*
 * Binds the six sort-option text views of a PxPop.ViewHolder from its inflated layout and releases
 * them on unbind.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class PxPop$ViewHolder_ViewBinding implements Unbinder {
  private PxPop.ViewHolder target;

  @UiThread
  public PxPop$ViewHolder_ViewBinding(PxPop.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or is not a TextView, so the
    // layout must contain all six.
    target.lowToHigh_tv = Utils.findRequiredViewAsType(source, R.id.lowToHigh_tv, "field 'lowToHigh_tv'", TextView.class);
    target.higtToLow_tv = Utils.findRequiredViewAsType(source, R.id.higtToLow_tv, "field 'higtToLow_tv'", TextView.class);
    target.ceeateTime_tv = Utils.findRequiredViewAsType(source, R.id.ceeateTime_tv, "field 'ceeateTime_tv'", TextView.class);
    target.default_tv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'default_tv'", TextView.class);
    target.orderByTime_tv1 = Utils.findRequiredViewAsType(source, R.id.orderByTime_tv1, "field 'orderByTime_tv1'", TextView.class);
    target.orderByTime_tv2 = Utils.findRequiredViewAsType(source, R.id.orderByTime_tv2, "field 'orderByTime_tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PxPop.ViewHolder target = this.target;
    // Unbind works only once: target is nulled before the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.lowToHigh_tv = null;
    target.higtToLow_tv = null;
    target.ceeateTime_tv = null;
    target.default_tv = null;
    target.orderByTime_tv1 = null;
    target.orderByTime_tv2 = null;
  }
}
