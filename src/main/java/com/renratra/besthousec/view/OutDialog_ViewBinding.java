/*
 * Looks up OutDialog's two text views by id and stores them in its fields; unbind clears both and
 * drops the reference to the dialog.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

/**
 * Binds OutDialog's title and confirm text; ButterKnife.bind(dialog) passes the dialog window's
 * decor view as source.
 */
public class OutDialog_ViewBinding implements Unbinder {
  private OutDialog target;

  @UiThread
  public OutDialog_ViewBinding(OutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutDialog_ViewBinding(OutDialog target, View source) {
    this.target = target;

    // Throws when an id is missing or the view is not a TextView, so the dialog's layout must
    // contain both.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutDialog target = this.target;
    // Only the first unbind succeeds; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.titleTv = null;
  }
}
