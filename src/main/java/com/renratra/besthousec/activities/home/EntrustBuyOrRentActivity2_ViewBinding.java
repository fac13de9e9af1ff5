/*
 * Connects EntrustBuyOrRentActivity2's annotated fields to views looked up by ID under a source
 * view and routes submit clicks to its onViewClicked; unbind later undoes all of this. The
 * constructor must run after the activity's content view is set, because any required ID missing
 * from the layout makes the lookup throw. unbind may be called only once, and it clears every
 * field it assigned as well as the click listener.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.SeekBarPressure;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * Assistant Unbinder for activity classes.
 */
public class EntrustBuyOrRentActivity2_ViewBinding implements Unbinder {
  /**
   * Kept only to detect a second unbind; null means the bindings are already cleared.
   */
  private EntrustBuyOrRentActivity2 target;

  /**
   * Held apart from target.submit so that unbind can still remove the listener after that field is
   * nulled.
   */
  private View submitView;

  @UiThread
  public EntrustBuyOrRentActivity2_ViewBinding(EntrustBuyOrRentActivity2 target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustBuyOrRentActivity2_ViewBinding(final EntrustBuyOrRentActivity2 target,
      View source) {
    this.target = target;

    target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layoutRv'", RecyclerView.class);
    target.revogetRv = Utils.findRequiredViewAsType(source, R.id.revoget_rv, "field 'revogetRv'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because it serves two bindings, the field and the click
    // handler, before it is cast to Button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // reduces duplicate submissions from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.seekBarArea = Utils.findRequiredViewAsType(source, R.id.seekBar_area, "field 'seekBarArea'", SeekBarPressure.class);
    target.textViewMin1 = Utils.findRequiredViewAsType(source, R.id.textView_min1, "field 'textViewMin1'", TextView.class);
    target.textViewMax1 = Utils.findRequiredViewAsType(source, R.id.textView_max1, "field 'textViewMax1'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.seekBarPrice = Utils.findRequiredViewAsType(source, R.id.seekBar_price, "field 'seekBarPrice'", SeekBarPressure.class);
    target.textViewMin2 = Utils.findRequiredViewAsType(source, R.id.textView_min2, "field 'textViewMin2'", TextView.class);
    target.textViewMax2 = Utils.findRequiredViewAsType(source, R.id.textView_max2, "field 'textViewMax2'", TextView.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTv'", TextView.class);
    target.revogetTv = Utils.findRequiredViewAsType(source, R.id.revoget_tv, "field 'revogetTv'", TextView.class);
    target.danweiMin1 = Utils.findRequiredViewAsType(source, R.id.danwei_min1, "field 'danweiMin1'", TextView.class);
    target.danweiMax1 = Utils.findRequiredViewAsType(source, R.id.danwei_max1, "field 'danweiMax1'", TextView.class);
    target.danweiMin2 = Utils.findRequiredViewAsType(source, R.id.danwei_min2, "field 'danweiMin2'", TextView.class);
    target.danweiMax2 = Utils.findRequiredViewAsType(source, R.id.danwei_max2, "field 'danweiMax2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustBuyOrRentActivity2 target = this.target;
    // A second call throws instead of succeeding silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.layoutRv = null;
    target.revogetRv = null;
    target.submit = null;
    target.appTitleBar = null;
    target.seekBarArea = null;
    target.textViewMin1 = null;
    target.textViewMax1 = null;
    target.priceTv = null;
    target.seekBarPrice = null;
    target.textViewMin2 = null;
    target.textViewMax2 = null;
    target.layoutTv = null;
    target.revogetTv = null;
    target.danweiMin1 = null;
    target.danweiMax1 = null;
    target.danweiMin2 = null;
    target.danweiMax2 = null;

    // Removing the listener drops its reference to target, which the anonymous click class
    // captured.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
