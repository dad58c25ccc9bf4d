/*
 * Connects WithDrawApplySuccessActivity's annotated fields to views under a source view. It also
 * sends clicks on the complete button to the activity's onViewClicked through a debouncing
 * listener. Every lookup is required, so a missing id or a mismatched type fails during
 * construction. The button view is kept so that unbind can remove its listener after nulling all
 * the fields, and unbind may run only once.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class WithDrawApplySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WithDrawApplySuccessActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View completeView;

  @UiThread
  public WithDrawApplySuccessActivity_ViewBinding(WithDrawApplySuccessActivity target) {
    // Searches the whole window decor view, so the toolbar ids and the content ids are found from
    // one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawApplySuccessActivity_ViewBinding(final WithDrawApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain View fields use findRequiredView, which needs no type check. Typed fields use
    // findRequiredViewAsType, which also verifies the class.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCommonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'mCommonToolbarView'");
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", AppCompatTextView.class);
    target.mTvTicketFee = Utils.findRequiredViewAsType(source, R.id.tv_ticket_fee, "field 'mTvTicketFee'", AppCompatTextView.class);
    target.mTvRemainingNum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_num, "field 'mTvRemainingNum'", AppCompatTextView.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", AppCompatTextView.class);
    // The button is looked up once and then used in two ways: it is cast for the field and reused
    // for the listener. The description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", AppCompatButton.class);
    completeView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the clicked view, because onViewClicked chooses its action by that view's id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawApplySuccessActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mToolbar = null;
    target.mCommonToolbarView = null;
    target.mTvTicketNum = null;
    target.mTvTicketFee = null;
    target.mTvRemainingNum = null;
    target.mTvBankCard = null;
    target.mBtnComplete = null;

    // Removing the listener leaves the button without the anonymous listener, which captures the
    // activity.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
