/*
 * Connects FinancialProductsActivity to its layout through ButterKnife. The constructor fills the
 * activity's view fields from source and gives three views the same click handler,
 * onViewClicked(View), which gets the tapped view. unbind clears the fields first and then removes
 * the three listeners, and throws if called a second time.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FinancialProductsActivity, sends clicks on its buttons to onViewClicked, and
 * reverses both in unbind.
 */
public class FinancialProductsActivity_ViewBinding implements Unbinder {
  private FinancialProductsActivity target;

  private View phoneTvView;

  private View reservationBtView;

  private View zixunTvView;

  @UiThread
  public FinancialProductsActivity_ViewBinding(FinancialProductsActivity target) {
    // Uses the window's decor view as source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialProductsActivity_ViewBinding(final FinancialProductsActivity target, View source) {
    this.target = target;

    View view;
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    // Each lookup here is required: a layout missing one of these ids fails during binding instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The raw view is kept apart from the typed field so unbind can still remove its listener
    // after the field is cleared.
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single onViewClicked can tell the three views apart
        // by their ids.
        target.onViewClicked(p0);
      }
    });
    // The reservation button is wired in the same way; castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.reservation_bt, "field 'reservationBt' and method 'onViewClicked'");
    target.reservationBt = Utils.castView(view, R.id.reservation_bt, "field 'reservationBt'", Button.class);
    reservationBtView = view;
    // Debounced like the others: a tap right after another one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third clickable view shares the same handler as the other two.
    view = Utils.findRequiredView(source, R.id.zixun_tv, "field 'zixunTv' and method 'onViewClicked'");
    target.zixunTv = Utils.castView(view, R.id.zixun_tv, "field 'zixunTv'", TextView.class);
    zixunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only get fields and no listeners, so unbind needs nothing more for them
    // than nulling the field.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialProductsActivity target = this.target;
    // target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.phoneTv = null;
    target.reservationBt = null;
    target.zixunTv = null;
    target.appTitleBar = null;
    target.contentRv = null;
    target.smartRefreshLayout = null;
    target.contentRoot = null;

    // Removing the listeners drops their references to target, so the activity can be released.
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    reservationBtView.setOnClickListener(null);
    reservationBtView = null;
    zixunTvView.setOnClickListener(null);
    zixunTvView = null;
  }
}
