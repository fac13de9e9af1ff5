/*
 * Looks up the TextView with id yhxy_tv under a root view and stores it in YongHuXieYiActivity's
 * yhxyTv field. unbind releases that field again, and the one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.renratra.besthousec.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class YongHuXieYiActivity_ViewBinding implements Unbinder {
  private YongHuXieYiActivity target;

  @UiThread
  public YongHuXieYiActivity_ViewBinding(YongHuXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongHuXieYiActivity_ViewBinding(YongHuXieYiActivity target, View source) {
    this.target = target;

    target.yhxyTv = Utils.findRequiredViewAsType(source, R.id.yhxy_tv, "field 'yhxyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongHuXieYiActivity target = this.target;
    // Because target is set to null on the first call, a second unbind fails immediately instead
    // of clearing an already-cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yhxyTv = null;
  }
}
