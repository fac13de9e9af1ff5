/*
 * Connects an OfficeBuildingActivity to the views in its layout and forwards clicks on fifteen of
 * them to the activity's single onViewClicked method. The constructor finds each view by resource
 * id, casts it to the declared widget type and stores it in a field of the activity. Each
 * clickable view is also kept in a private field of this class so its listener can be detached
 * later. unbind reverses everything: it nulls every activity field it set, then removes each click
 * listener. It must be called at most once, after the constructor has finished.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the activity and the clickable views between binding and unbinding; an instance is usable
 * for exactly one bind and one unbind.
 */
public class OfficeBuildingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private OfficeBuildingActivity target;

  /**
   * Each of the fifteen View fields below mirrors a clickable activity field, because unbind nulls
   * the activity's fields before it detaches the listeners and still needs these references.
   */
  private View backView;

  private View shareFlView;

  private View commentLinearView;

  private View fbfyBtnView;

  private View guanzhuTvView;

  private View chatBtView;

  private View phoneBtView;

  private View towerFrameBtView;

  private View editBtView;

  private View rbBusView;

  private View rbSchoolView;

  private View rbMetroView;

  private View rbShopView;

  private View rbHospitalView;

  private View mapLinearView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  @UiThread
  public OfficeBuildingActivity_ViewBinding(OfficeBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in source order; the first missing id or wrong widget type throws, leaving
   * the fields bound before it set and the rest unset.
   */
  @UiThread
  public OfficeBuildingActivity_ViewBinding(final OfficeBuildingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it holds the raw View only until the next lookup replaces
    // it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source; the
    // quoted string only names the field in that error message.
    target.newHouseDetailBanner = Utils.findRequiredViewAsType(source, R.id.new_house_detail_banner, "field 'newHouseDetailBanner'", Banner.class);
    target.bannerTitleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'bannerTitleTv'", TextView.class);
    // Clickable views are found and cast in two steps, so the uncast View can be kept for listener
    // removal while the activity receives the typed reference.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a FrameLayout, so a layout change to
    // the widget type surfaces here at bind time.
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // Saved before the listener is attached so unbind can reach this exact view even after
    // target.back is nulled.
    backView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, which limits
    // double taps on back to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter rather than this.target, so a click still reaches
        // the activity even after unbind nulls the field, unless the listener has been removed.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_fl, "field 'shareFl' and method 'onViewClicked'");
    target.shareFl = Utils.castView(view, R.id.share_fl, "field 'shareFl'", FrameLayout.class);
    shareFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view routes to the same method; the activity tells them apart by
        // clickedView's id, for example R.id.share_fl here.
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.iconTv01 = Utils.findRequiredViewAsType(source, R.id.icon_tv01, "field 'iconTv01'", TextView.class);
    target.iconTv02 = Utils.findRequiredViewAsType(source, R.id.icon_tv02, "field 'iconTv02'", TextView.class);
    target.iconTv03 = Utils.findRequiredViewAsType(source, R.id.icon_tv03, "field 'iconTv03'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethod_tv, "field 'paymentMethodTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.stairsRateTv = Utils.findRequiredViewAsType(source, R.id.stairsRate_tv, "field 'stairsRateTv'", TextView.class);
    target.renovateTv = Utils.findRequiredViewAsType(source, R.id.renovate_tv, "field 'renovateTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
    target.innerAreaTv = Utils.findRequiredViewAsType(source, R.id.innerArea_tv, "field 'innerAreaTv'", TextView.class);
    target.esfConentLlTn = Utils.findRequiredViewAsType(source, R.id.esf_conent_ll_tn, "field 'esfConentLlTn'", LinearLayout.class);
    target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_tv, "field 'villageTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.houseNumber_tv, "field 'houseNumberTv'", TextView.class);
    // The field is named like a text view but is bound as a WebView; the cast fails if the layout
    // holds a TextView under this id.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", WebView.class);
    target.yhdpTv = Utils.findRequiredViewAsType(source, R.id.yhdp_tv, "field 'yhdpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_linear, "field 'commentLinear' and method 'onViewClicked'");
    target.commentLinear = Utils.castView(view, R.id.comment_linear, "field 'commentLinear'", LinearLayout.class);
    commentLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fbfy_btn, "field 'fbfyBtn' and method 'onViewClicked'");
    target.fbfyBtn = Utils.castView(view, R.id.fbfy_btn, "field 'fbfyBtn'", Button.class);
    fbfyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zbptLinear = Utils.findRequiredViewAsType(source, R.id.zbpt_linear, "field 'zbptLinear'", LinearLayout.class);
    // Only bound here; the map view's own lifecycle calls are left to the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The RadioGroup gets no listener; selection changes are reported only through the click
    // listeners on the five radio buttons below.
    target.rbPeripheralMatching = Utils.findRequiredViewAsType(source, R.id.rb_peripheral_matching, "field 'rbPeripheralMatching'", RadioGroup.class);
    target.hotlpNameTv = Utils.findRequiredViewAsType(source, R.id.hotlp_name_tv, "field 'hotlpNameTv'", TextView.class);
    target.hotlpLinear = Utils.findRequiredViewAsType(source, R.id.hotlp_linear, "field 'hotlpLinear'", LinearLayout.class);
    target.hotlpRv = Utils.findRequiredViewAsType(source, R.id.hotlp_rv, "field 'hotlpRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
    target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    guanzhuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bt, "field 'chatBt' and method 'onViewClicked'");
    target.chatBt = Utils.castView(view, R.id.chat_bt, "field 'chatBt'", Button.class);
    chatBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_bt, "field 'phoneBt' and method 'onViewClicked'");
    target.phoneBt = Utils.castView(view, R.id.phone_bt, "field 'phoneBt'", Button.class);
    phoneBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dianpingLinear = Utils.findRequiredViewAsType(source, R.id.dianping_linear, "field 'dianpingLinear'", LinearLayout.class);
    target.releaseBottomLinear = Utils.findRequiredViewAsType(source, R.id.release_bottom_linear, "field 'releaseBottomLinear'", LinearLayout.class);
    target.detailBottomLinear = Utils.findRequiredViewAsType(source, R.id.detailBottomLinear, "field 'detailBottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tower_frame_bt, "field 'towerFrameBt' and method 'onViewClicked'");
    target.towerFrameBt = Utils.castView(view, R.id.tower_frame_bt, "field 'towerFrameBt'", Button.class);
    towerFrameBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onViewClicked'");
    target.editBt = Utils.castView(view, R.id.edit_bt, "field 'editBt'", Button.class);
    editBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A click listener fires on every tap, so tapping an already checked radio button still calls
    // onViewClicked again with the same id.
    view = Utils.findRequiredView(source, R.id.rb_bus, "field 'rbBus' and method 'onViewClicked'");
    target.rbBus = Utils.castView(view, R.id.rb_bus, "field 'rbBus'", RadioButton.class);
    rbBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_school, "field 'rbSchool' and method 'onViewClicked'");
    target.rbSchool = Utils.castView(view, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    rbSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_metro, "field 'rbMetro' and method 'onViewClicked'");
    target.rbMetro = Utils.castView(view, R.id.rb_metro, "field 'rbMetro'", RadioButton.class);
    rbMetroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onViewClicked'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    rbShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hospital, "field 'rbHospital' and method 'onViewClicked'");
    target.rbHospital = Utils.castView(view, R.id.rb_hospital, "field 'rbHospital'", RadioButton.class);
    rbHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These last views are plain fields; the activity decides their visibility and scrolling,
    // nothing here reacts to them.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", NestedScrollView.class);
    // mapLinear is bound last, so any lookup failure above means this listener was never attached.
    view = Utils.findRequiredView(source, R.id.map_linear, "field 'mapLinear' and method 'onViewClicked'");
    target.mapLinear = Utils.castView(view, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    mapLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the activity keeps stale view
   * references and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first while the clearing below still reaches
    // the activity.
    OfficeBuildingActivity target = this.target;
    // A second call finds target null and throws, so callers must track whether unbinding has
    // already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulls all forty-seven fields set in the constructor, so the activity cannot reach detached
    // views after this point.
    target.newHouseDetailBanner = null;
    target.bannerTitleTv = null;
    target.back = null;
    target.shareFl = null;
    target.titleTv = null;
    target.iconTv01 = null;
    target.iconTv02 = null;
    target.iconTv03 = null;
    target.paymentMethodTv = null;
    target.unitPriceTv = null;
    target.areaTv = null;
    target.stairsRateTv = null;
    target.renovateTv = null;
    target.houseTypeTv = null;
    target.innerAreaTv = null;
    target.esfConentLlTn = null;
    target.villageTv = null;
    target.houseNumberTv = null;
    target.contentTv = null;
    target.yhdpTv = null;
    target.commentLinear = null;
    target.commentRv = null;
    target.fbfyBtn = null;
    target.zbptLinear = null;
    target.mapView = null;
    target.rbPeripheralMatching = null;
    target.hotlpNameTv = null;
    target.hotlpLinear = null;
    target.hotlpRv = null;
    target.guanzhuTv = null;
    target.chatBt = null;
    target.phoneBt = null;
    target.dianpingLinear = null;
    target.releaseBottomLinear = null;
    target.detailBottomLinear = null;
    target.towerFrameBt = null;
    target.editBt = null;
    target.rbBus = null;
    target.rbSchool = null;
    target.rbMetro = null;
    target.rbShop = null;
    target.rbHospital = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.homeSv = null;
    target.mapLinear = null;

    // Removing the listener drops the anonymous class that captured the activity, so the view no
    // longer keeps the activity reachable through it.
    backView.setOnClickListener(null);
    backView = null;
    shareFlView.setOnClickListener(null);
    shareFlView = null;
    commentLinearView.setOnClickListener(null);
    commentLinearView = null;
    fbfyBtnView.setOnClickListener(null);
    fbfyBtnView = null;
    guanzhuTvView.setOnClickListener(null);
    guanzhuTvView = null;
    chatBtView.setOnClickListener(null);
    chatBtView = null;
    phoneBtView.setOnClickListener(null);
    phoneBtView = null;
    towerFrameBtView.setOnClickListener(null);
    towerFrameBtView = null;
    editBtView.setOnClickListener(null);
    editBtView = null;
    rbBusView.setOnClickListener(null);
    rbBusView = null;
    rbSchoolView.setOnClickListener(null);
    rbSchoolView = null;
    rbMetroView.setOnClickListener(null);
    rbMetroView = null;
    rbShopView.setOnClickListener(null);
    rbShopView = null;
    rbHospitalView.setOnClickListener(null);
    rbHospitalView = null;
    // After this last pair every reference this class held is null, and it cannot be bound again.
    mapLinearView.setOnClickListener(null);
    mapLinearView = null;
  }
}
