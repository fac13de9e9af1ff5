/*
 * Connects ReviewHouseActivity's fields houseDesEt, picRv, houseTitleIndexTv,
 * commissionBargainingTv and btnTj to views in its layout and sends submit-button clicks to its
 * onViewClicked; unbind nulls those fields and detaches the listener. The constructor taking only
 * the activity searches its window's decor view. Each lookup is required, so a missing id or wrong
 * view type throws with the quoted field description in the message.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ReviewHouseActivity_ViewBinding implements Unbinder {
  private ReviewHouseActivity target;

  private View btnTjView;

  @UiThread
  public ReviewHouseActivity_ViewBinding(ReviewHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewHouseActivity_ViewBinding(final ReviewHouseActivity target, View source) {
    this.target = target;

    View view;
    target.houseDesEt = Utils.findRequiredViewAsType(source, R.id.house_des_et, "field 'houseDesEt'", EditText.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.houseTitleIndexTv = Utils.findRequiredViewAsType(source, R.id.house_title_index_tv, "field 'houseTitleIndexTv'", TextView.class);
    // Despite its name, commissionBargainingTv is cast to CheckBox, so the layout element must be
    // a CheckBox or a subclass.
    target.commissionBargainingTv = Utils.findRequiredViewAsType(source, R.id.commissionBargaining_tv, "field 'commissionBargainingTv'", CheckBox.class);
    // Looked up untyped first and cast afterwards because the plain view is also needed for the
    // click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tj, "field 'btnTj' and method 'onViewClicked'");
    target.btnTj = Utils.castView(view, R.id.btn_tj, "field 'btnTj'", Button.class);
    btnTjView = view;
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
    ReviewHouseActivity target = this.target;
    // Stops a second unbind from nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDesEt = null;
    target.picRv = null;
    target.houseTitleIndexTv = null;
    target.commissionBargainingTv = null;
    target.btnTj = null;

    // Detaching the listener stops a later click from calling into the released activity.
    btnTjView.setOnClickListener(null);
    btnTjView = null;
  }
}
