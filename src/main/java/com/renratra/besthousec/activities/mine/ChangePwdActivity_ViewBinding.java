/*
 * Wires ChangePwdActivity to its layout. Three password fields, the find-password link and the
 * confirm button are looked up under one root view and stored on the activity. Both clickable
 * views forward taps to the activity's single onViewClicked, which tells them apart by the view
 * passed in. The constructor must run after the activity's content view is set, because every
 * lookup is required. unbind may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

/**
 * Binds ChangePwdActivity's fields and sends clicks on confirm and find-password to
 * onViewClicked. unbind undoes all of it.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View viewFindPwd;

  private View viewSure;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description if the id is absent or the view has
    // another type, so a layout change fails at bind time rather than as a null later.
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.oldPwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.newPwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirmPwd_et, "field 'confirmPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findPwd_tv, "field 'findPwdTv' and method 'onViewClicked'");
    target.findPwdTv = Utils.castView(view, R.id.findPwd_tv, "field 'findPwdTv'", TextView.class);
    // Kept so unbind can detach the listener; the activity field by itself is only nulled there.
    viewFindPwd = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePwd_sure_bt, "field 'changePwdSureBt' and method 'onViewClicked'");
    target.changePwdSureBt = Utils.castView(view, R.id.changePwd_sure_bt, "field 'changePwdSureBt'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws here, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.confirmPwdEt = null;
    target.findPwdTv = null;
    target.changePwdSureBt = null;

    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
