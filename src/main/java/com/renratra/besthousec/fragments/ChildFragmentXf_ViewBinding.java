/*
 * Connects ChildFragmentXf to its inflated layout: the constructor looks up each required view by
 * id, casts it to its field type, assigns it to the fragment, and routes the search button's
 * clicks to onViewClicked. unbind, reached from the fragment's onDestroyView through the Unbinder
 * it holds, reverses all of this. The fragment and the button view are the only state kept.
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

public class ChildFragmentXf_ViewBinding implements Unbinder {
  private ChildFragmentXf target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View searchFindStartBtView;

  @UiThread
  public ChildFragmentXf_ViewBinding(final ChildFragmentXf target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.serchTypeRv = Utils.findRequiredViewAsType(source, R.id.serch_type_rv, "field 'serchTypeRv'", RecyclerView.class);
    target.searchSeekBar = Utils.findRequiredViewAsType(source, R.id.search_seekBar, "field 'searchSeekBar'", SeekBarPressure.class);
    target.searchSeekStartTv = Utils.findRequiredViewAsType(source, R.id.search_seek_start_tv, "field 'searchSeekStartTv'", TextView.class);
    target.searchSeekEndTv = Utils.findRequiredViewAsType(source, R.id.search_seek_end_tv, "field 'searchSeekEndTv'", TextView.class);
    target.serchLayoutRv = Utils.findRequiredViewAsType(source, R.id.serch_layout_rv, "field 'serchLayoutRv'", RecyclerView.class);
    target.serchOpentimeRv = Utils.findRequiredViewAsType(source, R.id.serch_opentime_rv, "field 'serchOpentimeRv'", RecyclerView.class);
    // The button is looked up as a plain View because it serves both the field and the listener;
    // the description names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.search_findStart_bt, "field 'searchFindStartBt' and method 'onViewClicked'");
    target.searchFindStartBt = Utils.castView(view, R.id.search_findStart_bt, "field 'searchFindStartBt'", Button.class);
    searchFindStartBtView = view;
    // A debouncing listener ignores a click that follows another too closely, which keeps a quick
    // double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchSv = Utils.findRequiredViewAsType(source, R.id.search_sv, "field 'searchSv'", ScrollView.class);
    target.searchLayoutTv = Utils.findRequiredViewAsType(source, R.id.search_layout_tv, "field 'searchLayoutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragmentXf target = this.target;
    // A second call finds target already null and throws, so the fragment must unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.serchTypeRv = null;
    target.searchSeekBar = null;
    target.searchSeekStartTv = null;
    target.searchSeekEndTv = null;
    target.serchLayoutRv = null;
    target.serchOpentimeRv = null;
    target.searchFindStartBt = null;
    target.searchSv = null;
    target.searchLayoutTv = null;

    // Removing the listener drops its captured reference to the fragment.
    searchFindStartBtView.setOnClickListener(null);
    searchFindStartBtView = null;
  }
}
