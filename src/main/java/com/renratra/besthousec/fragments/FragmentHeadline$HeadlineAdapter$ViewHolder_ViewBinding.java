/*
 * Connects the headline list row holder to its layout: the constructor looks up the thumbnail,
 * title, source and time views by id and stores them in the holder's fields, and unbind() clears
 * those fields and the stored holder.
 */
package com.renratra.besthousec.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class FragmentHeadline$HeadlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private FragmentHeadline.HeadlineAdapter.ViewHolder target;

  @UiThread
  public FragmentHeadline$HeadlineAdapter$ViewHolder_ViewBinding(FragmentHeadline.HeadlineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type.
    target.headlinePicIv = Utils.findRequiredViewAsType(source, R.id.headline_pic_iv, "field 'headlinePicIv'", ImageView.class);
    target.headlineTitleTv = Utils.findRequiredViewAsType(source, R.id.headline_title_tv, "field 'headlineTitleTv'", TextView.class);
    target.headlineSourceTv = Utils.findRequiredViewAsType(source, R.id.headline_source_tv, "field 'headlineSourceTv'", TextView.class);
    target.headlineTimeTv = Utils.findRequiredViewAsType(source, R.id.headline_time_tv, "field 'headlineTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHeadline.HeadlineAdapter.ViewHolder target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlinePicIv = null;
    target.headlineTitleTv = null;
    target.headlineSourceTv = null;
    target.headlineTimeTv = null;
  }
}
