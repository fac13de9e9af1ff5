/*
 * Connects the cancel screen's views to the activity's fields and sends clicks on the confirm
 * button to onViewClicked; unbind undoes all of it. The one-argument constructor searches the
 * window's decor view, and the two-argument form takes any root view. Each lookup is a required
 * one, so a missing id or a view of the wrong type fails while binding, and the quoted field name
 * appears in the error.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class CancelEntrutmentActivity_ViewBinding implements Unbinder {
  private CancelEntrutmentActivity target;

  /**
   * The button is kept here so that unbind can detach its click listener later.
   */
  private View view2131689713;

  @UiThread
  public CancelEntrutmentActivity_ViewBinding(CancelEntrutmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelEntrutmentActivity_ViewBinding(final CancelEntrutmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.cancelEntrutmentRv = Utils.findRequiredViewAsType(source, R.id.cancel_entrutment_rv, "field 'cancelEntrutmentRv'", RecyclerView.class);
    target.otherReasonEt = Utils.findRequiredViewAsType(source, R.id.other_reason_et, "field 'otherReasonEt'", EditText.class);
    target.otherReasonIndexTv = Utils.findRequiredViewAsType(source, R.id.other_reason_index_tv, "field 'otherReasonIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_cancel_bt, "field 'sureCancelBt' and method 'onViewClicked'");
    target.sureCancelBt = Utils.castView(view, R.id.sure_cancel_bt, "field 'sureCancelBt'", Button.class);
    view2131689713 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelEntrutmentActivity target = this.target;
    // unbind can run only once; a second call throws instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelEntrutmentRv = null;
    target.otherReasonEt = null;
    target.otherReasonIndexTv = null;
    target.sureCancelBt = null;
    target.appTitleBar = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
  }
}
