/*
 * Binds the personal-info screen's views into PersonalInfoActivity's fields and sends taps on ten
 * clickable rows to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under the given root and stores it in the matching activity field. It keeps the ten
 * clickable views in its own fields so that unbind can later detach their listeners. Construction
 * must come first and unbind may run only once: unbind clears the target before anything else, so
 * a second call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.widget.RoundedRectProgressBar;

/**
 * Implements Unbinder so the activity can release every reference this binding set, both on itself
 * and on the views.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value is the "already cleared"
   * marker checked in unbind.
   */
  private PersonalInfoActivity target;

  /**
   * This and the nine view fields below are kept only so unbind can remove the click listeners
   * attached in the constructor.
   */
  private View tvAvatarView;

  private View llAvatarView;

  private View rlNicknameView;

  private View rlUserIdView;

  private View rlIntroView;

  private View rlDegreeView;

  private View rlRegionView;

  private View rlAgeView;

  private View rlInviteCodeView;

  private View rlProfessionView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so an id placed anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view before it is copied into its dedicated
    // field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error, so a layout missing any of these ids fails at
    // bind time rather than later with a null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'mTvUserId'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvUserDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvUserDegree'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvAgeNum = Utils.findRequiredViewAsType(source, R.id.tv_age_num, "field 'mTvAgeNum'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mTvInviteCodeActPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_act_person_info, "field 'mTvInviteCodeActPersonInfo'", TextView.class);
    target.mTvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area_act_person_info, "field 'mTvChooseArea'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUserDataCompelte = Utils.findRequiredViewAsType(source, R.id.tv_userData_complete, "field 'mTvUserDataCompelte'", TextView.class);
    target.mTvProfession= Utils.findRequiredViewAsType(source, R.id.mTvProfession, "field 'mTvProfession'", TextView.class);
    target.mTvProfessionTitle= Utils.findRequiredViewAsType(source, R.id.mTvProfessionTitle, "field 'mTvProfessionTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", RoundedRectProgressBar.class);
    // Clickable rows are looked up without a type cast because only setOnClickListener is needed
    // on them.
    view = Utils.findRequiredView(source, R.id.tv_avatar, "method 'onViewClicked'");
    tvAvatarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the remaining ones
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten rows share this one handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userId, "method 'onViewClicked'");
    rlUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intro, "method 'onViewClicked'");
    rlIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_degree, "method 'onViewClicked'");
    rlDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'onViewClicked'");
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_code, "method 'onViewClicked'");
    rlInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onViewClicked'");
    rlProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any cleanup, so a repeated
    // unbind hits the exception instead of touching half-cleared fields.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so activity code that runs
    // after unbind must not dereference them.
    target.mIvAvatar = null;
    target.mTvUserId = null;
    target.mTvIntroduce = null;
    target.mTvUserDegree = null;
    target.mTvRegion = null;
    target.mTvAgeNum = null;
    target.mTvInviteCode = null;
    target.mTvInviteCodeActPersonInfo = null;
    target.mTvChooseArea = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvNickname = null;
    target.mTvUserDataCompelte = null;
    target.mTvProfession = null;
    target.mTvProfessionTitle = null;
    target.mProgressBar = null;

    // The anonymous listeners capture the target activity; removing them breaks that reference
    // from the views back to the activity.
    tvAvatarView.setOnClickListener(null);
    tvAvatarView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlUserIdView.setOnClickListener(null);
    rlUserIdView = null;
    rlIntroView.setOnClickListener(null);
    rlIntroView = null;
    rlDegreeView.setOnClickListener(null);
    rlDegreeView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlInviteCodeView.setOnClickListener(null);
    rlInviteCodeView = null;
    rlProfessionView.setOnClickListener(null);
    rlProfessionView = null;
  }
}
