/*
 * Binds the release-type screen in the two-argument constructor and keeps a second reference to
 * each clickable row, so unbind can remove its listener after the activity's own fields are
 * nulled. Construction stops at the first missing or mistyped view, and unbind succeeds only once.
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
 * Binds the five property-type rows and the title bar of SecondReleaseTypeActivity, sends the row clicks to onViewClicked,
 * and reverses all of it in unbind.
 */
public class SecondReleaseTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the binding as spent.
   */
  private SecondReleaseTypeActivity target;

  /**
   * Private copies of the five row views. unbind needs them because it nulls the activity's row
   * fields before it clears the listeners.
   */
  private View zzLinearView;

  private View spLinearView;

  private View gyLinearView;

  private View xzlLinearView;

  private View bsLinearView;

  @UiThread
  public SecondReleaseTypeActivity_ViewBinding(SecondReleaseTypeActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondReleaseTypeActivity_ViewBinding(final SecondReleaseTypeActivity target, View source) {
    this.target = target;

    View view;
    // Rows are bound in the order zz, gy, xzl, bs, sp, while the fields above are declared zz, sp,
    // gy, xzl, bs. The order only decides which missing row is reported first.
    view = Utils.findRequiredView(source, R.id.zz_linear, "field 'zzLinear' and method 'onViewClicked'");
    target.zzLinear = Utils.castView(view, R.id.zz_linear, "field 'zzLinear'", RelativeLayout.class);
    zzLinearView = view;
    // All five rows share onViewClicked. The debouncing wrapper drops a tap that arrives right
    // after an accepted one, so a fast double tap on a row is handled once.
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
    view = Utils.findRequiredView(source, R.id.bs_linear, "field 'bsLinear' and method 'onViewClicked'");
    target.bsLinear = Utils.castView(view, R.id.bs_linear, "field 'bsLinear'", RelativeLayout.class);
    bsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_linear, "field 'spLinear' and method 'onViewClicked'");
    target.spLinear = Utils.castView(view, R.id.sp_linear, "field 'spLinear'", RelativeLayout.class);
    spLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is only stored and gets no listener here.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondReleaseTypeActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zzLinear = null;
    target.gyLinear = null;
    target.xzlLinear = null;
    target.bsLinear = null;
    target.spLinear = null;
    target.appTitleBar = null;

    // Listeners are cleared in declaration order rather than bind order. Afterwards no row holds
    // the anonymous listener that captured the activity.
    zzLinearView.setOnClickListener(null);
    zzLinearView = null;
    spLinearView.setOnClickListener(null);
    spLinearView = null;
    gyLinearView.setOnClickListener(null);
    gyLinearView = null;
    xzlLinearView.setOnClickListener(null);
    xzlLinearView = null;
    bsLinearView.setOnClickListener(null);
    bsLinearView = null;
  }
}
