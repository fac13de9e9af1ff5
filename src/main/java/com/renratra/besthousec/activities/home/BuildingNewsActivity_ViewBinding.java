/*
 * Links BuildingNewsActivity's three annotated fields to views in its layout, routes button clicks
 * to onViewClicked, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches whatever root it is given.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class BuildingNewsActivity_ViewBinding implements Unbinder {
  private BuildingNewsActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been set to
   * null.
   */
  private View buildingNewBtnView;

  @UiThread
  public BuildingNewsActivity_ViewBinding(BuildingNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingNewsActivity_ViewBinding(final BuildingNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without
    // these ids fails at bind time.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.buildingNewsRv = Utils.findRequiredViewAsType(source, R.id.building_news_rv, "field 'buildingNewsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.building_new_btn, "field 'buildingNewBtn' and method 'onViewClicked'");
    target.buildingNewBtn = Utils.castView(view, R.id.building_new_btn, "field 'buildingNewBtn'", Button.class);
    buildingNewBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingNewsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.buildingNewsRv = null;
    target.buildingNewBtn = null;

    buildingNewBtnView.setOnClickListener(null);
    buildingNewBtnView = null;
  }
}
