/*
 * Fills the activity's bound view fields with seven views of its layout and clears them again.
 * Each lookup uses findRequiredViewAsType, which throws if an id is missing or the view has
 * another type. The layout must therefore already be in the window when binding runs. unbind nulls
 * every field and can run only once.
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

public class ShopsTypeActivity_ViewBinding implements Unbinder {
  private ShopsTypeActivity target;

  @UiThread
  public ShopsTypeActivity_ViewBinding(ShopsTypeActivity target) {
    // With no source view given, the window's decor view is searched, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsTypeActivity_ViewBinding(ShopsTypeActivity target, View source) {
    this.target = target;

    target.newHouseTypeRv = Utils.findRequiredViewAsType(source, R.id.new_house_type_rv, "field 'newHouseTypeRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", com.rent.zona.commponent.views.CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.hotName_tv = Utils.findRequiredViewAsType(source, R.id.hotName_tv, "field 'hotName_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsTypeActivity target = this.target;
    // A second unbind finds target already null and throws, and it does not clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newHouseTypeRv = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.appTitleBar = null;
    target.hotName_tv = null;
  }
}
