/*
 * Three requests report here: pay info as a PayVipBean, an order as a ChargeTicketOrderBean, and a
 * ticket order whose success yields only a String id.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.PayVipBean;

public interface PayVipView extends BaseView {
    void onPayVipInfoSuccess(PayVipBean bean);
    void onPayVipInfoFailed(int code,String msg);

    void onRequestOrderSuccess(ChargeTicketOrderBean orderBean);
    void onRequestOrderFailed(int code,String msg);

    void onTicketOrderSuccess(String id);
    void onTicketOrderError(int code, String msg);
}
