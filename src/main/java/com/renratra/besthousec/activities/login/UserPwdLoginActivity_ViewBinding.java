/*
 * Connects UserPwdLoginActivity's fields and click handling to the views in its layout. The
 * constructor looks up each view by id from the given root, assigns the activity's fields, and
 * registers one click listener per clickable view. It also keeps each clickable view in its own
 * field so unbind can detach it later. unbind clears the activity's view fields and removes the
 * listeners, and it may run only once.
 */
package com.renratra.besthousec.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.WelcomeSkipButton;

/**
 * Binds UserPwdLoginActivity's views and sends clicks on close, the three mode tabs, code,
 * agreement, forgot password, QQ and submit to onViewClicked. unbind undoes all of it.
 */
public class UserPwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserPwdLoginActivity target;

  /**
   * These view fields exist only to remove listeners in unbind. Close, agreement and QQ have no
   * field on the activity at all.
   */
  private View viewClose;

  private View viewPwdTab;

  private View viewCodeTab;

  private View viewRegisterTab;

  private View viewCode;

  private View viewAgreement;

  private View viewSure;

  private View viewForget;

  private View viewQq;

  @UiThread
  public UserPwdLoginActivity_ViewBinding(UserPwdLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's setContentView must already have
    // run, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdLoginActivity_ViewBinding(final UserPwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string becomes part
    // of that error.
    view = Utils.findRequiredView(source, R.id.login_close_tv, "method 'onViewClicked'");
    viewClose = view;
    // Wraps every click in ButterKnife's debouncing listener, which ignores further clicks until
    // it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.login_pwd_tab_tv, "field 'pwdTabTv' and method 'onViewClicked'");
    target.pwdTabTv = Utils.castView(view, R.id.login_pwd_tab_tv, "field 'pwdTabTv'", TextView.class);
    viewPwdTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_tab_tv, "field 'codeTabTv' and method 'onViewClicked'");
    target.codeTabTv = Utils.castView(view, R.id.login_code_tab_tv, "field 'codeTabTv'", TextView.class);
    viewCodeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tab_tv, "field 'registerTabTv' and method 'onViewClicked'");
    target.registerTabTv = Utils.castView(view, R.id.login_register_tab_tv, "field 'registerTabTv'", TextView.class);
    viewRegisterTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
    // codeLinear is kept as a plain View, so no cast is done.
    target.codeLinear = Utils.findRequiredView(source, R.id.login_code_linear, "field 'codeLinear'");
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_bt, "field 'codeBt' and method 'onViewClicked'");
    // Cast to WelcomeSkipButton because the activity hands this button to MyUtils.getCode.
    target.codeBt = Utils.castView(view, R.id.login_code_bt, "field 'codeBt'", WelcomeSkipButton.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdLinear = Utils.findRequiredView(source, R.id.login_pwd_linear, "field 'pwdLinear'");
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'pwdEt'", EditText.class);
    target.agreeLinear = Utils.findRequiredView(source, R.id.login_agree_linear, "field 'agreeLinear'");
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.login_agree_cb, "field 'agreeCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_agreement_tv, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Needs a Button cast, since the activity enables and disables it while loading.
    view = Utils.findRequiredView(source, R.id.login_sure_bt, "field 'sureBt' and method 'onViewClicked'");
    target.sureBt = Utils.castView(view, R.id.login_sure_bt, "field 'sureBt'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.login_forget_tv, "field 'forgetTv'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qqLinear is only a field used for visibility; the clickable QQ view is the separate
    // login_qq_tv below.
    target.qqLinear = Utils.findRequiredView(source, R.id.login_qq_linear, "field 'qqLinear'");
    view = Utils.findRequiredView(source, R.id.login_qq_tv, "method 'onViewClicked'");
    viewQq = view;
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
    UserPwdLoginActivity target = this.target;
    // A second unbind fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to the views once they are unbound.
    target.titleTv = null;
    target.pwdTabTv = null;
    target.codeTabTv = null;
    target.registerTabTv = null;
    target.phoneEt = null;
    target.codeLinear = null;
    target.codeEt = null;
    target.codeBt = null;
    target.pwdLinear = null;
    target.pwdEt = null;
    target.agreeLinear = null;
    target.agreeCb = null;
    target.sureBt = null;
    target.progressBar = null;
    target.forgetTv = null;
    target.qqLinear = null;

    // Removing each listener first drops the reference that the anonymous listener holds to the
    // activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPwdTab.setOnClickListener(null);
    viewPwdTab = null;
    viewCodeTab.setOnClickListener(null);
    viewCodeTab = null;
    viewRegisterTab.setOnClickListener(null);
    viewRegisterTab = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
