package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;

/**
 * Ticket trading record callbacks (states on success, requestCode on failure).
 */
public interface TradingRecordTicketView extends BaseView {
    void onTradingRecordTicketSuccess(TradingRecordTicketBean tradingRecordTicketBean, int states);
    void onTradingRecordTicketFailed(int code, String msg, int refreshState);
}
