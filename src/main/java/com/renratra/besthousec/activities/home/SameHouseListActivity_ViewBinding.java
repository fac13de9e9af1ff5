/*
 * Fills SameHouseListActivity's view fields from the layout under a root view, which is the
 * window's decor view by default. Four filter views (area, type, wuye, paixu) get click listeners
 * that call target.onViewClicked with the tapped view; the binding keeps these views for unbind.
 * The title bar, empty view, list, refresh layout, popup container and content root are bound
 * without listeners. unbind reverses everything once and throws on a second call.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Binds the views of SameHouseListActivity, sends clicks on its buttons to onViewClicked, and
 * reverses both in unbind.
 */
public class SameHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already removed.
   */
  private SameHouseListActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners.
   */
  private View areaTextViewView;

  private View typeTextViewView;

  private View wuyeTextViewView;

  private View paixuTextViewView;

  @UiThread
  public SameHouseListActivity_ViewBinding(SameHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the field's declared type; the
   * quoted text names the field that needed it.
   */
  @UiThread
  public SameHouseListActivity_ViewBinding(final SameHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.area_textView, "field 'areaTextView' and method 'onViewClicked'");
    target.areaTextView = Utils.castView(view, R.id.area_textView, "field 'areaTextView'", TextView.class);
    areaTextViewView = view;
    // The debouncing listener lets one click through and ignores repeats until the first has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four filters share onViewClicked, which tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_textView, "field 'typeTextView' and method 'onViewClicked'");
    target.typeTextView = Utils.castView(view, R.id.type_textView, "field 'typeTextView'", TextView.class);
    typeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuye_textView, "field 'wuyeTextView' and method 'onViewClicked'");
    target.wuyeTextView = Utils.castView(view, R.id.wuye_textView, "field 'wuyeTextView'", TextView.class);
    wuyeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu_textView, "field 'paixuTextView' and method 'onViewClicked'");
    target.paixuTextView = Utils.castView(view, R.id.paixu_textView, "field 'paixuTextView'", TextView.class);
    paixuTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentRv needs an EmptyRecyclerView in the layout, and empty a CommonEmptyView.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.popupLinearLayout = Utils.findRequiredViewAsType(source, R.id.popup_linearLayout, "field 'popupLinearLayout'", LinearLayout.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameHouseListActivity target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten bound fields so the activity holds no views after unbind.
    target.appTitleBar = null;
    target.areaTextView = null;
    target.typeTextView = null;
    target.wuyeTextView = null;
    target.paixuTextView = null;
    target.empty = null;
    target.contentRv = null;
    target.smartRefreshLayout = null;
    target.popupLinearLayout = null;
    target.contentRoot = null;

    // Each listener holds target, so it is removed before its view is dropped.
    areaTextViewView.setOnClickListener(null);
    areaTextViewView = null;
    typeTextViewView.setOnClickListener(null);
    typeTextViewView = null;
    wuyeTextViewView.setOnClickListener(null);
    wuyeTextViewView = null;
    paixuTextViewView.setOnClickListener(null);
    paixuTextViewView = null;
  }
}
