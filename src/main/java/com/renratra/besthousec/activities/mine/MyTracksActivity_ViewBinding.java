/*
 * Binds MyTracksActivity's title bar, tab layout and view pager from a root view into the
 * activity's fields, and clears them again in unbind. Each lookup is required, so a missing view
 * or one of the wrong class throws.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.AppViewPager;

public class MyTracksActivity_ViewBinding implements Unbinder {
  private MyTracksActivity target;

  /**
   * Searches the window's decor view, so all three views must already be in the window.
   */
  @UiThread
  public MyTracksActivity_ViewBinding(MyTracksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTracksActivity_ViewBinding(MyTracksActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabViewpager1 = Utils.findRequiredViewAsType(source, R.id.tab_viewpager1, "field 'tabViewpager1'", AppViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTracksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.tabLayout = null;
    target.tabViewpager1 = null;
  }
}
