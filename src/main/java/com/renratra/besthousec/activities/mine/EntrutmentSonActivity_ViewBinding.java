/*
 * Binds EntrutmentSonActivity's title bar to its appTitleBar field and clears that field on
 * unbind. The one-argument constructor searches the window's decor view, and a missing titlebar id
 * fails during construction.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class EntrutmentSonActivity_ViewBinding implements Unbinder {
  private EntrutmentSonActivity target;

  @UiThread
  public EntrutmentSonActivity_ViewBinding(EntrutmentSonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrutmentSonActivity_ViewBinding(EntrutmentSonActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrutmentSonActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
  }
}
