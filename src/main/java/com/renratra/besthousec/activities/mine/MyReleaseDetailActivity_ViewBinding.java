/*
 * Looks up every view MyReleaseDetailActivity uses in a given root view and stores each one in the
 * activity's fields. It attaches a listener to seven clickable views, and every listener forwards
 * to the activity's single onViewClicked method. Each lookup is required: a missing view, or one
 * of the wrong class, throws during construction and leaves the activity only partly bound. The
 * seven View fields keep the clickable views so unbind can detach their listeners after clearing
 * the activity's fields. Each instance binds once, and unbind may be called only once, since a
 * second call throws.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.youth.banner.Banner;

public class MyReleaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyReleaseDetailActivity target;

  /**
   * This field and the six View fields below each keep one clickable view, in order of assignment:
   * back, shareFl, towerFrameBt, editBt, guanzhuTv, chatBt and phoneBt. Keeping them lets unbind
   * clear each listener without looking the view up again.
   */
  private View view2131689857;

  private View view2131689891;

  private View view2131690384;

  private View view2131690385;

  private View view2131690165;

  private View view2131690166;

  private View view2131690167;

  /**
   * Uses the window's decor view as the root, so a view anywhere in the activity's window can be
   * found; the layout must already be in the window.
   */
  @UiThread
  public MyReleaseDetailActivity_ViewBinding(MyReleaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseDetailActivity_ViewBinding(final MyReleaseDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.newHouseDetailBanner = Utils.findRequiredViewAsType(source, R.id.new_house_detail_banner, "field 'newHouseDetailBanner'", Banner.class);
    target.bannerTitleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'bannerTitleTv'", TextView.class);
    // Views with a click handler are found as plain View first and cast separately, so the same
    // reference can be stored and given a listener. The description string names both the field
    // and the method, so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view2131689857 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All seven
    // listeners call the same onViewClicked, so the activity must tell the clicks apart by the
    // view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guanzhuImageView = Utils.findRequiredViewAsType(source, R.id.guanzhu_imageView, "field 'guanzhuImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_fl, "field 'shareFl' and method 'onViewClicked'");
    target.shareFl = Utils.castView(view, R.id.share_fl, "field 'shareFl'", FrameLayout.class);
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.iconTv01 = Utils.findRequiredViewAsType(source, R.id.icon_tv01, "field 'iconTv01'", TextView.class);
    target.iconTv02 = Utils.findRequiredViewAsType(source, R.id.icon_tv02, "field 'iconTv02'", TextView.class);
    target.iconTv03 = Utils.findRequiredViewAsType(source, R.id.icon_tv03, "field 'iconTv03'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethod_tv, "field 'paymentMethodTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
    target.orientationTv = Utils.findRequiredViewAsType(source, R.id.orientation_tv, "field 'orientationTv'", TextView.class);
    target.stairsRateTv = Utils.findRequiredViewAsType(source, R.id.stairsRate_tv, "field 'stairsRateTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.houseNumber_tv, "field 'houseNumberTv'", TextView.class);
    // contentTv is bound as a WebView, not a TextView, so the view with this id must be a WebView
    // or the cast fails.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tower_frame_bt, "field 'towerFrameBt' and method 'onViewClicked'");
    target.towerFrameBt = Utils.castView(view, R.id.tower_frame_bt, "field 'towerFrameBt'", Button.class);
    view2131690384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onViewClicked'");
    target.editBt = Utils.castView(view, R.id.edit_bt, "field 'editBt'", Button.class);
    view2131690385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceAreaLinear = Utils.findRequiredViewAsType(source, R.id.price_area_linear, "field 'priceAreaLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
    target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    view2131690165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bt, "field 'chatBt' and method 'onViewClicked'");
    target.chatBt = Utils.castView(view, R.id.chat_bt, "field 'chatBt'", Button.class);
    view2131690166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_bt, "field 'phoneBt' and method 'onViewClicked'");
    target.phoneBt = Utils.castView(view, R.id.phone_bt, "field 'phoneBt'", Button.class);
    view2131690167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailBottomLinear = Utils.findRequiredViewAsType(source, R.id.detail_bottom_linear, "field 'detailBottomLinear'", LinearLayout.class);
    target.releaseBottomLinear = Utils.findRequiredViewAsType(source, R.id.release_bottom_linear, "field 'releaseBottomLinear'", LinearLayout.class);
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. A second call therefore
   * hits the null check and throws IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyReleaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, so activity code that runs after unbind
    // must not use them.
    target.newHouseDetailBanner = null;
    target.bannerTitleTv = null;
    target.back = null;
    target.guanzhuImageView = null;
    target.shareFl = null;
    target.titleTv = null;
    target.iconTv01 = null;
    target.iconTv02 = null;
    target.iconTv03 = null;
    target.paymentMethodTv = null;
    target.unitPriceTv = null;
    target.orientationTv = null;
    target.stairsRateTv = null;
    target.houseNumberTv = null;
    target.contentTv = null;
    target.towerFrameBt = null;
    target.editBt = null;
    target.priceAreaLinear = null;
    target.guanzhuTv = null;
    target.chatBt = null;
    target.phoneBt = null;
    target.detailBottomLinear = null;
    target.releaseBottomLinear = null;

    // Each clickable view loses its listener before its reference is dropped, so a late click no
    // longer reaches the unbound activity.
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131690384.setOnClickListener(null);
    view2131690384 = null;
    view2131690385.setOnClickListener(null);
    view2131690385 = null;
    view2131690165.setOnClickListener(null);
    view2131690165 = null;
    view2131690166.setOnClickListener(null);
    view2131690166 = null;
    view2131690167.setOnClickListener(null);
    view2131690167 = null;
  }
}
