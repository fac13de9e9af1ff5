/*
 * Binds SettingActivity to its layout. The title bar and the two sign-in-only views are stored on
 * the activity. Those two views and the message-settings entry forward taps to onViewClicked
 * through debouncing listeners. Every lookup is required, so the layout must contain all four ids.
 * unbind clears the activity fields and the listeners, and it may run only once.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * Binds SettingActivity's fields and sends clicks on change password, message settings and log
 * out to onViewClicked. unbind undoes all of it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewChangePwd;

  private View viewMsg;

  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.setting_changePwd_tv, "field 'changePwdTv' and method 'onViewClicked'");
    target.changePwdTv = view;
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message entry has no activity field, so viewMsg is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.setting_msg_tv, "method 'onViewClicked'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_bt, "field 'logoutBt' and method 'onViewClicked'");
    target.logoutBt = view;
    viewLogout = view;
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
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.changePwdTv = null;
    target.logoutBt = null;

    // Listeners come off before the references are dropped, so these views no longer call into the
    // released activity.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
