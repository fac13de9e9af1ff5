/*
 * Connects the activity's three view fields to views found by id under a given root, and sets them
 * to null again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or the view has an unexpected type.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class HouseMatchListActivity_ViewBinding implements Unbinder {
  private HouseMatchListActivity target;

  @UiThread
  public HouseMatchListActivity_ViewBinding(HouseMatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMatchListActivity_ViewBinding(HouseMatchListActivity target, View source) {
    this.target = target;

    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMatchListActivity target = this.target;
    // Works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintText = null;
    target.contentRv = null;
    target.appTitleBar = null;
  }
}
