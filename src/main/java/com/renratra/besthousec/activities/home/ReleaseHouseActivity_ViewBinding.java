/*
 * Looks up the child views of a ReleaseHouseActivity layout by resource id, casts each one to its
 * declared type and stores it in the activity's fields. It also attaches click handlers to four of
 * those views, and every handler forwards to the activity's single onViewClicked method. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Binding reads the view tree, so it must run on the UI thread after the
 * activity's layout is in place. Calling unbind once later clears every reference again.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * Implements Unbinder, so the activity can keep the returned object and release all bindings
 * through that one method.
 */
public class ReleaseHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how a second unbind call is
   * detected.
   */
  private ReleaseHouseActivity target;

  /**
   * The same view is also stored on the activity as areaLayout. This raw reference exists only so
   * unbind can remove its click listener.
   */
  private View areaLayoutView;

  private View villageTvView;

  private View submitView;

  private View layoutTvView;

  /**
   * The lookup root is the window's decor view, so an id anywhere in the activity's window is
   * found. The window must already exist, and the layout must already be inflated into it.
   */
  @UiThread
  public ReleaseHouseActivity_ViewBinding(ReleaseHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHouseActivity_ViewBinding(final ReleaseHouseActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is not of the requested class, findRequiredViewAsType throws
    // IllegalStateException, and the quoted text names the field in that message. A layout missing
    // any of these ids therefore fails here at bind time, not later with a null field.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.notNeed_linear3 = Utils.findRequiredViewAsType(source, R.id.notNeed_linear3, "field 'notNeed_linear3'", LinearLayout.class);
    target.zhengzu_linear = Utils.findRequiredViewAsType(source, R.id.zhengzu_linear, "field 'zhengzu_linear'", LinearLayout.class);
    target.hezu_linear = Utils.findRequiredViewAsType(source, R.id.hezu_linear, "field 'hezu_linear'", LinearLayout.class);
    target.mj_linear = Utils.findRequiredViewAsType(source, R.id.mj_linear, "field 'mj_linear'", LinearLayout.class);
    target.jzmj_linear = Utils.findRequiredViewAsType(source, R.id.jzmj_linear, "field 'jzmj_linear'", LinearLayout.class);
    target.jiage_linear = Utils.findRequiredViewAsType(source, R.id.jiage_linear, "field 'jiage_linear'", LinearLayout.class);
    target.djzj_linear = Utils.findRequiredViewAsType(source, R.id.djzj_linear, "field 'djzj_linear'", LinearLayout.class);
    target.zjzj_linear = Utils.findRequiredViewAsType(source, R.id.zjzj_linear, "field 'zjzj_linear'", LinearLayout.class);
    // For clickable views, the lookup and the cast are separate steps so the uncast view can be
    // kept for listener removal. That is also why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After a click,
    // further clicks on any debounced view are dropped until the main thread re-enables them, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity has to
        // tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.layout_linear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layout_linear'", LinearLayout.class);
    // Same pattern as areaLayout: the view is bound to villageTv, kept in villageTvView, and
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.village_tv, "field 'villageTv' and method 'onViewClicked'");
    target.villageTv = Utils.castView(view, R.id.village_tv, "field 'villageTv'", TextView.class);
    villageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.qiEt = Utils.findRequiredViewAsType(source, R.id.qi_et, "field 'qiEt'", EditText.class);
    target.dongEt = Utils.findRequiredViewAsType(source, R.id.dong_et, "field 'dongEt'", EditText.class);
    target.louEt = Utils.findRequiredViewAsType(source, R.id.lou_et, "field 'louEt'", EditText.class);
    target.haoEt = Utils.findRequiredViewAsType(source, R.id.hao_et, "field 'haoEt'", EditText.class);
    target.haoEt2 = Utils.findRequiredViewAsType(source, R.id.hao_et2, "field 'haoEt2'", EditText.class);
    target.builtAreaSizeEt = Utils.findRequiredViewAsType(source, R.id.built_area_size_et, "field 'builtAreaSizeEt'", EditText.class);
    target.innerAreaSizeEt = Utils.findRequiredViewAsType(source, R.id.inner_area_size_et, "field 'innerAreaSizeEt'", EditText.class);
    target.innerAreaSizeEt2 = Utils.findRequiredViewAsType(source, R.id.inner_area_size_et2, "field 'innerAreaSizeEt2'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.djzjEt = Utils.findRequiredViewAsType(source, R.id.djzj_et, "field 'djzjEt'", EditText.class);
    target.zjzjEt = Utils.findRequiredViewAsType(source, R.id.zjzj_et, "field 'zjzjEt'", EditText.class);
    target.paymentMethodRv = Utils.findRequiredViewAsType(source, R.id.payment_method_rv, "field 'paymentMethodRv'", RecyclerView.class);
    target.decorateTypRv = Utils.findRequiredViewAsType(source, R.id.decorate_typ_rv, "field 'decorateTypRv'", RecyclerView.class);
    target.houseFeatureRv = Utils.findRequiredViewAsType(source, R.id.house_feature_rv, "field 'houseFeatureRv'", RecyclerView.class);
    target.supportingFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.supporting_facilities_rv, "field 'supportingFacilitiesRv'", RecyclerView.class);
    target.orientationsRv = Utils.findRequiredViewAsType(source, R.id.orientations_rv, "field 'orientationsRv'", RecyclerView.class);
    target.houseTitleEt = Utils.findRequiredViewAsType(source, R.id.house_title_et, "field 'houseTitleEt'", EditText.class);
    target.houseTitleIndexTv = Utils.findRequiredViewAsType(source, R.id.house_title_index_tv, "field 'houseTitleIndexTv'", TextView.class);
    target.houseDesEt = Utils.findRequiredViewAsType(source, R.id.house_des_et, "field 'houseDesEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    target.houseDesIndexTv = Utils.findRequiredViewAsType(source, R.id.house_des_index_tv, "field 'houseDesIndexTv'", TextView.class);
    target.priceName_tv = Utils.findRequiredViewAsType(source, R.id.priceName_tv, "field 'priceName_tv'", TextView.class);
    target.danwei_tv = Utils.findRequiredViewAsType(source, R.id.danwei_tv, "field 'danwei_tv'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.bedroomRv = Utils.findRequiredViewAsType(source, R.id.bedroom_rv, "field 'bedroomRv'", RecyclerView.class);
    target.genderRv = Utils.findRequiredViewAsType(source, R.id.gender_rv, "field 'genderRv'", RecyclerView.class);
    // Submit uses the shared debounce, so tapping submit twice in quick succession does not invoke
    // onViewClicked twice before clicks are re-enabled.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitLinear = Utils.findRequiredViewAsType(source, R.id.submit_linear, "field 'submitLinear'", LinearLayout.class);
    target.villageNameTv = Utils.findRequiredViewAsType(source, R.id.villageName_tv, "field 'villageNameTv'", TextView.class);
    target.chTv = Utils.findRequiredViewAsType(source, R.id.ch_tv, "field 'chTv'", TextView.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // layoutTv is the fourth and last clickable view. Each of these four has a matching
    // setOnClickListener(null) in unbind, and a view added here must get the same cleanup there.
    view = Utils.findRequiredView(source, R.id.layout_tv, "field 'layoutTv' and method 'onViewClicked'");
    target.layoutTv = Utils.castView(view, R.id.layout_tv, "field 'layoutTv'", TextView.class);
    layoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // picRv2 is bound last. Any field added to this constructor also needs a matching null
    // assignment in unbind.
    target.picRv2 = Utils.findRequiredViewAsType(source, R.id.pic_rv2, "field 'picRv2'", RecyclerView.class);
  }

  /**
   * Callers must treat this as a one-shot call. Subclasses overriding it must call the super
   * version, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseHouseActivity target = this.target;
    // Throwing here, instead of returning quietly, makes a double unbind visible. Because target
    // is cleared before any other work, every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references into the view tree, so the
    // views are not reachable through the activity after unbinding.
    target.appTitleBar = null;
    target.areaTv = null;
    target.notNeed_linear3 = null;
    target.zhengzu_linear = null;
    target.hezu_linear = null;
    target.mj_linear = null;
    target.jzmj_linear = null;
    target.jiage_linear = null;
    target.djzj_linear = null;
    target.zjzj_linear = null;
    target.areaLayout = null;
    target.layout_linear = null;
    target.villageTv = null;
    target.addressEt = null;
    target.qiEt = null;
    target.dongEt = null;
    target.louEt = null;
    target.haoEt = null;
    target.haoEt2 = null;
    target.builtAreaSizeEt = null;
    target.innerAreaSizeEt = null;
    target.innerAreaSizeEt2 = null;
    target.priceEt = null;
    target.djzjEt = null;
    target.zjzjEt = null;
    target.paymentMethodRv = null;
    target.decorateTypRv = null;
    target.houseFeatureRv = null;
    target.supportingFacilitiesRv = null;
    target.orientationsRv = null;
    target.houseTitleEt = null;
    target.houseTitleIndexTv = null;
    target.houseDesEt = null;
    target.nameEt = null;
    target.telEt = null;
    target.houseDesIndexTv = null;
    target.priceName_tv = null;
    target.danwei_tv = null;
    target.picRv = null;
    target.bedroomRv = null;
    target.genderRv = null;
    target.submit = null;
    target.submitLinear = null;
    target.villageNameTv = null;
    target.chTv = null;
    target.lxfsTv = null;
    target.mainLayout = null;
    target.layoutTv = null;
    target.picRv2 = null;

    // The anonymous listeners capture the activity through the final target parameter. Removing
    // them breaks the view-to-activity reference, so a view that outlives this binding cannot keep
    // the activity alive or call onViewClicked after unbind.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    villageTvView.setOnClickListener(null);
    villageTvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    layoutTvView.setOnClickListener(null);
    layoutTvView = null;
  }
}
