package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.CircleImageView;

/**
 * Binds FragmentMine's header and menu entries; a tap on any entry goes to onViewClicked, which
 * tells them apart by id. The clickable views are kept so unbind can remove their listeners.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  private FragmentMine target;

  private View[] clickViews;

  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    target.mineLinear = Utils.findRequiredViewAsType(source, R.id.mine_linear, "field 'mineLinear'", RelativeLayout.class);
    target.mineCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.mine_category_name_tv, "field 'mineCategoryNameTv'", TextView.class);
    target.mineCategoryInfoTv = Utils.findRequiredViewAsType(source, R.id.mine_category_info_tv, "field 'mineCategoryInfoTv'", TextView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[12];
    clickViews[0] = Utils.findRequiredView(source, R.id.mine_category_set_iv, "field 'mineCategorySetIv' and method 'onViewClicked'");
    target.mineCategorySetIv = Utils.castView(clickViews[0], R.id.mine_category_set_iv, "field 'mineCategorySetIv'", ImageView.class);
    clickViews[1] = Utils.findRequiredView(source, R.id.mine_category_photo_iv, "field 'mineCategoryPhotoIv' and method 'onViewClicked'");
    target.mineCategoryPhotoIv = Utils.castView(clickViews[1], R.id.mine_category_photo_iv, "field 'mineCategoryPhotoIv'", CircleImageView.class);
    clickViews[2] = Utils.findRequiredView(source, R.id.mine_seal_linear, "field 'mineSealLinear' and method 'onViewClicked'");
    target.mineSealLinear = Utils.castView(clickViews[2], R.id.mine_seal_linear, "field 'mineSealLinear'", LinearLayout.class);
    clickViews[3] = Utils.findRequiredView(source, R.id.mine_buy_linear, "field 'mineBuyLinear' and method 'onViewClicked'");
    target.mineBuyLinear = Utils.castView(clickViews[3], R.id.mine_buy_linear, "field 'mineBuyLinear'", LinearLayout.class);
    clickViews[4] = Utils.findRequiredView(source, R.id.mine_rent_linear, "field 'mineRentLinear' and method 'onViewClicked'");
    target.mineRentLinear = Utils.castView(clickViews[4], R.id.mine_rent_linear, "field 'mineRentLinear'", LinearLayout.class);
    clickViews[5] = Utils.findRequiredView(source, R.id.mine_zufang_linear, "field 'mineZufangLinear' and method 'onViewClicked'");
    target.mineZufangLinear = Utils.castView(clickViews[5], R.id.mine_zufang_linear, "field 'mineZufangLinear'", LinearLayout.class);
    clickViews[6] = Utils.findRequiredView(source, R.id.mine_gz_rl, "field 'mineGzRl' and method 'onViewClicked'");
    target.mineGzRl = Utils.castView(clickViews[6], R.id.mine_gz_rl, "field 'mineGzRl'", RelativeLayout.class);
    clickViews[7] = Utils.findRequiredView(source, R.id.mine_dp_rl, "field 'mineDpRl' and method 'onViewClicked'");
    target.mineDpRl = Utils.castView(clickViews[7], R.id.mine_dp_rl, "field 'mineDpRl'", RelativeLayout.class);
    clickViews[8] = Utils.findRequiredView(source, R.id.mine_zj_rl, "field 'mineZjRl' and method 'onViewClicked'");
    target.mineZjRl = Utils.castView(clickViews[8], R.id.mine_zj_rl, "field 'mineZjRl'", RelativeLayout.class);
    clickViews[9] = Utils.findRequiredView(source, R.id.mine_fb_rl, "field 'mineFbRl' and method 'onViewClicked'");
    target.mineFbRl = Utils.castView(clickViews[9], R.id.mine_fb_rl, "field 'mineFbRl'", RelativeLayout.class);
    clickViews[10] = Utils.findRequiredView(source, R.id.mine_realName_rl, "field 'mineRealNameRl' and method 'onViewClicked'");
    target.mineRealNameRl = Utils.castView(clickViews[10], R.id.mine_realName_rl, "field 'mineRealNameRl'", RelativeLayout.class);
    clickViews[11] = Utils.findRequiredView(source, R.id.mine_fankui_rl, "field 'mineFankuiRl' and method 'onViewClicked'");
    target.mineFankuiRl = Utils.castView(clickViews[11], R.id.mine_fankui_rl, "field 'mineFankuiRl'", RelativeLayout.class);
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineLinear = null;
    target.mineCategoryNameTv = null;
    target.mineCategoryInfoTv = null;
    target.mineCategorySetIv = null;
    target.mineCategoryPhotoIv = null;
    target.mineSealLinear = null;
    target.mineBuyLinear = null;
    target.mineRentLinear = null;
    target.mineZufangLinear = null;
    target.mineGzRl = null;
    target.mineDpRl = null;
    target.mineZjRl = null;
    target.mineFbRl = null;
    target.mineRealNameRl = null;
    target.mineFankuiRl = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
