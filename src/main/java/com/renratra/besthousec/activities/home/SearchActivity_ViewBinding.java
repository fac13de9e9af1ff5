/*
 * Copies the search screen's views into SearchActivity's fields and later clears them again. The
 * constructor looks up each view by id under a root view, casts it to its field's type and stores
 * it. The cancel text view also gets a click listener that calls onViewClicked. unbind nulls every
 * field and removes that listener, and it works only once.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the cancel view after its field is cleared, so unbind can still remove the click
   * listener from it.
   */
  private View view7f0f0202;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up views in the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.searchSpinner = Utils.findRequiredViewAsType(source, R.id.search_spinner, "field 'searchSpinner'", Spinner.class);
    target.homeSearchTextview = Utils.findRequiredViewAsType(source, R.id.home_search_textview, "field 'homeSearchTextview'", EditText.class);
    // The description names both the field and the click method, so a missing view is reported
    // with everything that needs it.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f0f0202 = view;
    // A debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchListRv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'searchListRv'", RecyclerView.class);
    target.commonEmpty = Utils.findRequiredViewAsType(source, R.id.common_empty, "field 'commonEmpty'", CommonEmptyView.class);
    target.searchSrl = Utils.findRequiredViewAsType(source, R.id.search_srl, "field 'searchSrl'", SmartRefreshLayout.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.search_linear, "field 'searchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The first call sets target to null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.searchSpinner = null;
    target.homeSearchTextview = null;
    target.cancelTv = null;
    target.searchListRv = null;
    target.commonEmpty = null;
    target.searchSrl = null;
    target.searchLinear = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    view7f0f0202.setOnClickListener(null);
    view7f0f0202 = null;
  }
}
