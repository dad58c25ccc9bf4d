/*
 * Binds the views of the pay-password screen's layout to fields of the FillinPayPwdActivity passed
 * in, and routes clicks on eight of those views to the activity's single onViewClicked method. The
 * constructor looks up every view under a root view, casts it to the field's declared type, and
 * stores it on the activity. For each clickable view it also keeps the raw view in a private
 * field, so unbind can detach the listener later. Construct it once, on the UI thread, after the
 * activity's layout is in place; call unbind at most once, because a second call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

/**
 * Holds the activity from construction until unbind; the per-view fields exist only so unbind can
 * reach the views that got listeners.
 */
public class FillinPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and relies on that to detect
   * a repeated call.
   */
  private FillinPayPwdActivity target;

  /**
   * Each view... field below refers to the same object as the matching activity field. It is kept
   * here so unbind can clear the listener even after the activity field has been nulled.
   */
  private View viewTvAreaCode;

  private View viewTvGetCode;

  private View viewBtnVerifyNext;

  private View viewBtnPwdQuestionNext;

  private View viewBtnSetpwdNext;

  private View viewIvPwd;

  private View viewIvPwdAgain;

  private View viewTvPwdQuestion;

  @UiThread
  public FillinPayPwdActivity_ViewBinding(FillinPayPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillinPayPwdActivity_ViewBinding(final FillinPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when no view with this id exists under source, and
    // the quoted text names the field in that error. So a layout missing any of these ids stops
    // binding at that line.
    target.mTopView = Utils.findRequiredView(source, 2131232093, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, 2131230956, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, 2131230959, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, 2131230958, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131230954, "field 'mToolbar'", Toolbar.class);
    target.mTvVerifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_num, "field 'mTvVerifyPhoneNum'", AppCompatTextView.class);
    target.mTvSetPwdProtectQuestion = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_protect_question, "field 'mTvSetPwdProtectQuestion'", AppCompatTextView.class);
    target.mTvSetPayPwd = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd, "field 'mTvSetPayPwd'", AppCompatTextView.class);
    // Clickable views follow four steps: find the view once, cast it to the field's type, remember
    // the raw view, then attach the listener. castView fails if the layout's view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode' and method 'onViewClicked'");
    target.mTvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'", TextView.class);
    viewTvAreaCode = view;
    // The debouncing listener ignores clicks that come too quickly after one already handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Input fields get no listener; the activity reads them directly.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_next, "field 'mBtnVerifyNext' and method 'onViewClicked'");
    target.mBtnVerifyNext = Utils.castView(view, R.id.btn_verify_next, "field 'mBtnVerifyNext'", AppCompatButton.class);
    viewBtnVerifyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_question_next, "field 'mBtnPwdQuestionNext' and method 'onViewClicked'");
    target.mBtnPwdQuestionNext = Utils.castView(view, R.id.btn_pwd_question_next, "field 'mBtnPwdQuestionNext'", AppCompatButton.class);
    viewBtnPwdQuestionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setpwd_next, "field 'mBtnSetpwdNext' and method 'onViewClicked'");
    target.mBtnSetpwdNext = Utils.castView(view, R.id.btn_setpwd_next, "field 'mBtnSetpwdNext'", AppCompatButton.class);
    viewBtnSetpwdNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'mIvPwd' and method 'onViewClicked'");
    target.mIvPwd = Utils.castView(view, R.id.iv_pwd, "field 'mIvPwd'", AppCompatImageView.class);
    viewIvPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_again, "field 'mIvPwdAgain' and method 'onViewClicked'");
    target.mIvPwdAgain = Utils.castView(view, R.id.iv_pwd_again, "field 'mIvPwdAgain'", AppCompatImageView.class);
    viewIvPwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlVerifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_verify_phone_num, "field 'mLlVerifyPhoneNum'", LinearLayoutCompat.class);
    // The id's view must be an AppCompatEditText, whatever its id prefix suggests, or the cast
    // fails.
    target.mEtAnswerToQuestion = Utils.findRequiredViewAsType(source, R.id.tv_answer_to_question, "field 'mEtAnswerToQuestion'", AppCompatEditText.class);
    target.mLlSetPwdQuestion = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd_question, "field 'mLlSetPwdQuestion'", LinearLayoutCompat.class);
    target.mLlSetPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'mLlSetPwd'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_question, "field 'mTvPwdQuestion' and method 'onViewClicked'");
    target.mTvPwdQuestion = Utils.castView(view, R.id.tv_pwd_question, "field 'mTvPwdQuestion'", TextView.class);
    viewTvPwdQuestion = view;
    // Registered last; the order of registration has no effect on dispatch, because each listener
    // is bound to its own view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'mEtSetPwd'", AppCompatEditText.class);
    target.mEtSetPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_again, "field 'mEtSetPwdAgain'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillinPayPwdActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, so any later call
    // throws IllegalStateException instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding itself also drops its reference to the
    // activity.
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbind; code that reads
    // these fields afterwards gets null.
    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvVerifyPhoneNum = null;
    target.mTvSetPwdProtectQuestion = null;
    target.mTvSetPayPwd = null;
    target.mTvAreaCode = null;
    target.mTvGetCode = null;
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mBtnVerifyNext = null;
    target.mBtnPwdQuestionNext = null;
    target.mBtnSetpwdNext = null;
    target.mIvPwd = null;
    target.mIvPwdAgain = null;
    target.mLlVerifyPhoneNum = null;
    target.mEtAnswerToQuestion = null;
    target.mLlSetPwdQuestion = null;
    target.mLlSetPwd = null;
    target.mTvPwdQuestion = null;
    target.mEtSetPwd = null;
    target.mEtSetPwdAgain = null;

    // Each listener captures the activity through the final target parameter. Removing it breaks
    // the link from view to activity, and then the binding's own reference is dropped.
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnVerifyNext.setOnClickListener(null);
    viewBtnVerifyNext = null;
    viewBtnPwdQuestionNext.setOnClickListener(null);
    viewBtnPwdQuestionNext = null;
    viewBtnSetpwdNext.setOnClickListener(null);
    viewBtnSetpwdNext = null;
    viewIvPwd.setOnClickListener(null);
    viewIvPwd = null;
    viewIvPwdAgain.setOnClickListener(null);
    viewIvPwdAgain = null;
    viewTvPwdQuestion.setOnClickListener(null);
    viewTvPwdQuestion = null;
  }
}
