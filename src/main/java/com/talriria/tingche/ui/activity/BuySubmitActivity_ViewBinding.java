/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one finds each
 * id in the given source view, casts it to the field's type and assigns it to the target. unbind
 * nulls every field and the stored target, and a second call throws IllegalStateException.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class BuySubmitActivity_ViewBinding implements Unbinder {
  private BuySubmitActivity target;

  @UiThread
  public BuySubmitActivity_ViewBinding(BuySubmitActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySubmitActivity_ViewBinding(BuySubmitActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another type, fails
    // here with the field's name in the message.
    target.mTvOrderPriceActBuySubmit = Utils.findRequiredViewAsType(source, R.id.tv_order_price_act_buy_submit, "field 'mTvOrderPriceActBuySubmit'", TextView.class);
    target.mTvCouponNameActBuySubmit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name_act_buy_submit, "field 'mTvCouponNameActBuySubmit'", TextView.class);
    target.mLlCouponActBuySubmit = Utils.findRequiredViewAsType(source, R.id.ll_coupon_act_buy_submit, "field 'mLlCouponActBuySubmit'", LinearLayout.class);
    target.mTvPayWayActBuySubmit = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_act_buy_submit, "field 'mTvPayWayActBuySubmit'", TextView.class);
    target.mLlPayWayActBuySubmit = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_act_buy_submit, "field 'mLlPayWayActBuySubmit'", LinearLayout.class);
    target.mBtnPayActBuySubmit = Utils.findRequiredViewAsType(source, R.id.btn_pay_act_buy_submit, "field 'mBtnPayActBuySubmit'", TextView.class);
    // mTopView and mCommonToolbarView stay plain View, so for these two only the view's presence
    // is checked.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view_buy_submit, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mCommonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'mCommonToolbarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySubmitActivity target = this.target;
    // The stored target doubles as the bound flag; clearing it first makes any repeat unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means this binding object no longer keeps the activity's views
    // reachable.
    target.mTvOrderPriceActBuySubmit = null;
    target.mTvCouponNameActBuySubmit = null;
    target.mLlCouponActBuySubmit = null;
    target.mTvPayWayActBuySubmit = null;
    target.mLlPayWayActBuySubmit = null;
    target.mBtnPayActBuySubmit = null;
    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mCommonToolbar = null;
    target.mCommonToolbarView = null;
  }
}
