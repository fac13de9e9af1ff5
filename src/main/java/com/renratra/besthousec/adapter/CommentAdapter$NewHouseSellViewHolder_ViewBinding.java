/*
 * Binds the six views of a comment row to the fields of CommentAdapter.NewHouseSellViewHolder by
 * resource id, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class through ButterKnife's naming convention.
 */
package com.renratra.besthousec.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.CircleImageView;

public class CommentAdapter$NewHouseSellViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.NewHouseSellViewHolder target;

  @UiThread
  public CommentAdapter$NewHouseSellViewHolder_ViewBinding(
      CommentAdapter.NewHouseSellViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id or the view is not of
    // the given type. The quoted field name appears in that error.
    target.commentPhotoCv = Utils.findRequiredViewAsType(source, R.id.comment_photo_cv, "field 'commentPhotoCv'", CircleImageView.class);
    target.commentUserTv = Utils.findRequiredViewAsType(source, R.id.comment_user_tv, "field 'commentUserTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.commentInfoTv = Utils.findRequiredViewAsType(source, R.id.comment_info_tv, "field 'commentInfoTv'", TextView.class);
    target.commentAllTv = Utils.findRequiredViewAsType(source, R.id.comment_all_tv, "field 'commentAllTv'", TextView.class);
    target.commentPicRv = Utils.findRequiredViewAsType(source, R.id.comment_pic_rv, "field 'commentPicRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.NewHouseSellViewHolder target = this.target;
    // Unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this binding keeps no reference to the holder afterwards.
    this.target = null;

    target.commentPhotoCv = null;
    target.commentUserTv = null;
    target.commentTimeTv = null;
    target.commentInfoTv = null;
    target.commentAllTv = null;
    target.commentPicRv = null;
  }
}
