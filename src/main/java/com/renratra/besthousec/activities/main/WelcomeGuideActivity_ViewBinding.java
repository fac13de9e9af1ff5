/*
 * Finds the carousel and the guide button under a root view and stores them in
 * WelcomeGuideActivity's fields. It also gives the button a click listener that calls
 * onViewClicked. unbind nulls both fields and detaches that listener.
 */
package com.renratra.besthousec.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.utils.PicBanner.CarouselView;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  /**
   * Holds the button view so unbind can still remove its listener after the target's fields are
   * cleared.
   */
  private View view2131690027;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_viewPager, "field 'welcomeViewPager'", CarouselView.class);
    view = Utils.findRequiredView(source, R.id.btn_welcome_guide, "field 'btnWelcomeGuide' and method 'onViewClicked'");
    target.btnWelcomeGuide = Utils.castView(view, R.id.btn_welcome_guide, "field 'btnWelcomeGuide'", Button.class);
    view2131690027 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks opens MainActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeViewPager = null;
    target.btnWelcomeGuide = null;

    view2131690027.setOnClickListener(null);
    view2131690027 = null;
  }
}
