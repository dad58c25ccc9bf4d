/*
 * Binds ForgetPwdActivity's @BindView fields with ButterKnife. The constructor looks up each id
 * under a root view and assigns it to the matching activity field, and unbind sets every one of
 * them back to null. The activity's content and title layouts must already be attached, because a
 * missing id or a view of the wrong class makes the lookup throw instead of leaving the field
 * null.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // topView is only needed as a plain View, so it skips the type check the other lookups make.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // Each description string names the field; it is used in the exception message when the id is
    // missing or has another type.
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.mTvPhoneActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_phone_act_forget_pwd, "field 'mTvPhoneActForgetPwd'", TextView.class);
    target.mTvCodeActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_code_act_forget_pwd, "field 'mTvCodeActForgetPwd'", TextView.class);
    target.tvPhoneInputActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_phone_input_act_forget_pwd, "field 'tvPhoneInputActForgetPwd'", TextView.class);
    target.mTvPwdActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd_act_forget_pwd, "field 'mTvPwdActForgetPwd'", TextView.class);
    target.mTvPhoneActivityForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_phone_activity_forget_pwd, "field 'mTvPhoneActivityForgetPwd'", TextView.class);
    target.mEtPhoneActForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_phone_act_forget_pwd, "field 'mEtPhoneActForgetPwd'", EditText.class);
    target.mLlPhoneActForgetPwd = Utils.findRequiredViewAsType(source, R.id.ll_phone_act_forget_pwd, "field 'mLlPhoneActForgetPwd'", LinearLayout.class);
    target.mEtCodeActForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_code_act_forget_pwd, "field 'mEtCodeActForgetPwd'", EditText.class);
    target.mTvGetCodeActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_get_code_act_forget_pwd, "field 'mTvGetCodeActForgetPwd'", TextView.class);
    target.mLlCodeActForgetPwd = Utils.findRequiredViewAsType(source, R.id.ll_code_act_forget_pwd, "field 'mLlCodeActForgetPwd'", LinearLayout.class);
    target.mEtPwdActForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_act_forget_pwd, "field 'mEtPwdActForgetPwd'", EditText.class);
    target.mEtPwdAgainActForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_again_act_forget_pwd, "field 'mEtPwdAgainActForgetPwd'", EditText.class);
    target.tvRemindActForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_remind_act_forget_pwd, "field 'tvRemindActForgetPwd'", TextView.class);
    target.mBtnNextActForgetPwd = Utils.findRequiredViewAsType(source, R.id.btn_next_act_forget_pwd, "field 'mBtnNextActForgetPwd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching any fields, so a second call finds null and throws
    // instead of clearing twice.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity is null, so nothing may read them until a new
    // binding is made.
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.mTvPhoneActForgetPwd = null;
    target.mTvCodeActForgetPwd = null;
    target.tvPhoneInputActForgetPwd = null;
    target.mTvPwdActForgetPwd = null;
    target.mTvPhoneActivityForgetPwd = null;
    target.mEtPhoneActForgetPwd = null;
    target.mLlPhoneActForgetPwd = null;
    target.mEtCodeActForgetPwd = null;
    target.mTvGetCodeActForgetPwd = null;
    target.mLlCodeActForgetPwd = null;
    target.mEtPwdActForgetPwd = null;
    target.mEtPwdAgainActForgetPwd = null;
    target.tvRemindActForgetPwd = null;
    target.mBtnNextActForgetPwd = null;
  }
}
