/*
 * Binds the withdraw screen's views to the activity's fields and routes clicks on the withdraw
 * button to its onViewClicked method. Each required view is looked up by id in the source root and
 * cast to the given type. The button view is also kept here so unbind can detach its listener.
 * unbind must run once after construction: it nulls every field, then removes the click listener
 * and the stored button reference.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class WithdrawCarTicketActivity_ViewBinding implements Unbinder {
  private WithdrawCarTicketActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed here, because the activity's
   * typed field is nulled before that happens.
   */
  private View btnWithdrawView;

  @UiThread
  public WithdrawCarTicketActivity_ViewBinding(WithdrawCarTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCarTicketActivity_ViewBinding(final WithdrawCarTicketActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", AppCompatImageView.class);
    target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", AppCompatTextView.class);
    target.mTvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'mTvWithdrawTip'", AppCompatTextView.class);
    target.mEtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtWithdrawAmount'", AppCompatEditText.class);
    target.mTvRemainingTip = Utils.findRequiredViewAsType(source, R.id.tv_remaining_tip, "field 'mTvRemainingTip'", AppCompatTextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    // castView checks that the found view is an AppCompatButton before it is assigned.
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", AppCompatButton.class);
    btnWithdrawView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a fast double tap opens the fee dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvWithdrawBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bottom_tip, "field 'mTvWithdrawBottomTip'", AppCompatTextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", AppCompatTextView.class);
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCarTicketActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mTvBankInfo = null;
    target.mTvWithdrawTip = null;
    target.mEtWithdrawAmount = null;
    target.mTvRemainingTip = null;
    target.mBtnWithdraw = null;
    target.mTvWithdrawBottomTip = null;
    target.mTvErrorTip = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mToolbar = null;

    // Detaching the listener drops the reference to the activity that the button held through its
    // listener.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
