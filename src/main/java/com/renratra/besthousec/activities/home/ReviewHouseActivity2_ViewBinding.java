/*
 * Connects ReviewHouseActivity2's annotated view fields to views in its layout and routes
 * submit-button clicks to onViewClicked, then undoes this in unbind. The one-argument constructor
 * searches the window's decor view. Each lookup is required: a missing id or wrong view type
 * throws, naming the quoted field. unbind works once; a second call throws.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ReviewHouseActivity2_ViewBinding implements Unbinder {
  private ReviewHouseActivity2 target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's btnTj field
   * is cleared.
   */
  private View btnTjView;

  @UiThread
  public ReviewHouseActivity2_ViewBinding(ReviewHouseActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewHouseActivity2_ViewBinding(final ReviewHouseActivity2 target, View source) {
    this.target = target;

    View view;
    target.houseDesEt = Utils.findRequiredViewAsType(source, R.id.house_des_et, "field 'houseDesEt'", EditText.class);
    target.houseTitleIndexTv = Utils.findRequiredViewAsType(source, R.id.house_title_index_tv, "field 'houseTitleIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tj, "field 'btnTj' and method 'onViewClicked'");
    target.btnTj = Utils.castView(view, R.id.btn_tj, "field 'btnTj'", Button.class);
    btnTjView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap gives one
    // onViewClicked call.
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
    ReviewHouseActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the check above and throw.
    this.target = null;

    target.houseDesEt = null;
    target.houseTitleIndexTv = null;
    target.btnTj = null;

    btnTjView.setOnClickListener(null);
    btnTjView = null;
  }
}
