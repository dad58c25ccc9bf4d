/*
 * Covers loading recharge options, placing a ticket order and obtaining payment parameters for two
 * channels. The Ali pay path gets a plain order String and has no failure callback here, while the
 * Wx path gets a WxBuyOrderBean and has its own failure with a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.RechargeCarTicketBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;

public interface RechargeCarTicketView extends BaseView {

    void showRechargeCarTicketSuccess(RechargeCarTicketBean rechargeCarTicketBean);
    void showRechargeCarTicketFailed(int code,String error);

    void onTicketOrderSuccess(ChargeTicketOrderBean orderBean);
    void onTicketOrderFailed(int code,String msg);

    void requestAliPayOrderSuccess(String orderInfo);
    void requestWxPayOrderSuccess(WxBuyOrderBean wxMobilePayParams);
    void requestWxPayOrderFailed(int code,String msg);

}
