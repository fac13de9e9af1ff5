/*
 * Binds RealNameActivity to its layout. It binds name and id-card edit fields, two photo rows and
 * a confirm text view; all three clickable views send clicks to one onViewClicked(View). The title
 * bar and two page containers, page1 and page2, are bound without listeners. Only the three
 * clickable views are kept here, so unbind can detach their listeners after nulling every field,
 * and it may run only once.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The stored views are photo row 1, photo row 2 and the confirm text, in binding order.
   */
  private View view2131689937;

  private View view2131689938;

  private View view2131689939;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The decor view is the search root, so every id must be present somewhere in the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all eight ids.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'nameEditText'", EditText.class);
    target.idCardEditText = Utils.findRequiredViewAsType(source, R.id.idCard_editText, "field 'idCardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_add_photo1, "field 'rlAddPhoto1' and method 'onViewClicked'");
    target.rlAddPhoto1 = Utils.castView(view, R.id.rl_add_photo1, "field 'rlAddPhoto1'", RelativeLayout.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_photo2, "field 'rlAddPhoto2' and method 'onViewClicked'");
    target.rlAddPhoto2 = Utils.castView(view, R.id.rl_add_photo2, "field 'rlAddPhoto2'", RelativeLayout.class);
    view2131689938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text shares the photo rows' handler; the activity tells them apart by the view
    // it is passed.
    view = Utils.findRequiredView(source, R.id.real_name_sure_textView, "field 'realNameSureTextView' and method 'onViewClicked'");
    target.realNameSureTextView = Utils.castView(view, R.id.real_name_sure_textView, "field 'realNameSureTextView'", TextView.class);
    view2131689939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and both pages get no listener, so unbind only nulls their fields.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", LinearLayout.class);
    target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.idCardEditText = null;
    target.rlAddPhoto1 = null;
    target.rlAddPhoto2 = null;
    target.realNameSureTextView = null;
    target.appTitleBar = null;
    target.page1 = null;
    target.page2 = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
    view2131689938.setOnClickListener(null);
    view2131689938 = null;
    view2131689939.setOnClickListener(null);
    view2131689939 = null;
  }
}
