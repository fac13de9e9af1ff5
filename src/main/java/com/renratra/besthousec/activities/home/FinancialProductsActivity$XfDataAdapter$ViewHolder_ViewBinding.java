/*
 * Generated ButterKnife binding that fills the seven view fields of the financial-product row
 * holder from one inflated row and clears them again. The constructor looks up every view by id in
 * source and assigns it to the target holder. unbind may run only once per binding, because the
 * target reference is dropped on the first call.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

/**
 * Keeps the holder whose fields it fills, so unbind can clear exactly those fields later.
 */
public class FinancialProductsActivity$XfDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinancialProductsActivity.XfDataAdapter.ViewHolder target;

  @UiThread
  public FinancialProductsActivity$XfDataAdapter$ViewHolder_ViewBinding(FinancialProductsActivity.XfDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class; a
    // missing view or a wrong type throws IllegalStateException naming the quoted field.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    target.loanTypeTv = Utils.findRequiredViewAsType(source, R.id.loanType_tv, "field 'loanTypeTv'", TextView.class);
    target.monthlyTv = Utils.findRequiredViewAsType(source, R.id.monthly_tv, "field 'monthlyTv'", TextView.class);
    target.quotaRangeTv = Utils.findRequiredViewAsType(source, R.id.quotaRange_tv, "field 'quotaRangeTv'", TextView.class);
    target.loanCycleTv = Utils.findRequiredViewAsType(source, R.id.loanCycle_tv, "field 'loanCycleTv'", TextView.class);
    target.moneyTimeTv = Utils.findRequiredViewAsType(source, R.id.moneyTime_tv, "field 'moneyTimeTv'", TextView.class);
    target.favouredTv = Utils.findRequiredViewAsType(source, R.id.favoured_tv, "field 'favouredTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialProductsActivity.XfDataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so each binding clears its holder once.
    this.target = null;

    target.photoIv = null;
    target.loanTypeTv = null;
    target.monthlyTv = null;
    target.quotaRangeTv = null;
    target.loanCycleTv = null;
    target.moneyTimeTv = null;
    target.favouredTv = null;
  }
}
