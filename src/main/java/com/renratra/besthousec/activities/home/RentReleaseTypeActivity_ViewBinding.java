/*
 * Binds RentReleaseTypeActivity's title bar and three rows (zz, gy, xzl). The decor view is the
 * root unless another view is passed in. Each row also gets a click listener that forwards to
 * target.onViewClicked and is recorded here for unbind. unbind nulls the four fields, removes the
 * three listeners and throws if called again.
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

/**
 * Binds the title bar and the three property-type rows of RentReleaseTypeActivity, sends the row clicks to onViewClicked,
 * and reverses all of it in unbind.
 */
public class RentReleaseTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses its null state to reject a repeat call.
   */
  private RentReleaseTypeActivity target;

  /**
   * Kept so unbind can remove the listener from each row without going through the target.
   */
  private View zzLinearView;

  private View gyLinearView;

  private View xzlLinearView;

  @UiThread
  public RentReleaseTypeActivity_ViewBinding(RentReleaseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws from the Utils lookups. The three row fields are typed RelativeLayout, so
   * a layout that uses another view class for zz_linear, gy_linear or xzl_linear makes castView
   * throw.
   */
  @UiThread
  public RentReleaseTypeActivity_ViewBinding(final RentReleaseTypeActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no listener here.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.zz_linear, "field 'zzLinear' and method 'onViewClicked'");
    target.zzLinear = Utils.castView(view, R.id.zz_linear, "field 'zzLinear'", RelativeLayout.class);
    zzLinearView = view;
    // The debouncing listener passes one click through and ignores more until the main thread has
    // handled it, so one tap opens one next step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gy_linear, "field 'gyLinear' and method 'onViewClicked'");
    target.gyLinear = Utils.castView(view, R.id.gy_linear, "field 'gyLinear'", RelativeLayout.class);
    gyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzl_linear, "field 'xzlLinear' and method 'onViewClicked'");
    target.xzlLinear = Utils.castView(view, R.id.xzl_linear, "field 'xzlLinear'", RelativeLayout.class);
    xzlLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentReleaseTypeActivity target = this.target;
    // A repeat call throws, because this.target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.zzLinear = null;
    target.gyLinear = null;
    target.xzlLinear = null;

    // The listeners hold target, so they are removed to let the views drop the activity.
    zzLinearView.setOnClickListener(null);
    zzLinearView = null;
    gyLinearView.setOnClickListener(null);
    gyLinearView = null;
    xzlLinearView.setOnClickListener(null);
    xzlLinearView = null;
  }
}
