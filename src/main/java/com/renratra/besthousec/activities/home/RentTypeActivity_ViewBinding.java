/*
 * Connects RentTypeActivity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the activity's
 * field. It also routes clicks on the two option rows to onViewClicked, and unbind clears those
 * fields and listeners.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class RentTypeActivity_ViewBinding implements Unbinder {
  private RentTypeActivity target;

  /**
   * Held here so unbind can still detach the listener after the activity's field has been cleared.
   */
  private View zzLinearView;

  private View hzLinearView;

  @UiThread
  public RentTypeActivity_ViewBinding(RentTypeActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    // ButterKnife.bind is therefore called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentTypeActivity_ViewBinding(final RentTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zz_linear, "field 'zzLinear' and method 'onViewClicked'");
    target.zzLinear = Utils.castView(view, R.id.zz_linear, "field 'zzLinear'", RelativeLayout.class);
    zzLinearView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it resets, which helps
    // keep a quick double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hz_linear, "field 'hzLinear' and method 'onViewClicked'");
    target.hzLinear = Utils.castView(view, R.id.hz_linear, "field 'hzLinear'", RelativeLayout.class);
    hzLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentTypeActivity target = this.target;
    // A second unbind fails here instead of touching released views. target is nulled first, so
    // any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zzLinear = null;
    target.hzLinear = null;
    target.appTitleBar = null;

    zzLinearView.setOnClickListener(null);
    zzLinearView = null;
    hzLinearView.setOnClickListener(null);
    hzLinearView = null;
  }
}
