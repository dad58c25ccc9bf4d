/*
 * Butter Knife binding for BindPhonePwdActivity. Its constructor resolves every annotated view by
 * id from a root view and assigns it to the activity's same-named field, including the two
 * password fields and their eye icons. unbind reverses this by clearing the fields and dropping
 * the activity reference. The activity's fields must stay reachable from this class in the same
 * package, and the layout must contain each id.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class BindPhonePwdActivity_ViewBinding implements Unbinder {
  private BindPhonePwdActivity target;

  /**
   * The search root is the window's decor view, so the activity must have set its content before
   * this constructor runs.
   */
  @UiThread
  public BindPhonePwdActivity_ViewBinding(BindPhonePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhonePwdActivity_ViewBinding(BindPhonePwdActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view is not
    // of the requested type, so a layout change that removes or retypes one of these views fails
    // here.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'mEtSetPwd'", AppCompatEditText.class);
    target.mIvPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'mIvPwd'", AppCompatImageView.class);
    target.mEtSetPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_again, "field 'mEtSetPwdAgain'", AppCompatEditText.class);
    target.mIvPwdAgain = Utils.findRequiredViewAsType(source, R.id.iv_pwd_again, "field 'mIvPwdAgain'", AppCompatImageView.class);
    target.mBtnSetpwdNext = Utils.findRequiredViewAsType(source, R.id.btn_setpwd_next, "field 'mBtnSetpwdNext'", AppCompatButton.class);
    target.mLlSetPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'mLlSetPwd'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhonePwdActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null; clearing target before
    // the fields also releases this object's hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old views be garbage-collected even if the activity object
    // lives on.
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mToolbar = null;
    target.mEtSetPwd = null;
    target.mIvPwd = null;
    target.mEtSetPwdAgain = null;
    target.mIvPwdAgain = null;
    target.mBtnSetpwdNext = null;
    target.mLlSetPwd = null;
  }
}
