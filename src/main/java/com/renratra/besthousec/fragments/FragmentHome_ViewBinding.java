/*
 * Binds a FragmentHome to its layout. The constructor finds each required view by id and stores it
 * in the fragment's fields. For nine of those views it also attaches a debounced click listener
 * that forwards the clicked view to the single target.onViewClicked handler. Each clickable view
 * is also kept in a private field here, so that unbind can later remove its listener. unbind must
 * run at most once, after the constructor: it nulls the fragment's view fields, then detaches and
 * forgets every listener view.
 */
package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * This field and the eight like it below hold the views that got click listeners. unbind uses
   * them to call setOnClickListener(null). Without them, each view would keep its anonymous
   * listener, and through it the captured fragment, alive.
   */
  private View cityChooseTvView;

  private View searchTvView;

  private View mapLinearView;

  private View jrcpLinearView;

  private View fyppLinearView;

  private View sfjsLinearView;

  private View fyttTvView;

  private View newHouseLinearView;

  private View secondHouseLinearView;

  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // Clickable views use findRequiredView and then castView, not the single typed lookup, because
    // the untyped view is also needed for the listener. The description mentions both the field
    // and the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.home_cityChoose_tv, "field 'homeCityChooseTv' and method 'onViewClicked'");
    target.homeCityChooseTv = Utils.castView(view, R.id.home_cityChoose_tv, "field 'homeCityChooseTv'", TextView.class);
    cityChooseTvView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts to the main thread has run. This stops a rapid double tap from calling
    // onViewClicked twice. All nine listeners pass p0 through unchanged, so the handler must tell
    // the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_tv, "field 'homeSearchTv' and method 'onViewClicked'");
    target.homeSearchTv = Utils.castView(view, R.id.home_search_tv, "field 'homeSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use the typed lookup and are not saved locally, since unbind
    // only needs to null the fragment field.
    target.homeSearchLinear = Utils.findRequiredViewAsType(source, R.id.home_search_linear, "field 'homeSearchLinear'", LinearLayout.class);
    target.homeTypeRv1 = Utils.findRequiredViewAsType(source, R.id.home_type_rv1, "field 'homeTypeRv1'", RecyclerView.class);
    target.homeTypeRv2 = Utils.findRequiredViewAsType(source, R.id.home_type_rv2, "field 'homeTypeRv2'", RecyclerView.class);
    target.homeTypeRv3 = Utils.findRequiredViewAsType(source, R.id.home_type_rv3, "field 'homeTypeRv3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_map_linear, "field 'homeMapLinear' and method 'onViewClicked'");
    target.homeMapLinear = Utils.castView(view, R.id.home_map_linear, "field 'homeMapLinear'", LinearLayout.class);
    mapLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jrcp_linear, "field 'homeJrcpLinear' and method 'onViewClicked'");
    target.homeJrcpLinear = Utils.castView(view, R.id.home_jrcp_linear, "field 'homeJrcpLinear'", LinearLayout.class);
    jrcpLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fypp_linear, "field 'homeFyppLinear' and method 'onViewClicked'");
    target.homeFyppLinear = Utils.castView(view, R.id.home_fypp_linear, "field 'homeFyppLinear'", LinearLayout.class);
    fyppLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sfjs_linear, "field 'homeSfjsLinear' and method 'onViewClicked'");
    target.homeSfjsLinear = Utils.castView(view, R.id.home_sfjs_linear, "field 'homeSfjsLinear'", LinearLayout.class);
    sfjsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fytt_tv, "field 'homeFyttTv' and method 'onViewClicked'");
    target.homeFyttTv = Utils.castView(view, R.id.home_fytt_tv, "field 'homeFyttTv'", TextView.class);
    fyttTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeYzxfMoreTv = Utils.findRequiredViewAsType(source, R.id.home_yzxf_more_tv, "field 'homeYzxfMoreTv'", TextView.class);
    target.homeYzxfRv = Utils.findRequiredViewAsType(source, R.id.home_yzxf_rv, "field 'homeYzxfRv'", RecyclerView.class);
    target.homeEsjxMoreTv = Utils.findRequiredViewAsType(source, R.id.home_esjx_more_tv, "field 'homeEsjxMoreTv'", TextView.class);
    target.homeEsjxRv = Utils.findRequiredViewAsType(source, R.id.home_esjx_rv, "field 'homeEsjxRv'", RecyclerView.class);
    target.homeLikeRv = Utils.findRequiredViewAsType(source, R.id.home_like_rv, "field 'homeLikeRv'", RecyclerView.class);
    target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", NestedScrollView.class);
    target.homeXfRb = Utils.findRequiredViewAsType(source, R.id.home_xf_rb, "field 'homeXfRb'", RadioButton.class);
    target.homeEsfRb = Utils.findRequiredViewAsType(source, R.id.home_esf_rb, "field 'homeEsfRb'", RadioButton.class);
    target.homeZfRb = Utils.findRequiredViewAsType(source, R.id.home_zf_rb, "field 'homeZfRb'", RadioButton.class);
    target.homeHouseTypeRg = Utils.findRequiredViewAsType(source, R.id.home_house_type_rg, "field 'homeHouseTypeRg'", RadioGroup.class);
    // These two listener bindings come after the radio views but follow the same find, cast, store
    // and listen steps as the earlier seven.
    view = Utils.findRequiredView(source, R.id.newHouse_linear, "field 'newHouseLinear' and method 'onViewClicked'");
    target.newHouseLinear = Utils.castView(view, R.id.newHouse_linear, "field 'newHouseLinear'", LinearLayout.class);
    newHouseLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondHouse_linear, "field 'secondHouseLinear' and method 'onViewClicked'");
    target.secondHouseLinear = Utils.castView(view, R.id.secondHouse_linear, "field 'secondHouseLinear'", LinearLayout.class);
    secondHouseLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeSrl = Utils.findRequiredViewAsType(source, R.id.like_srl, "field 'likeSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // A null target means unbind already ran. It throws rather than touching the listener fields,
    // which by then are null and would fail on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five fragment view fields are cleared, including the ones without listeners, so
    // the fragment holds no views once its layout is gone.
    target.homeBanner = null;
    target.homeCityChooseTv = null;
    target.homeSearchTv = null;
    target.homeSearchLinear = null;
    target.homeTypeRv1 = null;
    target.homeTypeRv2 = null;
    target.homeTypeRv3 = null;
    target.homeMapLinear = null;
    target.homeJrcpLinear = null;
    target.homeFyppLinear = null;
    target.homeSfjsLinear = null;
    target.homeFyttTv = null;
    target.homeYzxfMoreTv = null;
    target.homeYzxfRv = null;
    target.homeEsjxMoreTv = null;
    target.homeEsjxRv = null;
    target.homeLikeRv = null;
    target.homeSv = null;
    target.homeXfRb = null;
    target.homeEsfRb = null;
    target.homeZfRb = null;
    target.homeHouseTypeRg = null;
    target.newHouseLinear = null;
    target.secondHouseLinear = null;
    target.likeSrl = null;

    // Listeners are removed only after the fragment fields are cleared, and each saved view is
    // then nulled. This works only because the constructor filled all nine fields; unbinding a
    // half-built binding would throw here.
    cityChooseTvView.setOnClickListener(null);
    cityChooseTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    mapLinearView.setOnClickListener(null);
    mapLinearView = null;
    jrcpLinearView.setOnClickListener(null);
    jrcpLinearView = null;
    fyppLinearView.setOnClickListener(null);
    fyppLinearView = null;
    sfjsLinearView.setOnClickListener(null);
    sfjsLinearView = null;
    fyttTvView.setOnClickListener(null);
    fyttTvView = null;
    newHouseLinearView.setOnClickListener(null);
    newHouseLinearView = null;
    secondHouseLinearView.setOnClickListener(null);
    secondHouseLinearView = null;
  }
}
