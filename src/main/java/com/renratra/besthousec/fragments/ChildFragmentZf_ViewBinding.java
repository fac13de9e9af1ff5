/*
 * Connects ChildFragmentZf's annotated fields to views in the inflated layout and routes the
 * search button's clicks to onViewClicked. The constructor looks up each view by id in source, and
 * each lookup fails if the view is missing or has the wrong type. unbind reverses this: it nulls
 * every field, removes the click listener and forgets the target. Because the target is forgotten,
 * unbind can run only once per binding.
 */
package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.SeekBarPressure;

public class ChildFragmentZf_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null target marks the binding as already released.
   */
  private ChildFragmentZf target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been nulled.
   */
  private View searchFindStartBtView;

  @UiThread
  public ChildFragmentZf_ViewBinding(final ChildFragmentZf target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.serchTypeRv = Utils.findRequiredViewAsType(source, R.id.serch_type_rv, "field 'serchTypeRv'", RecyclerView.class);
    target.serchMethodRv = Utils.findRequiredViewAsType(source, R.id.serch_method_rv, "field 'serchMethodRv'", RecyclerView.class);
    target.searchSeekBar = Utils.findRequiredViewAsType(source, R.id.search_seekBar, "field 'searchSeekBar'", SeekBarPressure.class);
    target.searchSeekStartTv = Utils.findRequiredViewAsType(source, R.id.search_seek_start_tv, "field 'searchSeekStartTv'", TextView.class);
    target.searchSeekEndTv = Utils.findRequiredViewAsType(source, R.id.search_seek_end_tv, "field 'searchSeekEndTv'", TextView.class);
    target.serchLayoutRv = Utils.findRequiredViewAsType(source, R.id.serch_layout_rv, "field 'serchLayoutRv'", RecyclerView.class);
    target.serchRevonetRv = Utils.findRequiredViewAsType(source, R.id.serch_revonet_rv, "field 'serchRevonetRv'", RecyclerView.class);
    target.searchSv = Utils.findRequiredViewAsType(source, R.id.search_sv, "field 'searchSv'", ScrollView.class);
    // Looked up as a plain View first, so one reference serves the cast field, the listener and
    // searchFindStartBtView.
    view = Utils.findRequiredView(source, R.id.search_findStart_bt, "field 'searchFindStartBt' and method 'onViewClicked'");
    target.searchFindStartBt = Utils.castView(view, R.id.search_findStart_bt, "field 'searchFindStartBt'", Button.class);
    searchFindStartBtView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, which limits duplicate searches from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayoutTv = Utils.findRequiredViewAsType(source, R.id.search_layout_tv, "field 'searchLayoutTv'", TextView.class);
    target.serchMethodTv = Utils.findRequiredViewAsType(source, R.id.serch_method_tv, "field 'serchMethodTv'", TextView.class);
    target.searchGenderTv = Utils.findRequiredViewAsType(source, R.id.search_gender_tv, "field 'searchGenderTv'", TextView.class);
    target.serchGenderRv = Utils.findRequiredViewAsType(source, R.id.serch_gender_rv, "field 'serchGenderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragmentZf target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.serchTypeRv = null;
    target.serchMethodRv = null;
    target.searchSeekBar = null;
    target.searchSeekStartTv = null;
    target.searchSeekEndTv = null;
    target.serchLayoutRv = null;
    target.serchRevonetRv = null;
    target.searchSv = null;
    target.searchFindStartBt = null;
    target.searchLayoutTv = null;
    target.serchMethodTv = null;
    target.searchGenderTv = null;
    target.serchGenderRv = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    searchFindStartBtView.setOnClickListener(null);
    searchFindStartBtView = null;
  }
}
