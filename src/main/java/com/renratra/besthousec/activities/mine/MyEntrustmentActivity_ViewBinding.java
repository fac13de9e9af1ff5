/*
 * Looks up MyEntrustmentActivity's title bar, recycler, empty view, content frame and refresh
 * layout by resource id and stores them in its fields; unbind sets the same fields back to null.
 * Passing just the activity searches its window decor view; otherwise a root view is passed
 * explicitly. findRequiredViewAsType throws during construction if an id is absent or the view is
 * not of the stated class, so layout changes must keep these ids and types.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEntrustmentActivity_ViewBinding implements Unbinder {
  private MyEntrustmentActivity target;

  @UiThread
  public MyEntrustmentActivity_ViewBinding(MyEntrustmentActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so it works only
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntrustmentActivity_ViewBinding(MyEntrustmentActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntrustmentActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
  }
}
