/*
 * Binds the views of a FreeReleaseTypeActivity to its fields by looking each one up by id under a
 * root view. It also wires the submit button to the activity's onViewClicked through a debouncing
 * click listener. The constructor does every lookup at once, and unbind undoes it by nulling each
 * field and detaching the listener. The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set when it runs. Each lookup throws if its id is
 * missing or the view has another type, so the layout must contain every id listed here.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class FreeReleaseTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. Nulled by unbind, which is how a second unbind
   * call is detected.
   */
  private FreeReleaseTypeActivity target;

  /**
   * The submit button is kept here as well as in target.submit, because unbind nulls the activity
   * field before it must still reach the view to remove its click listener.
   */
  private View submitView;

  @UiThread
  public FreeReleaseTypeActivity_ViewBinding(FreeReleaseTypeActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window are found, including
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeReleaseTypeActivity_ViewBinding(FreeReleaseTypeActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.decorateTypRv = Utils.findRequiredViewAsType(source, R.id.decorate_typ_rv, "field 'decorateTypRv'", RecyclerView.class);
    target.releaseLinear = Utils.findRequiredViewAsType(source, R.id.release_linear, "field 'releaseLinear'", LinearLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.innerAreaSizeEt2 = Utils.findRequiredViewAsType(source, R.id.inner_area_size_et2, "field 'innerAreaSizeEt2'", EditText.class);
    target.mjLinear = Utils.findRequiredViewAsType(source, R.id.mj_linear, "field 'mjLinear'", LinearLayout.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.priceName_tv, "field 'priceNameTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.danweiTv = Utils.findRequiredViewAsType(source, R.id.danwei_tv, "field 'danweiTv'", TextView.class);
    target.zxLinear = Utils.findRequiredViewAsType(source, R.id.zx_linear, "field 'zxLinear'", LinearLayout.class);
    target.houseTitleEt = Utils.findRequiredViewAsType(source, R.id.house_title_et, "field 'houseTitleEt'", EditText.class);
    target.houseTitleIndexTv = Utils.findRequiredViewAsType(source, R.id.house_title_index_tv, "field 'houseTitleIndexTv'", TextView.class);
    target.houseDesEt = Utils.findRequiredViewAsType(source, R.id.house_des_et, "field 'houseDesEt'", EditText.class);
    target.houseDesIndexTv = Utils.findRequiredViewAsType(source, R.id.house_des_index_tv, "field 'houseDesIndexTv'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRg'", RadioGroup.class);
    target.boundEt = Utils.findRequiredViewAsType(source, R.id.bound_et, "field 'boundEt'", EditText.class);
    target.chTv = Utils.findRequiredViewAsType(source, R.id.ch_tv, "field 'chTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    // The button is looked up as a plain View first so the same reference can be cast into the
    // field, stored for unbind and given a listener. The description names both the field and the
    // click method so a failed lookup reports both uses.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the activity, so the button keeps the activity reachable
        // until unbind clears the listener.
        target.onViewClicked();
      }
    });
    // These lookups follow the submit wiring but run in the same constructor, so every field is
    // set before the constructor returns.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.jiageLinear = Utils.findRequiredViewAsType(source, R.id.jiage_linear, "field 'jiageLinear'", LinearLayout.class);
    target.houseAddressEt = Utils.findRequiredViewAsType(source, R.id.house_address_et, "field 'houseAddressEt'", EditText.class);
    target.msLinear = Utils.findRequiredViewAsType(source, R.id.ms_linear, "field 'msLinear'", LinearLayout.class);
    target.fybtTv = Utils.findRequiredViewAsType(source, R.id.fybt_tv, "field 'fybtTv'", TextView.class);
    target.fygkTv = Utils.findRequiredViewAsType(source, R.id.fygk_tv, "field 'fygkTv'", TextView.class);
    target.ppqyRt = Utils.findRequiredViewAsType(source, R.id.ppqy_rt, "field 'ppqyRt'", RadioButton.class);
    target.sgdRt = Utils.findRequiredViewAsType(source, R.id.sgd_rt, "field 'sgdRt'", RadioButton.class);
    target.picRv2 = Utils.findRequiredViewAsType(source, R.id.pic_rv2, "field 'picRv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeReleaseTypeActivity target = this.target;
    // Unbinding is allowed once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.decorateTypRv = null;
    target.releaseLinear = null;
    target.addressEt = null;
    target.innerAreaSizeEt2 = null;
    target.mjLinear = null;
    target.priceNameTv = null;
    target.priceEt = null;
    target.danweiTv = null;
    target.zxLinear = null;
    target.houseTitleEt = null;
    target.houseTitleIndexTv = null;
    target.houseDesEt = null;
    target.houseDesIndexTv = null;
    target.picRv = null;
    target.typeRg = null;
    target.boundEt = null;
    target.chTv = null;
    target.nameEt = null;
    target.lxfsTv = null;
    target.telEt = null;
    target.submit = null;
    target.linear1 = null;
    target.jiageLinear = null;
    target.houseAddressEt = null;
    target.msLinear = null;
    target.fybtTv = null;
    target.fygkTv = null;
    target.ppqyRt = null;
    target.sgdRt = null;
    target.picRv2 = null;

    // Detaching the listener drops the anonymous class that refers to the activity. submitView is
    // then nulled so the binding holds no views.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
