/*
 * Looks up the five views of the headline detail screen by id, assigns them to the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must be set first. A missing id or a view of the wrong type makes the
 * lookup throw.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class HeadLineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks a binding that has already
   * been cleared.
   */
  private HeadLineDetailActivity target;

  @UiThread
  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.headlineTitleTv = Utils.findRequiredViewAsType(source, R.id.headline_title_tv, "field 'headlineTitleTv'", TextView.class);
    target.headlineTimeTv = Utils.findRequiredViewAsType(source, R.id.headline_time_tv, "field 'headlineTimeTv'", TextView.class);
    target.headlinePicIv = Utils.findRequiredViewAsType(source, R.id.headline_pic_iv, "field 'headlinePicIv'", ImageView.class);
    target.headlineInfoTv = Utils.findRequiredViewAsType(source, R.id.headline_info_tv, "field 'headlineInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLineDetailActivity target = this.target;
    // Only one unbind per binding is allowed. Calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any use of them after unbind
    // fails with a NullPointerException.
    target.appTitleBar = null;
    target.headlineTitleTv = null;
    target.headlineTimeTv = null;
    target.headlinePicIv = null;
    target.headlineInfoTv = null;
  }
}
