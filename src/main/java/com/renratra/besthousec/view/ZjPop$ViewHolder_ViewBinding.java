/*
 * Binds fifteen views of the ZjPop popup layout into the fields of ZjPop.ViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor creates this object with the inflated
 * content view as source. Each field is looked up by id under source and cast to its declared
 * class, so all fields are non-null once the constructor returns. unbind nulls the same fields and
 * the stored holder, and it may run only once.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class ZjPop$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ZjPop.ViewHolder target;

  @UiThread
  public ZjPop$ViewHolder_ViewBinding(ZjPop.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is not under source or the
    // view is not of the given class. A layout without any of these ids therefore fails here, not
    // at the first click.
    target.cb01 = Utils.findRequiredViewAsType(source, R.id.cb_01, "field 'cb01'", CheckBox.class);
    target.cb02 = Utils.findRequiredViewAsType(source, R.id.cb_02, "field 'cb02'", CheckBox.class);
    target.cb03 = Utils.findRequiredViewAsType(source, R.id.cb_03, "field 'cb03'", CheckBox.class);
    target.cb04 = Utils.findRequiredViewAsType(source, R.id.cb_04, "field 'cb04'", CheckBox.class);
    target.cb05 = Utils.findRequiredViewAsType(source, R.id.cb_05, "field 'cb05'", CheckBox.class);
    target.cb06 = Utils.findRequiredViewAsType(source, R.id.cb_06, "field 'cb06'", CheckBox.class);
    target.cb07 = Utils.findRequiredViewAsType(source, R.id.cb_07, "field 'cb07'", CheckBox.class);
    target.cb08 = Utils.findRequiredViewAsType(source, R.id.cb_08, "field 'cb08'", CheckBox.class);
    target.popupTitleName = Utils.findRequiredViewAsType(source, R.id.popup_title_name, "field 'popupTitleName'", TextView.class);
    target.minPriceEt = Utils.findRequiredViewAsType(source, R.id.minPrice_et, "field 'minPriceEt'", EditText.class);
    target.maxPriceEt = Utils.findRequiredViewAsType(source, R.id.maxPrice_et, "field 'maxPriceEt'", EditText.class);
    target.popupLinearLayout = Utils.findRequiredViewAsType(source, R.id.popup_linearLayout, "field 'popupLinearLayout'", LinearLayout.class);
    target.popupClearButton = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popupClearButton'", Button.class);
    target.popupSureButton = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popupSureButton'", Button.class);
    target.cancel_linear02 = Utils.findRequiredViewAsType(source, R.id.cancel_linear02, "field 'cancel_linear02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjPop.ViewHolder target = this.target;
    // A second unbind finds the holder already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; a field added to the constructor must also be
    // cleared here.
    target.cb01 = null;
    target.cb02 = null;
    target.cb03 = null;
    target.cb04 = null;
    target.cb05 = null;
    target.cb06 = null;
    target.cb07 = null;
    target.cb08 = null;
    target.popupTitleName = null;
    target.minPriceEt = null;
    target.maxPriceEt = null;
    target.popupLinearLayout = null;
    target.popupClearButton = null;
    target.popupSureButton = null;
    target.cancel_linear02 = null;
  }
}
