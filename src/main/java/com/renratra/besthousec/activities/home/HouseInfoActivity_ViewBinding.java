/*
 * Binds the seventeen views of the house info screen to the activity's fields by id: sixteen text
 * views and the title bar. unbind nulls them all. The one-argument constructor searches the
 * window's decor view, so the content layout must be set first. Each lookup throws when its id is
 * absent or the view is not of the expected type.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class HouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null so that a repeated unbind can be detected.
   */
  private HouseInfoActivity target;

  @UiThread
  public HouseInfoActivity_ViewBinding(HouseInfoActivity target) {
    // Delegates to the two-argument form with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoActivity_ViewBinding(HouseInfoActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter. The title bar comes last here,
    // but if several ids are missing, the first one in this order is the one reported.
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTimeTv'", TextView.class);
    target.dealTimeTv = Utils.findRequiredViewAsType(source, R.id.dealTime_tv, "field 'dealTimeTv'", TextView.class);
    target.kfsTv = Utils.findRequiredViewAsType(source, R.id.kfs_tv, "field 'kfsTv'", TextView.class);
    target.kfsbroundTv = Utils.findRequiredViewAsType(source, R.id.kfsbround_tv, "field 'kfsbroundTv'", TextView.class);
    target.wygsTv = Utils.findRequiredViewAsType(source, R.id.wygs_tv, "field 'wygsTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.rjlTv = Utils.findRequiredViewAsType(source, R.id.rjl_tv, "field 'rjlTv'", TextView.class);
    target.lhlTv = Utils.findRequiredViewAsType(source, R.id.lhl_tv, "field 'lhlTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.houseNumber_tv, "field 'houseNumberTv'", TextView.class);
    target.cwbTv = Utils.findRequiredViewAsType(source, R.id.cwb_tv, "field 'cwbTv'", TextView.class);
    target.junjiaTv = Utils.findRequiredViewAsType(source, R.id.junjia_tv, "field 'junjiaTv'", TextView.class);
    target.wuyefeiTv = Utils.findRequiredViewAsType(source, R.id.wuyefei_tv, "field 'wuyefeiTv'", TextView.class);
    target.jianzhuTypeTv = Utils.findRequiredViewAsType(source, R.id.jianzhuType_tv, "field 'jianzhuTypeTv'", TextView.class);
    target.renovateTv = Utils.findRequiredViewAsType(source, R.id.renovate_tv, "field 'renovateTv'", TextView.class);
    target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'yearsTv'", TextView.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoActivity target = this.target;
    // A binding can be cleared only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that touches them
    // after unbind, such as a late callback, fails with a NullPointerException.
    target.startTimeTv = null;
    target.dealTimeTv = null;
    target.kfsTv = null;
    target.kfsbroundTv = null;
    target.wygsTv = null;
    target.telTv = null;
    target.areaTv = null;
    target.rjlTv = null;
    target.lhlTv = null;
    target.houseNumberTv = null;
    target.cwbTv = null;
    target.junjiaTv = null;
    target.wuyefeiTv = null;
    target.jianzhuTypeTv = null;
    target.renovateTv = null;
    target.yearsTv = null;
    target.appTitleBar = null;
  }
}
