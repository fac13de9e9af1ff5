/*
 * Links ChangFangTypeActivity's seven annotated view fields to views in its layout and clears them
 * in unbind. Binding with only the activity searches its window's decor view. The activity keeps
 * the returned object as unbinder and calls unbind on it in onDestroy.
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

public class ChangFangTypeActivity_ViewBinding implements Unbinder {
  private ChangFangTypeActivity target;

  @UiThread
  public ChangFangTypeActivity_ViewBinding(ChangFangTypeActivity target) {
    // The decor view is the root of the whole window, so it must already hold the content layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangFangTypeActivity_ViewBinding(ChangFangTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so all seven views
    // must be in the layout.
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
    ChangFangTypeActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them in the
    // activity would fail.
    target.newHouseTypeRv = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.appTitleBar = null;
    target.hotName_tv = null;
  }
}
