/*
 * Connects FindPwdActivity's fields and click handler to the views in its layout. The constructor
 * looks up each view by id in the source view, checks its type and assigns it to the activity's
 * field. The three clickable views also get a listener that forwards to onViewClicked. unbind
 * reverses this: it nulls the fields, removes the listeners and makes any second call fail.
 */
package com.renratra.besthousec.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.WelcomeSkipButton;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * These hold the three clickable views so that unbind can remove their listeners.
   */
  private View view2131690252;

  private View view2131689801;

  private View view2131689804;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_frameLayout, "field 'backFrameLayout' and method 'onViewClicked'");
    target.backFrameLayout = Utils.castView(view, R.id.back_frameLayout, "field 'backFrameLayout'", FrameLayout.class);
    view2131690252 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first click is
    // handled, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzm_bt, "field 'yzmBt' and method 'onViewClicked'");
    target.yzmBt = Utils.castView(view, R.id.yzm_bt, "field 'yzmBt'", WelcomeSkipButton.class);
    view2131689801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
    target.newPwdEditText = Utils.findRequiredViewAsType(source, R.id.newPwd_editText, "field 'newPwdEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'onViewClicked'");
    target.sureBt = Utils.castView(view, R.id.sure_bt, "field 'sureBt'", Button.class);
    view2131689804 = view;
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
    FindPwdActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFrameLayout = null;
    target.numberEt = null;
    target.yzmBt = null;
    target.yzmEt = null;
    target.newPwdEditText = null;
    target.sureBt = null;

    // Removes each listener before dropping the reference, so the views no longer hold a link to
    // the activity.
    view2131690252.setOnClickListener(null);
    view2131690252 = null;
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
  }
}
