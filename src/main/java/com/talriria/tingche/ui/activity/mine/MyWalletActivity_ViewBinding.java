/*
 * Connects MyWalletActivity's annotated fields and click handler in the Butter Knife pattern. The
 * constructor finds each view under the source view, casts it into the activity's field, and sends
 * clicks on eight ids to onViewClicked through a DebouncingOnClickListener. The clickable views
 * are also kept here so unbind can detach their listeners. unbind clears every field and listener
 * it set and is meant to run once; a second call throws.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind treats a null value as a sign that it has
   * already run.
   */
  private MyWalletActivity activity;

  /**
   * These click-target views are kept only so unbind can remove their listeners. Two of them, bank
   * card and points mall, have no field in the activity.
   */
  private View integralDetailView;
  private View cardVoucherPackageView;
  private View tradingRecordView;
  private View invoiceView;
  private View rechargeCarTicketView;
  private View ticketWithdrawView;
  private View bankCardView;
  private View scoreMallView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    activity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    activity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    activity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // for unbind, and given a listener that forwards to onViewClicked. The debouncing listener
    // drops rapid repeat clicks before the activity's own ClickUtil check runs.
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'mTvIntegralDetail' and method 'onViewClicked'");
    activity.mTvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'mTvIntegralDetail'", AppCompatTextView.class);
    integralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_voucher_package, "field 'mTvCardVoucherPackage' and method 'onViewClicked'");
    activity.mTvCardVoucherPackage = Utils.castView(view, R.id.tv_card_voucher_package, "field 'mTvCardVoucherPackage'", AppCompatTextView.class);
    cardVoucherPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trading_record, "field 'mTvTradingRecord' and method 'onViewClicked'");
    activity.mTvTradingRecord = Utils.castView(view, R.id.tv_trading_record, "field 'mTvTradingRecord'", AppCompatTextView.class);
    tradingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice' and method 'onViewClicked'");
    activity.mTvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'mTvInvoice'", AppCompatTextView.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.flActMyWallet = Utils.findRequiredViewAsType(source, R.id.fl_act_my_wallet, "field 'flActMyWallet'", LinearLayout.class);
    activity.rlCardActWallet = Utils.findRequiredViewAsType(source, R.id.rl_card_act_wallet, "field 'rlCardActWallet'", RelativeLayout.class);
    activity.llTicketActWallet = Utils.findRequiredViewAsType(source, R.id.ll_ticket_act_wallet, "field 'llTicketActWallet'", LinearLayoutCompat.class);
    activity.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge_car_ticket, "field 'mBtnRechargeCarTicket' and method 'onViewClicked'");
    activity.mBtnRechargeCarTicket = Utils.castView(view, R.id.btn_recharge_car_ticket, "field 'mBtnRechargeCarTicket'", AppCompatButton.class);
    rechargeCarTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_withdraw, "field 'mBtnTicketWithdraw' and method 'onViewClicked'");
    activity.mBtnTicketWithdraw = Utils.castView(view, R.id.btn_ticket_withdraw, "field 'mBtnTicketWithdraw'", AppCompatButton.class);
    ticketWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", AppCompatTextView.class);
    // Only a click listener is installed for this id and for tv_score_mall, because the activity
    // declares no field for either one.
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_mall, "method 'onViewClicked'");
    scoreMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before nulling the member. A second call then sees null
    // and throws instead of clearing everything again.
    MyWalletActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls each field the constructor filled. Activity code that reads these views after unbind
    // gets null.
    activity.mCommonToolbarLeftTv = null;
    activity.mCommonToolbarTitleTv = null;
    activity.mCommonToolbarRightTv = null;
    activity.mToolbar = null;
    activity.mTvIntegralDetail = null;
    activity.mTvCardVoucherPackage = null;
    activity.mTvTradingRecord = null;
    activity.mTvInvoice = null;
    activity.flActMyWallet = null;
    activity.rlCardActWallet = null;
    activity.llTicketActWallet = null;
    activity.mTvTicketNum = null;
    activity.mBtnRechargeCarTicket = null;
    activity.mBtnTicketWithdraw = null;
    activity.mTvScore = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    cardVoucherPackageView.setOnClickListener(null);
    cardVoucherPackageView = null;
    tradingRecordView.setOnClickListener(null);
    tradingRecordView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    rechargeCarTicketView.setOnClickListener(null);
    rechargeCarTicketView = null;
    ticketWithdrawView.setOnClickListener(null);
    ticketWithdrawView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    scoreMallView.setOnClickListener(null);
    scoreMallView = null;
  }
}
