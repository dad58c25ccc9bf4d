/*
 * Connects RechargeCarTicketActivity's annotated fields to the views with matching ids under a
 * root view and routes pay-button clicks to its onViewClick. The constructor performs every lookup
 * immediately, and each lookup fails if its view is missing. unbind reverses this by clearing the
 * fields and the click listener, and it may run only once.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.youth.banner.Banner;

public class RechargeCarTicketActivity_ViewBinding implements Unbinder {
  private RechargeCarTicketActivity target;

  /**
   * Pay button reference kept so unbind can detach its click listener.
   */
  private View btnChargePayView;

  @UiThread
  public RechargeCarTicketActivity_ViewBinding(RechargeCarTicketActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCarTicketActivity_ViewBinding(final RechargeCarTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRvRecharge'", RecyclerView.class);
    // Fetched as a plain View first because it serves both as a field and as a click target. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_charge_pay, "field 'mBtnChargePay' and method 'onViewClick'");
    target.mBtnChargePay = Utils.castView(view, R.id.btn_charge_pay, "field 'mBtnChargePay'", AppCompatButton.class);
    btnChargePayView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // then calls the activity's onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'mTvChargeTip'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCarTicketActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mBanner = null;
    target.mRvRecharge = null;
    target.mBtnChargePay = null;
    target.mTvChargeTip = null;

    // Removes the listener so the button no longer holds a callback into the activity.
    btnChargePayView.setOnClickListener(null);
    btnChargePayView = null;
  }
}
