/*
 * Binds ten views of the ZjPop2 popup layout into the fields of ZjPop2.ViewHolder and releases
 * them again. The constructor runs when the holder binds the inflated content view. Each id is
 * looked up under source and cast, so all fields are non-null afterwards. unbind nulls the fields
 * and the stored holder and may run only once.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ZjPop2$ViewHolder_ViewBinding implements Unbinder {
  private ZjPop2.ViewHolder target;

  @UiThread
  public ZjPop2$ViewHolder_ViewBinding(ZjPop2.ViewHolder target, View source) {
    this.target = target;

    target.cb01 = Utils.findRequiredViewAsType(source, R.id.cb_01, "field 'cb01'", CheckBox.class);
    target.cb02 = Utils.findRequiredViewAsType(source, R.id.cb_02, "field 'cb02'", CheckBox.class);
    target.cb03 = Utils.findRequiredViewAsType(source, R.id.cb_03, "field 'cb03'", CheckBox.class);
    target.cb04 = Utils.findRequiredViewAsType(source, R.id.cb_04, "field 'cb04'", CheckBox.class);
    target.popupTitleName = Utils.findRequiredViewAsType(source, R.id.popup_title_name, "field 'popupTitleName'", TextView.class);
    target.minPriceEt = Utils.findRequiredViewAsType(source, R.id.minPrice_et, "field 'minPriceEt'", EditText.class);
    target.maxPriceEt = Utils.findRequiredViewAsType(source, R.id.maxPrice_et, "field 'maxPriceEt'", EditText.class);
    target.popupLinearLayout = Utils.findRequiredViewAsType(source, R.id.popup_linearLayout, "field 'popupLinearLayout'", LinearLayout.class);
    // The clear and sure fields are bound to the two text views popup_textview01 and
    // popup_textview02, typed as TextView, not to separate buttons.
    target.popupClearButton = Utils.findRequiredViewAsType(source, R.id.popup_textview01, "field 'popupClearButton'", TextView.class);
    target.popupSureButton = Utils.findRequiredViewAsType(source, R.id.popup_textview02, "field 'popupSureButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjPop2.ViewHolder target = this.target;
    // Throws on a second call, because the first call already set the holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor; new bindings need a matching line here.
    target.cb01 = null;
    target.cb02 = null;
    target.cb03 = null;
    target.cb04 = null;
    target.popupTitleName = null;
    target.minPriceEt = null;
    target.maxPriceEt = null;
    target.popupLinearLayout = null;
    target.popupClearButton = null;
    target.popupSureButton = null;
  }
}
