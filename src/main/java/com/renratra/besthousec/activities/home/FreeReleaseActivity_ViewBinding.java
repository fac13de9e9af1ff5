/*
 * Connects FreeReleaseActivity to its layout through ButterKnife. The constructor fills the title
 * bar field and, for each row, looks the view up once, stores it both as a typed field and as a
 * raw view here, and gives it a debounced listener that calls onViewClicked with the tapped row.
 * unbind clears the ten fields, then removes the nine listeners. It throws if called twice.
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
 * Binds the title bar and the nine category rows of FreeReleaseActivity, sends the row clicks to onViewClicked,
 * and reverses all of it in unbind.
 */
public class FreeReleaseActivity_ViewBinding implements Unbinder {
  private FreeReleaseActivity target;

  private View esfLinearView;

  private View zfLinearView;

  private View cfLinearView;

  private View cangkuLinearView;

  private View tudiLinearView;

  private View cheweiLinearView;

  private View syzrLinearView;

  private View minsuLinearView;

  private View zhuangxiuLinearView;

  @UiThread
  public FreeReleaseActivity_ViewBinding(FreeReleaseActivity target) {
    // Uses the window's decor view as source, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeReleaseActivity_ViewBinding(final FreeReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is only stored; it gets no listener here.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    // Required lookup: a layout without this id fails during binding instead of leaving the row
    // unwired.
    view = Utils.findRequiredView(source, R.id.esf_linear, "field 'esfLinear' and method 'onViewClicked'");
    // castView fails if the row is not a RelativeLayout.
    target.esfLinear = Utils.castView(view, R.id.esf_linear, "field 'esfLinear'", RelativeLayout.class);
    // The raw view is kept apart from the field so unbind can remove the listener after the field
    // is nulled.
    esfLinearView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // opens one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the tapped view, so onViewClicked must tell the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The remaining rows repeat the same three steps: lookup, typed field and raw view, debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.zf_linear, "field 'zfLinear' and method 'onViewClicked'");
    target.zfLinear = Utils.castView(view, R.id.zf_linear, "field 'zfLinear'", RelativeLayout.class);
    zfLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_linear, "field 'cfLinear' and method 'onViewClicked'");
    target.cfLinear = Utils.castView(view, R.id.cf_linear, "field 'cfLinear'", RelativeLayout.class);
    cfLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A row added to the layout needs all three steps here and both clean-up lines in unbind.
    view = Utils.findRequiredView(source, R.id.cangku_linear, "field 'cangkuLinear' and method 'onViewClicked'");
    target.cangkuLinear = Utils.castView(view, R.id.cangku_linear, "field 'cangkuLinear'", RelativeLayout.class);
    cangkuLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tudi_linear, "field 'tudiLinear' and method 'onViewClicked'");
    target.tudiLinear = Utils.castView(view, R.id.tudi_linear, "field 'tudiLinear'", RelativeLayout.class);
    tudiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row gets its own listener object, each calling the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.chewei_linear, "field 'cheweiLinear' and method 'onViewClicked'");
    target.cheweiLinear = Utils.castView(view, R.id.chewei_linear, "field 'cheweiLinear'", RelativeLayout.class);
    cheweiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syzr_linear, "field 'syzrLinear' and method 'onViewClicked'");
    target.syzrLinear = Utils.castView(view, R.id.syzr_linear, "field 'syzrLinear'", RelativeLayout.class);
    syzrLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minsu_linear, "field 'minsuLinear' and method 'onViewClicked'");
    target.minsuLinear = Utils.castView(view, R.id.minsu_linear, "field 'minsuLinear'", RelativeLayout.class);
    minsuLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row; the lookup order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.zhuangxiu_linear, "field 'zhuangxiuLinear' and method 'onViewClicked'");
    target.zhuangxiuLinear = Utils.castView(view, R.id.zhuangxiu_linear, "field 'zhuangxiuLinear'", RelativeLayout.class);
    zhuangxiuLinearView = view;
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
    FreeReleaseActivity target = this.target;
    // target is nulled right below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.appTitleBar = null;
    target.esfLinear = null;
    target.zfLinear = null;
    target.cfLinear = null;
    target.cangkuLinear = null;
    target.tudiLinear = null;
    target.cheweiLinear = null;
    target.syzrLinear = null;
    target.minsuLinear = null;
    target.zhuangxiuLinear = null;

    // The listeners refer to target, so each one is removed to let the activity be released.
    esfLinearView.setOnClickListener(null);
    esfLinearView = null;
    zfLinearView.setOnClickListener(null);
    zfLinearView = null;
    cfLinearView.setOnClickListener(null);
    cfLinearView = null;
    cangkuLinearView.setOnClickListener(null);
    cangkuLinearView = null;
    tudiLinearView.setOnClickListener(null);
    tudiLinearView = null;
    cheweiLinearView.setOnClickListener(null);
    cheweiLinearView = null;
    syzrLinearView.setOnClickListener(null);
    syzrLinearView = null;
    minsuLinearView.setOnClickListener(null);
    minsuLinearView = null;
    zhuangxiuLinearView.setOnClickListener(null);
    // After this the binding holds no views and no target.
    zhuangxiuLinearView = null;
  }
}
