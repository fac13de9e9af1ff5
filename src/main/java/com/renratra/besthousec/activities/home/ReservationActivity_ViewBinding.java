/*
 * Attaches ReservationActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout, and detaches them again. The constructor finds each view by id, casts it to the
 * field's type and stores it on the activity. The reply-time row and the confirm button also get
 * click listeners that forward to onViewClicked. unbind nulls those fields, removes both listeners
 * and can succeed only once.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the two clickable views after
   * clearing those fields.
   */
  private View answerTimeRlView;

  private View sureBtView;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // The decor view is the lookup root, so setContentView must already have run when binding
    // starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, with the quoted description in its message, if the id is absent from the
    // layout or the view is of another type.
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realName_tv, "field 'realNameTv'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.productsRv = Utils.findRequiredViewAsType(source, R.id.products_rv, "field 'productsRv'", RecyclerView.class);
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answerTime_tv, "field 'answerTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answerTime_rl, "field 'answerTimeRl' and method 'onViewClicked'");
    target.answerTimeRl = Utils.castView(view, R.id.answerTime_rl, "field 'answerTimeRl'", RelativeLayout.class);
    answerTimeRlView = view;
    // DebouncingOnClickListener helps keep a rapid double tap on confirm from sending the
    // application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'onViewClicked'");
    target.sureBt = Utils.castView(view, R.id.sure_bt, "field 'sureBt'", Button.class);
    sureBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared, so any later
    // call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameTv = null;
    target.phoneEt = null;
    target.productsRv = null;
    target.answerTimeTv = null;
    target.answerTimeRl = null;
    target.sureBt = null;
    target.appTitleBar = null;

    // The listeners are removed as well as the fields, so the views no longer call back into the
    // activity after unbinding.
    answerTimeRlView.setOnClickListener(null);
    answerTimeRlView = null;
    sureBtView.setOnClickListener(null);
    sureBtView = null;
  }
}
