/*
 * Fills the seven view fields of SojournTypeActivity from its window and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so it works only
 * once the activity's content view is in place. Each lookup throws, naming the field, when an id
 * is missing or its view has another type. unbind nulls the stored target before the fields, so a
 * second call fails with IllegalStateException.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SojournTypeActivity_ViewBinding implements Unbinder {
  private com.renratra.besthousec.activities.home.SojournTypeActivity target;

  @UiThread
  public SojournTypeActivity_ViewBinding(com.renratra.besthousec.activities.home.SojournTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SojournTypeActivity_ViewBinding(com.renratra.besthousec.activities.home.SojournTypeActivity target,
      View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails throws and leaves the later fields
    // unset.
    target.newHouseTypeRv = Utils.findRequiredViewAsType(source, R.id.new_house_type_rv, "field 'newHouseTypeRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.hotName_tv = Utils.findRequiredViewAsType(source, R.id.hotName_tv, "field 'hotName_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.renratra.besthousec.activities.home.SojournTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these views by the activity, such as in a network
    // callback, finds null.
    target.newHouseTypeRv = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.appTitleBar = null;
    target.hotName_tv = null;
  }
}
