/*
 * Wires MyAttentionActivity2's five view fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any root it is given. Utils.findRequiredViewAsType fails during binding when a view
 * is missing or of the wrong type, naming the field in the message. unbind sets the same five
 * fields to null and can run only once.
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

public class MyAttentionActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the bindings were already released.
   */
  private MyAttentionActivity2 target;

  @UiThread
  public MyAttentionActivity2_ViewBinding(MyAttentionActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity2_ViewBinding(MyAttentionActivity2 target, View source) {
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
    MyAttentionActivity2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
  }
}
