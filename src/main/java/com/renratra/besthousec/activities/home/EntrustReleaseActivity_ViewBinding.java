/*
 * Binds the views of an EntrustReleaseActivity layout to the activity's fields and wires four of
 * them to its onViewClicked handler, following Butterknife's Unbinder contract. The constructor
 * looks up each view by resource id under a source view, casts it to the declared type and stores
 * it on the activity. unbind reverses every step. Binding must run on the UI thread after the
 * layout is inflated, and unbind may be called only once.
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

public class EntrustReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private EntrustReleaseActivity target;

  /**
   * This field and the three View fields below hold the clickable views separately from the
   * activity, so unbind can still detach their listeners after it has nulled the activity's
   * fields.
   */
  private View areaLayoutView;

  private View villageTvView;

  private View teltimeEtView;

  private View submitView;

  @UiThread
  public EntrustReleaseActivity_ViewBinding(EntrustReleaseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustReleaseActivity_ViewBinding(final EntrustReleaseActivity target, View source) {
    this.target = target;

    target.houseTypeRv = Utils.findRequiredViewAsType(source, R.id.houseType_rv, "field 'houseTypeRv'", RecyclerView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    // The view is found once and then cast, because the same view serves both as the areaLayout
    // field and as a click source.
    View view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    // The debouncing listener drops rapid repeat taps. All four clickable views forward to the
    // same onViewClicked, so the activity has to tell them apart by the view it receives, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.priceName_tv, "field 'priceNameTv'", TextView.class);
    target.danweiTv = Utils.findRequiredViewAsType(source, R.id.danwei_tv, "field 'danweiTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.chTv = Utils.findRequiredViewAsType(source, R.id.ch_tv, "field 'chTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    target.teltimeTv = Utils.findRequiredViewAsType(source, R.id.teltime_tv, "field 'teltimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teltime_et, "field 'teltimeEt' and method 'onViewClicked'");
    target.teltimeEt = Utils.castView(view, R.id.teltime_et, "field 'teltimeEt'", EditText.class);
    teltimeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end are bound as fields only and get no listener.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.villageNameTv = Utils.findRequiredViewAsType(source, R.id.villageName_tv, "field 'villageNameTv'", TextView.class);
    target.jiageLinear = Utils.findRequiredViewAsType(source, R.id.jiage_linear, "field 'jiageLinear'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before doing anything else, so a repeated call
    // hits the null check and throws instead of working on an already released activity.
    EntrustReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the nineteen view fields set in the constructor, so the activity no longer
    // holds the view tree after unbinding.
    target.houseTypeRv = null;
    target.areaTv = null;
    target.areaLayout = null;
    target.villageTv = null;
    target.addressEt = null;
    target.priceNameTv = null;
    target.danweiTv = null;
    target.priceEt = null;
    target.chTv = null;
    target.nameEt = null;
    target.lxfsTv = null;
    target.telEt = null;
    target.teltimeTv = null;
    target.teltimeEt = null;
    target.submit = null;
    target.appTitleBar = null;
    target.villageNameTv = null;
    target.jiageLinear = null;
    target.mainLayout = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    villageTvView.setOnClickListener(null);
    villageTvView = null;
    teltimeEtView.setOnClickListener(null);
    teltimeEtView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
