/*
 * Connects NicknameActivity to its layout. The constructor looks up the edit field and delete
 * icon, stores them in the activity's fields, and routes taps on the icon to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View view2131689915;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Searches the window's decor view, so any view set through setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    view2131689915 = view;
    // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEt = null;
    target.deleteIv = null;

    view2131689915.setOnClickListener(null);
    view2131689915 = null;
  }
}
