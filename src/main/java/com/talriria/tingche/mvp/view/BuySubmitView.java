/*
 * Callbacks for the purchase submission screen: ticket ordering, the coupon list, the order
 * payment request, and creating WeChat Pay or Alipay orders. WeChat Pay success carries a
 * WxBuyOrderBean, while Alipay success carries its signed order as a plain String.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;

public interface BuySubmitView extends BaseView {

    /**
     * Ticket ordering reports the new order number on success.
     */
    void onTicketOrderSuccess(String orderNumber);

    void onTicketOrderError(int errorCode, String errorMsg);

    /**
     * 获取优惠券列表数据
     */
    void onCouponListSuccess(WalletCoupListBean walletCoupListBean);
    void onCouponListFailed(int errorCode, String errorMsg);

    /**
     * 请求下单付款
     */
    void onRequestOrderFailed(int errorCode, String errorMsg);
    void onRequestOrderSuccess(ChargeTicketOrderBean chargeTicketOrderBean);

    /**
     * 创建微信支付订单 Wx
     * @param wxBuyOrderBean
     */
    void requestWxPayOrderSuccess(WxBuyOrderBean wxBuyOrderBean);
    void requestWxPayOrderFailed(int errorCode, String errorMsg);
    /**
     * 创建支付宝支付订单 Ali
     * @param aliPaySign
     */
    void requestAliPayOrderSuccess(String aliPaySign);
}
