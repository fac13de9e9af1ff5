/*
 * Connects EntrustBuyOrRentActivity1 to its layout through ButterKnife. The constructor fills the
 * activity's view fields from source and wires the submit button, and unbind reverses this in a
 * single call. A second unbind throws.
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

/**
 * Binds the title bar, both choice grids and the submit button of EntrustBuyOrRentActivity1, sends the submit click to onViewClicked,
 * and reverses all of it in unbind.
 */
public class EntrustBuyOrRentActivity1_ViewBinding implements Unbinder {
  private EntrustBuyOrRentActivity1 target;

  private View submitView;

  @UiThread
  public EntrustBuyOrRentActivity1_ViewBinding(EntrustBuyOrRentActivity1 target) {
    // Binds against the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustBuyOrRentActivity1_ViewBinding(final EntrustBuyOrRentActivity1 target, View source) {
    this.target = target;

    View view;
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.houseTypeRv = Utils.findRequiredViewAsType(source, R.id.house_type_rv, "field 'houseTypeRv'", RecyclerView.class);
    target.reginRv = Utils.findRequiredViewAsType(source, R.id.regin_rv, "field 'reginRv'", RecyclerView.class);
    // One lookup of R.id.submit serves both the submit field and its click listener; a layout
    // without it fails here.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    // castView fails if the view found is not a Button, instead of storing a view of the wrong
    // type.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debounced, so a fast double tap on submit reaches onViewClicked once.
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
    EntrustBuyOrRentActivity1 target = this.target;
    // target is nulled right below, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.houseTypeRv = null;
    target.reginRv = null;
    target.submit = null;

    // submitView is kept only for this step: its listener refers to target and must be removed so
    // the activity can be released.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
