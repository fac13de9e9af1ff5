/*
 * Binds the views of a FangYuanPiPeiActivity layout to the activity's fields and routes clicks on
 * ten of them to the activity's single onViewClicked method, following Butterknife's Unbinder
 * contract. For each index from 01 to 09, the constructor binds a TextView and then a
 * LinearLayout, and every LinearLayout gets a debouncing click listener; the btn_tj button is
 * bound the same way between indexes 07 and 08. Two more views are bound without listeners. unbind
 * then nulls all twenty-one activity fields and detaches the ten listeners. It must run exactly
 * once, after construction and on the UI thread.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class FangYuanPiPeiActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind nulls it, and a second unbind call detects that
   * null.
   */
  private FangYuanPiPeiActivity target;

  /**
   * This field and the nine View fields below keep the clickable views apart from the activity's
   * fields, so unbind can remove their listeners after the activity fields are already null.
   */
  private View fyppLl01View;

  private View fyppLl02View;

  private View fyppLl03View;

  private View fyppLl04View;

  private View fyppLl05View;

  private View fyppLl06View;

  private View fyppLl07View;

  private View btnTjView;

  private View fyppLl08View;

  private View fyppLl09View;

  @UiThread
  public FangYuanPiPeiActivity_ViewBinding(FangYuanPiPeiActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this runs; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangYuanPiPeiActivity_ViewBinding(final FangYuanPiPeiActivity target, View source) {
    this.target = target;

    target.fyppTv01 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_01, "field 'fyppTv01'", TextView.class);
    // The view is found once and then cast, because it is stored both in the activity's fyppLl01
    // field and in fyppLl01View for the later listener cleanup.
    View view = Utils.findRequiredView(source, R.id.fypp_ll_01, "field 'fyppLl01' and method 'onViewClicked'");
    target.fyppLl01 = Utils.castView(view, R.id.fypp_ll_01, "field 'fyppLl01'", LinearLayout.class);
    fyppLl01View = view;
    // The debouncing listener ignores repeated taps in quick succession. Because all ten clickable
    // views call the same onViewClicked, the activity must branch on the passed view to know which
    // row or button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv02 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_02, "field 'fyppTv02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_02, "field 'fyppLl02' and method 'onViewClicked'");
    target.fyppLl02 = Utils.castView(view, R.id.fypp_ll_02, "field 'fyppLl02'", LinearLayout.class);
    fyppLl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv03 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_03, "field 'fyppTv03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_03, "field 'fyppLl03' and method 'onViewClicked'");
    target.fyppLl03 = Utils.castView(view, R.id.fypp_ll_03, "field 'fyppLl03'", LinearLayout.class);
    fyppLl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv04 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_04, "field 'fyppTv04'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_04, "field 'fyppLl04' and method 'onViewClicked'");
    target.fyppLl04 = Utils.castView(view, R.id.fypp_ll_04, "field 'fyppLl04'", LinearLayout.class);
    fyppLl04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv05 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_05, "field 'fyppTv05'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_05, "field 'fyppLl05' and method 'onViewClicked'");
    target.fyppLl05 = Utils.castView(view, R.id.fypp_ll_05, "field 'fyppLl05'", LinearLayout.class);
    fyppLl05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv06 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_06, "field 'fyppTv06'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_06, "field 'fyppLl06' and method 'onViewClicked'");
    target.fyppLl06 = Utils.castView(view, R.id.fypp_ll_06, "field 'fyppLl06'", LinearLayout.class);
    fyppLl06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv07 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_07, "field 'fyppTv07'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_07, "field 'fyppLl07' and method 'onViewClicked'");
    target.fyppLl07 = Utils.castView(view, R.id.fypp_ll_07, "field 'fyppLl07'", LinearLayout.class);
    fyppLl07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button sits between rows 07 and 08 only in lookup order. It shares the
    // onViewClicked handler with the rows, so it is told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_tj, "field 'btnTj' and method 'onViewClicked'");
    target.btnTj = Utils.castView(view, R.id.btn_tj, "field 'btnTj'", Button.class);
    btnTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv08 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_08, "field 'fyppTv08'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_08, "field 'fyppLl08' and method 'onViewClicked'");
    target.fyppLl08 = Utils.castView(view, R.id.fypp_ll_08, "field 'fyppLl08'", LinearLayout.class);
    fyppLl08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fyppTv09 = Utils.findRequiredViewAsType(source, R.id.fypp_tv_09, "field 'fyppTv09'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fypp_ll_09, "field 'fyppLl09' and method 'onViewClicked'");
    target.fyppLl09 = Utils.castView(view, R.id.fypp_ll_09, "field 'fyppLl09'", LinearLayout.class);
    fyppLl09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView8 and mainLayout are required views but get no click handling.
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target into a local and nulls the field first, so any later call fails the null check
    // with IllegalStateException instead of clearing a released activity twice.
    FangYuanPiPeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops holding
    // the view hierarchy once unbound.
    target.fyppTv01 = null;
    target.fyppLl01 = null;
    target.fyppTv02 = null;
    target.fyppLl02 = null;
    target.fyppTv03 = null;
    target.fyppLl03 = null;
    target.fyppTv04 = null;
    target.fyppLl04 = null;
    target.fyppTv05 = null;
    target.fyppLl05 = null;
    target.fyppTv06 = null;
    target.fyppLl06 = null;
    target.fyppTv07 = null;
    target.fyppLl07 = null;
    target.btnTj = null;
    target.fyppTv08 = null;
    target.fyppLl08 = null;
    target.fyppTv09 = null;
    target.fyppLl09 = null;
    target.textView8 = null;
    target.mainLayout = null;

    // Each listener captured the activity, so clearing it removes the view's path back to the
    // activity. The binding's own view reference is then dropped as well.
    fyppLl01View.setOnClickListener(null);
    fyppLl01View = null;
    fyppLl02View.setOnClickListener(null);
    fyppLl02View = null;
    fyppLl03View.setOnClickListener(null);
    fyppLl03View = null;
    fyppLl04View.setOnClickListener(null);
    fyppLl04View = null;
    fyppLl05View.setOnClickListener(null);
    fyppLl05View = null;
    fyppLl06View.setOnClickListener(null);
    fyppLl06View = null;
    fyppLl07View.setOnClickListener(null);
    fyppLl07View = null;
    btnTjView.setOnClickListener(null);
    btnTjView = null;
    fyppLl08View.setOnClickListener(null);
    fyppLl08View = null;
    fyppLl09View.setOnClickListener(null);
    fyppLl09View = null;
  }
}
