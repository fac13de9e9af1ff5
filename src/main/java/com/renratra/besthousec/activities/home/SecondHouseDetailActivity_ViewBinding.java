/*
 * Binds the views of a house-detail layout to fields of a SecondHouseDetailActivity, and sends
 * taps on seventeen of those views to the activity's single onViewClicked method. The two-argument
 * constructor looks up each id under a source view, casts the result to the field's type and
 * assigns it on the activity. For each clickable view it also keeps the view in one of this
 * class's own fields and attaches a debouncing click listener. unbind undoes this: it nulls every
 * activity field first and then detaches each stored listener, and it may succeed only once per
 * binding.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
 * The activity reference is the binding's only state besides the click views; a null target means
 * unbind has already run, so any further unbind call is refused.
 */
public class SecondHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, before any field is nulled.
   */
  private SecondHouseDetailActivity target;

  /**
   * This field and the sixteen like it each hold one view that received a click listener, kept so
   * unbind can remove the listener after the activity's own field for that view has been set to
   * null.
   */
  private View view2131689857;

  private View view2131689891;

  private View view2131690367;

  private View view2131690459;

  private View view2131690461;

  private View view2131690165;

  private View view2131690166;

  private View view2131690167;

  private View view2131690384;

  private View view2131690385;

  private View view2131689861;

  private View view2131689863;

  private View view2131689862;

  private View view2131689866;

  private View view2131689864;

  private View view2131690279;

  private View view2131689990;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view,
   * otherwise the first required lookup fails and the constructor throws.
   */
  @UiThread
  public SecondHouseDetailActivity_ViewBinding(SecondHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the source view's hierarchy. A missing id or a view of the wrong class
   * makes Utils throw an IllegalStateException naming the field from the description string, so
   * the whole binding fails rather than leaving a field null.
   */
  @UiThread
  public SecondHouseDetailActivity_ViewBinding(final SecondHouseDetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: it holds the plain View from the lookup so that the same
    // object can be cast into the activity field, stored here, and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast; views that need no click listener
    // go through this single call.
    target.newHouseDetailBanner = Utils.findRequiredViewAsType(source, R.id.new_house_detail_banner, "field 'newHouseDetailBanner'", Banner.class);
    target.bannerTitleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'bannerTitleTv'", TextView.class);
    // The description names both the field and the method, so an error for this id reports that it
    // was needed for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against FrameLayout; if the layout declares another class
    // under this id, it throws instead of assigning.
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view2131689857 = view;
    // DebouncingOnClickListener uses one enabled flag shared by every instance and re-enables it
    // by posting to the main thread. For example, tapping back and then share within the same
    // frame runs only the first doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target here is the final constructor parameter, which the listener captures, not
        // this.target. That is why the listener still reaches the activity after unbind nulls the
        // field, and why unbind has to detach it. Every clickable view calls this same method, so
        // the activity must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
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
    // The lookup uses the R.id constant, not the field name, so ids such as esf_price_tv can
    // differ from their field names without affecting the binding.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.esf_price_tv, "field 'priceTv'", TextView.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.esf_layout_tv, "field 'layoutTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.esf_area_tv, "field 'areaTv'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethod_tv, "field 'paymentMethodTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
    target.orientationTv = Utils.findRequiredViewAsType(source, R.id.orientation_tv, "field 'orientationTv'", TextView.class);
    target.stairsRateTv = Utils.findRequiredViewAsType(source, R.id.stairsRate_tv, "field 'stairsRateTv'", TextView.class);
    target.renovateTv = Utils.findRequiredViewAsType(source, R.id.renovate_tv, "field 'renovateTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
    target.innerAreaTv = Utils.findRequiredViewAsType(source, R.id.innerArea_tv, "field 'innerAreaTv'", TextView.class);
    target.esfConentLlTn = Utils.findRequiredViewAsType(source, R.id.esf_conent_ll_tn, "field 'esfConentLlTn'", LinearLayout.class);
    target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_tv, "field 'villageTv'", TextView.class);
    // The eight check boxes are bound without listeners, so changes to their checked state never
    // pass through this class.
    target.mCkeckBox01 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_01, "field 'mCkeckBox01'", CheckBox.class);
    target.mCkeckBox02 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_02, "field 'mCkeckBox02'", CheckBox.class);
    target.mCkeckBox03 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_03, "field 'mCkeckBox03'", CheckBox.class);
    target.mCkeckBox04 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_04, "field 'mCkeckBox04'", CheckBox.class);
    target.mCkeckBox05 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_05, "field 'mCkeckBox05'", CheckBox.class);
    target.mCkeckBox06 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_06, "field 'mCkeckBox06'", CheckBox.class);
    target.mCkeckBox07 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_07, "field 'mCkeckBox07'", CheckBox.class);
    target.mCkeckBox08 = Utils.findRequiredViewAsType(source, R.id.mCkeckBox_08, "field 'mCkeckBox08'", CheckBox.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.houseNumber_tv, "field 'houseNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zbpt_linear, "field 'zbptLinear' and method 'onViewClicked'");
    target.zbptLinear = Utils.castView(view, R.id.zbpt_linear, "field 'zbptLinear'", LinearLayout.class);
    view2131690367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The radio group gets no listener of its own; its buttons rb_bus through rb_hospital are
    // wired one by one further down, so selection reaches the activity as clicks on those buttons.
    target.rbPeripheralMatching = Utils.findRequiredViewAsType(source, R.id.rb_peripheral_matching, "field 'rbPeripheralMatching'", RadioGroup.class);
    target.hotlpLinear = Utils.findRequiredViewAsType(source, R.id.hotlp_linear, "field 'hotlpLinear'", LinearLayout.class);
    target.hotlpRv = Utils.findRequiredViewAsType(source, R.id.hotlp_rv, "field 'hotlpRv'", RecyclerView.class);
    // The row and the button bound just after it each get their own listener, and both lead to the
    // same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.same_area_linear, "field 'sameAreaLinear' and method 'onViewClicked'");
    target.sameAreaLinear = Utils.castView(view, R.id.same_area_linear, "field 'sameAreaLinear'", LinearLayout.class);
    view2131690459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sameAreaRv = Utils.findRequiredViewAsType(source, R.id.same_area_rv, "field 'sameAreaRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.same_area_btn, "field 'sameAreaBtn' and method 'onViewClicked'");
    target.sameAreaBtn = Utils.castView(view, R.id.same_area_btn, "field 'sameAreaBtn'", Button.class);
    view2131690461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The field is named contentTv but is bound as a WebView, so the layout element with this id
    // must be a WebView or castView throws.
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
    // Both bottom containers are bound without listeners; the buttons in them (chat, phone, tower
    // frame, edit) are wired above.
    target.detailBottomLinear = Utils.findRequiredViewAsType(source, R.id.detail_bottom_linear, "field 'detailBottomLinear'", LinearLayout.class);
    target.releaseBottomLinear = Utils.findRequiredViewAsType(source, R.id.release_bottom_linear, "field 'releaseBottomLinear'", LinearLayout.class);
    // Clicks on each radio button go to onViewClicked, and the RadioGroup still handles checking
    // as usual. Because of the shared debounce, two of these buttons tapped within one frame
    // produce only one call.
    view = Utils.findRequiredView(source, R.id.rb_bus, "field 'rbBus' and method 'onViewClicked'");
    target.rbBus = Utils.castView(view, R.id.rb_bus, "field 'rbBus'", RadioButton.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_school, "field 'rbSchool' and method 'onViewClicked'");
    target.rbSchool = Utils.castView(view, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    view2131689863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_metro, "field 'rbMetro' and method 'onViewClicked'");
    target.rbMetro = Utils.castView(view, R.id.rb_metro, "field 'rbMetro'", RadioButton.class);
    // The stored-view fields are assigned in lookup order, not in the order of their declarations,
    // so the pairing of each id with its field is fixed only by these assignments.
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onViewClicked'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    view2131689866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hospital, "field 'rbHospital' and method 'onViewClicked'");
    target.rbHospital = Utils.castView(view, R.id.rb_hospital, "field 'rbHospital'", RadioButton.class);
    view2131689864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bedroomTv = Utils.findRequiredViewAsType(source, R.id.bedroom_tv, "field 'bedroomTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.hotlpNameTv = Utils.findRequiredViewAsType(source, R.id.hotlp_name_tv, "field 'hotlpNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookMap_tv, "field 'lookMapTv' and method 'onViewClicked'");
    target.lookMapTv = Utils.castView(view, R.id.lookMap_tv, "field 'lookMapTv'", TextView.class);
    view2131690279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view; after it, the remaining lookups bind plain fields only.
    view = Utils.findRequiredView(source, R.id.txqfy_rl, "field 'txqfyRl' and method 'onViewClicked'");
    target.txqfyRl = Utils.castView(view, R.id.txqfy_rl, "field 'txqfyRl'", RelativeLayout.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty view, content root, refresh layout and scroll view have no listeners. They are
    // only assigned, and unbind only nulls them.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", NestedScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this one, so that the fields bound here are cleared
   * and the listeners detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondHouseDetailActivity target = this.target;
    // A second unbind call finds the target already null and throws. Callers must therefore unbind
    // once, and only after the constructor has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means that, if a later step throws, a retry is
    // still refused rather than run twice.
    this.target = null;

    // After this block, activity code that reads any of these view fields gets null, so callbacks
    // that may run after unbind must check for it.
    target.newHouseDetailBanner = null;
    target.bannerTitleTv = null;
    target.back = null;
    target.shareFl = null;
    target.titleTv = null;
    target.iconTv01 = null;
    target.iconTv02 = null;
    target.iconTv03 = null;
    target.priceTv = null;
    target.layoutTv = null;
    target.areaTv = null;
    target.paymentMethodTv = null;
    target.unitPriceTv = null;
    target.orientationTv = null;
    target.stairsRateTv = null;
    target.renovateTv = null;
    target.houseTypeTv = null;
    target.innerAreaTv = null;
    target.esfConentLlTn = null;
    target.villageTv = null;
    target.mCkeckBox01 = null;
    target.mCkeckBox02 = null;
    target.mCkeckBox03 = null;
    target.mCkeckBox04 = null;
    target.mCkeckBox05 = null;
    target.mCkeckBox06 = null;
    target.mCkeckBox07 = null;
    target.mCkeckBox08 = null;
    target.houseNumberTv = null;
    target.zbptLinear = null;
    target.mapView = null;
    target.rbPeripheralMatching = null;
    target.hotlpLinear = null;
    target.hotlpRv = null;
    target.sameAreaLinear = null;
    target.sameAreaRv = null;
    target.sameAreaBtn = null;
    target.guanzhuTv = null;
    target.chatBt = null;
    target.phoneBt = null;
    target.contentTv = null;
    target.towerFrameBt = null;
    target.editBt = null;
    target.detailBottomLinear = null;
    target.releaseBottomLinear = null;
    target.rbBus = null;
    target.rbSchool = null;
    target.rbMetro = null;
    target.rbShop = null;
    target.rbHospital = null;
    target.bedroomTv = null;
    target.genderTv = null;
    target.linear4 = null;
    target.hotlpNameTv = null;
    target.lookMapTv = null;
    target.txqfyRl = null;
    target.empty = null;
    target.contentRoot = null;
    target.smartRefreshLayout = null;
    target.homeSv = null;

    // Each stored view is non-null here, because the constructor would have thrown on any missing
    // id. Removing the listener drops the captured activity reference that the anonymous class
    // holds, and nulling the field then lets the view itself be released.
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131690367.setOnClickListener(null);
    view2131690367 = null;
    view2131690459.setOnClickListener(null);
    view2131690459 = null;
    view2131690461.setOnClickListener(null);
    view2131690461 = null;
    view2131690165.setOnClickListener(null);
    view2131690165 = null;
    view2131690166.setOnClickListener(null);
    view2131690166 = null;
    view2131690167.setOnClickListener(null);
    view2131690167 = null;
    view2131690384.setOnClickListener(null);
    view2131690384 = null;
    view2131690385.setOnClickListener(null);
    view2131690385 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131689863.setOnClickListener(null);
    view2131689863 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689866.setOnClickListener(null);
    view2131689866 = null;
    view2131689864.setOnClickListener(null);
    view2131689864 = null;
    view2131690279.setOnClickListener(null);
    view2131690279 = null;
    view2131689990.setOnClickListener(null);
    // Once this runs, every field of the binding is null, and only a new binding object can wire
    // these views again.
    view2131689990 = null;
  }
}
