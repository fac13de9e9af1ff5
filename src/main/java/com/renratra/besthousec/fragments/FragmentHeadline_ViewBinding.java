/*
 * Connects a FragmentHeadline to the views in its inflated layout. The constructor looks up five
 * required views under source by id and assigns them to the fragment's fields, and unbind sets
 * those fields back to null. No click listeners are attached here, so unbinding only drops view
 * references.
 */
package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHeadline_ViewBinding implements Unbinder {
  private FragmentHeadline target;

  @UiThread
  public FragmentHeadline_ViewBinding(FragmentHeadline target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.headline_name_tv = Utils.findRequiredViewAsType(source, R.id.headline_name_tv, "field 'headline_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHeadline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind call fails the null check
    // above and throws.
    this.target = null;

    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.headline_name_tv = null;
  }
}
