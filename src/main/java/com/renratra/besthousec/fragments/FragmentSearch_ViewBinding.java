/*
 * Wires FragmentSearch's views when ButterKnife.bind runs in its onCreateView: each required view
 * is looked up in the inflated layout and stored in the fragment's fields. Both switch taps go
 * through a debouncing listener to onViewClicked. unbind, called from onDestroyView, nulls the
 * same fields and detaches the listeners, and a binding can be unbound only once.
 */
package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

/**
 * Binds FragmentSearch's switch row and its two switches, whose taps go to onViewClicked, and
 * clears them again on unbind.
 */
public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  /**
   * Kept apart from the fragment's own field so unbind can still detach this view's listener after
   * it has nulled the fragment's reference.
   */
  private View searchXfTvView;

  private View searchZfTvView;

  @UiThread
  public FragmentSearch_ViewBinding(final FragmentSearch target, View source) {
    this.target = target;

    View view;
    // The description text is what the error shows when the id is absent from the inflated layout,
    // so a renamed id fails at bind time.
    target.searchSwitchLinear = Utils.findRequiredViewAsType(source, R.id.search_switch_linear, "field 'searchSwitchLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_xf_tv, "field 'searchXfTv' and method 'onViewClicked'");
    target.searchXfTv = Utils.castView(view, R.id.search_xf_tv, "field 'searchXfTv'", TextView.class);
    searchXfTvView = view;
    // Debouncing keeps a rapid double tap from running onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_zf_tv, "field 'searchZfTv' and method 'onViewClicked'");
    target.searchZfTv = Utils.castView(view, R.id.search_zf_tv, "field 'searchZfTv'", TextView.class);
    searchZfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearch target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSwitchLinear = null;
    target.searchXfTv = null;
    target.searchZfTv = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable.
    searchXfTvView.setOnClickListener(null);
    searchXfTvView = null;
    searchZfTvView.setOnClickListener(null);
    searchZfTvView = null;
  }
}
