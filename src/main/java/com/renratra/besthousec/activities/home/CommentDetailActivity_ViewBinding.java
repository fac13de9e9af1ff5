/*
 * Connects CommentDetailActivity to its layout through ButterKnife. The constructor looks views up
 * in source, so it needs the layout already in place. unbind is meant to run once, after which the
 * binding holds nothing.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

/**
 * Binds CommentDetailActivity's review list and sends taps on the write button to onViewClicked.
 * unbind undoes both.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View btnView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as source, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commentDetailRv = Utils.findRequiredViewAsType(source, R.id.comment_detail_rv, "field 'commentDetailRv'", RecyclerView.class);
    // A required lookup: a layout without R.id.btn fails here instead of leaving the button
    // unwired.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a fast double tap
    // calls onViewClicked once.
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
    CommentDetailActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentDetailRv = null;

    // The listener refers to target, so it is removed to let the activity be released.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
