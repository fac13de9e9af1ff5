/*
 * The constructor fills twelve view fields of the comment-detail activity: ten are only stored and
 * two get debounced listeners. The two private View fields exist solely so unbind can reach those
 * clickable views after nulling the activity's fields. unbind can run once; a second call throws.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.CircleImageView;

/**
 * Binds TwoLevelCommentActivity's review header, reply list and reply bar, and sends taps on the
 * reply input and the send button to onViewClicked. unbind undoes all of it.
 */
public class TwoLevelCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind to mark the binding as released.
   */
  private TwoLevelCommentActivity target;

  /**
   * Copy of the input field, kept so its listener can be removed after target.newPwdEditText is
   * cleared.
   */
  private View newPwdEditTextView;

  /**
   * Same role for the wanchengOk view.
   */
  private View wanchengOkView;

  @UiThread
  public TwoLevelCommentActivity_ViewBinding(TwoLevelCommentActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoLevelCommentActivity_ViewBinding(final TwoLevelCommentActivity target, View source) {
    // Each lookup throws IllegalStateException naming the field if the ID is missing or the view's
    // class does not match.
    this.target = target;

    View view;
    // The nine header and list views are stored before any listener is attached, so a failure
    // among them leaves no listener behind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.give = Utils.findRequiredViewAsType(source, R.id.give, "field 'give'", ImageView.class);
    target.huifuTv = Utils.findRequiredViewAsType(source, R.id.huifu_tv, "field 'huifuTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.commentPicRv = Utils.findRequiredViewAsType(source, R.id.comment_pic_rv, "field 'commentPicRv'", RecyclerView.class);
    target.likesNumberTv = Utils.findRequiredViewAsType(source, R.id.likesNumber_tv, "field 'likesNumberTv'", TextView.class);
    // A click listener on an EditText fires when the field itself is tapped. A fast repeat tap is
    // dropped by the debouncing wrapper.
    view = Utils.findRequiredView(source, R.id.newPwd_editText, "field 'newPwdEditText' and method 'onViewClicked'");
    target.newPwdEditText = Utils.castView(view, R.id.newPwd_editText, "field 'newPwdEditText'", EditText.class);
    newPwdEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send view shares onViewClicked with the input field; the handler tells them apart by the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.wancheng_ok, "field 'wanchengOk' and method 'onViewClicked'");
    target.wanchengOk = Utils.castView(view, R.id.wancheng_ok, "field 'wanchengOk'", TextView.class);
    wanchengOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // avatar02 is bound last, so if it is missing both listeners are already attached when the
    // constructor throws.
    target.avatar02 = Utils.findRequiredViewAsType(source, R.id.avatar02, "field 'avatar02'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoLevelCommentActivity target = this.target;
    // Rejects a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are returned to null, so activity code that runs after unbind sees no
    // views.
    target.mRecyclerView = null;
    target.userTv = null;
    target.avatar = null;
    target.give = null;
    target.huifuTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.commentPicRv = null;
    target.likesNumberTv = null;
    target.newPwdEditText = null;
    target.wanchengOk = null;
    target.avatar02 = null;

    // Removing both listeners cuts each view's link to the activity held by its anonymous
    // listener.
    newPwdEditTextView.setOnClickListener(null);
    newPwdEditTextView = null;
    wanchengOkView.setOnClickListener(null);
    wanchengOkView = null;
  }
}
