/*
 * Fills thirteen view fields of the shops list activity from a root view and routes taps on six of
 * them to the activity's onViewClicked. It uses the same IDs and view classes as the second-hand
 * list binder, but in a different order: the refresh layout first, then the four filter labels,
 * and the back and chat buttons later. unbind reverses everything exactly once. The private View
 * fields let it reach the clickable views after the activity's fields have been cleared.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of ShopsTypeListActivity, sends clicks on its buttons to onViewClicked, and
 * reverses both in unbind.
 */
public class ShopsTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding was already
   * released.
   */
  private ShopsTypeListActivity target;

  /**
   * Holds the area label so its listener can be removed in unbind. The five fields below do the
   * same for the other clickable views.
   */
  private View areaTextViewView;

  private View wuyeTextViewView;

  private View typeTextViewView;

  private View paixuTextViewView;

  private View backFrameLayoutView;

  private View mainChatIvView;

  @UiThread
  public ShopsTypeListActivity_ViewBinding(ShopsTypeListActivity target) {
    // Uses the window's decor view as the search root, which only finds these IDs once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsTypeListActivity_ViewBinding(final ShopsTypeListActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It only holds the current view until that view is stored,
    // saved and given a listener.
    View view;
    // Bound first. If the refresh layout is missing, the constructor throws before any listener
    // has been attached.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.area_textView, "field 'areaTextView' and method 'onViewClicked'");
    target.areaTextView = Utils.castView(view, R.id.area_textView, "field 'areaTextView'", TextView.class);
    areaTextViewView = view;
    // The debounced listener ignores a repeat tap that comes in right after the first, then hands
    // the tapped view to onViewClicked so the activity can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuye_textView, "field 'wuyeTextView' and method 'onViewClicked'");
    target.wuyeTextView = Utils.castView(view, R.id.wuye_textView, "field 'wuyeTextView'", TextView.class);
    wuyeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_textView, "field 'typeTextView' and method 'onViewClicked'");
    target.typeTextView = Utils.castView(view, R.id.type_textView, "field 'typeTextView'", TextView.class);
    typeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu_textView, "field 'paixuTextView' and method 'onViewClicked'");
    target.paixuTextView = Utils.castView(view, R.id.paixu_textView, "field 'paixuTextView'", TextView.class);
    paixuTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Popup container and toolbar are stored without listeners, between the filter labels and the
    // back button.
    target.popupLinearLayout = Utils.findRequiredViewAsType(source, R.id.popup_linearLayout, "field 'popupLinearLayout'", LinearLayout.class);
    target.myToolbar2 = Utils.findRequiredViewAsType(source, R.id.myToolbar2, "field 'myToolbar2'", Toolbar.class);
    // If any earlier lookup threw, the back and chat buttons are never reached and keep no
    // listener from this binder.
    view = Utils.findRequiredView(source, R.id.back_frameLayout, "field 'backFrameLayout' and method 'onViewClicked'");
    target.backFrameLayout = Utils.castView(view, R.id.back_frameLayout, "field 'backFrameLayout'", FrameLayout.class);
    backFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_chat_iv, "field 'mainChatIv' and method 'onViewClicked'");
    target.mainChatIv = Utils.castView(view, R.id.main_chat_iv, "field 'mainChatIv'", ImageView.class);
    mainChatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups only store views. A failure here leaves the six listeners already
    // attached, still pointing at the activity.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", EmptyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsTypeListActivity target = this.target;
    // Guards against a second call: target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references. Code that runs after unbind
    // and reads them will see null.
    target.smartRefreshLayout = null;
    target.areaTextView = null;
    target.wuyeTextView = null;
    target.typeTextView = null;
    target.paixuTextView = null;
    target.popupLinearLayout = null;
    target.myToolbar2 = null;
    target.backFrameLayout = null;
    target.searchEt = null;
    target.mainChatIv = null;
    target.contentRv = null;
    target.empty = null;
    target.contentRoot = null;

    // The listener is removed from each of the six saved views, so none of them keeps the captured
    // activity alive through its listener.
    areaTextViewView.setOnClickListener(null);
    areaTextViewView = null;
    wuyeTextViewView.setOnClickListener(null);
    wuyeTextViewView = null;
    typeTextViewView.setOnClickListener(null);
    typeTextViewView = null;
    paixuTextViewView.setOnClickListener(null);
    paixuTextViewView = null;
    backFrameLayoutView.setOnClickListener(null);
    backFrameLayoutView = null;
    mainChatIvView.setOnClickListener(null);
    mainChatIvView = null;
  }
}
