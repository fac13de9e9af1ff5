/*
 * Connects WelcomeActivity's image and skip button fields to its layout, and routes the skip
 * button's clicks to the activity. unbind clears both fields and removes the listener, and a
 * second call throws.
 */
package com.renratra.besthousec.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.WelcomeSkipButton;

/**
 * Binds WelcomeActivity's picture and skip button; a tap on the button goes to onViewClicked.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept only so unbind can remove the skip button's listener.
   */
  private View skipBtnView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the decor view as root, so WelcomeActivity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeImg = Utils.findRequiredViewAsType(source, R.id.welcome_img, "field 'welcomeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.welcome_skip_btn, "field 'welcomeSkipBtn' and method 'onViewClicked'");
    target.welcomeSkipBtn = Utils.castView(view, R.id.welcome_skip_btn, "field 'welcomeSkipBtn'", WelcomeSkipButton.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's onViewClicked, which takes no arguments here, so the clicked view
        // is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The target reference doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeImg = null;
    target.welcomeSkipBtn = null;

    // Clearing the listener removes the button's indirect reference to the activity.
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
