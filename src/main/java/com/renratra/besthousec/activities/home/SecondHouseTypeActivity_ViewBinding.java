/*
 * Binds the second-hand list screen's seven views to its fields, and clears them on unbind. The
 * one-argument constructor looks the views up under the window's decor view; the two-argument one
 * takes any root, stores the activity and fills each field by id. unbind releases the activity and
 * nulls each field.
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

public class SecondHouseTypeActivity_ViewBinding implements Unbinder {
  private SecondHouseTypeActivity target;

  @UiThread
  public SecondHouseTypeActivity_ViewBinding(SecondHouseTypeActivity target) {
    // The decor view is the window's top view, so any view set as content can be found under it.
    // This requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseTypeActivity_ViewBinding(SecondHouseTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type, and
    // names the field in the message.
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
    SecondHouseTypeActivity target = this.target;
    // A second unbind throws here, because the reference is cleared before the fields are.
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
