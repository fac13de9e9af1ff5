/*
 * Binds PersonalDataActivity's fields to its layout. It binds a head-picture image, nickname,
 * phone and gender text views, and four clickable rows: head picture, nickname, gender and edit
 * password. All four rows send clicks to one onViewClicked(View) with the tapped view, so the
 * activity must branch on the view it receives. Only the rows' views are kept here, so unbind can
 * remove their listeners after clearing the activity's fields. unbind may run once.
 */
package com.renratra.besthousec.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.view.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * The four stored views are the head-picture, nickname, gender and edit-password rows, in the
   * order they are bound below.
   */
  private View view2131689918;

  private View view2131689920;

  private View view2131689924;

  private View view2131689926;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the decor view as the search root, which covers the whole content set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.personHeadPicCv = Utils.findRequiredViewAsType(source, R.id.person_headPic_cv, "field 'personHeadPicCv'", CircleImageView.class);
    // The row is fetched once and then cast, so the same view gets both the field and the
    // listener; castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.person_headPic_rl, "field 'personHeadPicRl' and method 'onViewClicked'");
    target.personHeadPicRl = Utils.castView(view, R.id.person_headPic_rl, "field 'personHeadPicRl'", RelativeLayout.class);
    view2131689918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row; the shared handler gets it so it can tell the four rows apart.
        target.onViewClicked(p0);
      }
    });
    target.personNickNameTv = Utils.findRequiredViewAsType(source, R.id.person_nickName_tv, "field 'personNickNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_nickName_rl, "field 'personNickNameRl' and method 'onViewClicked'");
    target.personNickNameRl = Utils.castView(view, R.id.person_nickName_rl, "field 'personNickNameRl'", RelativeLayout.class);
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and gender text views are display-only: they get no listener, and no reference to
    // them is kept here.
    target.personPhoneTv = Utils.findRequiredViewAsType(source, R.id.person_phone_tv, "field 'personPhoneTv'", TextView.class);
    target.personGenderTv = Utils.findRequiredViewAsType(source, R.id.person_gender_tv, "field 'personGenderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_gender_rl, "field 'personGenderRl' and method 'onViewClicked'");
    target.personGenderRl = Utils.castView(view, R.id.person_gender_rl, "field 'personGenderRl'", RelativeLayout.class);
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit-password row has a field and a listener but no matching text view bound here.
    view = Utils.findRequiredView(source, R.id.person_editPwd_rl, "field 'personEditPwdRl' and method 'onViewClicked'");
    target.personEditPwdRl = Utils.castView(view, R.id.person_editPwd_rl, "field 'personEditPwdRl'", RelativeLayout.class);
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personHeadPicCv = null;
    target.personHeadPicRl = null;
    target.personNickNameTv = null;
    target.personNickNameRl = null;
    target.personPhoneTv = null;
    target.personGenderTv = null;
    target.personGenderRl = null;
    target.personEditPwdRl = null;

    // These stored references are separate from the activity's fields, so both sets are cleared to
    // release the layout's views.
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
  }
}
