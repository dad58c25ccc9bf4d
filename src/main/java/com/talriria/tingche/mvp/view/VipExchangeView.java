package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of exchanging a code for VIP.
 */
public interface VipExchangeView extends BaseView {
    void onExchangeVipInfoSuccess();
    void onExchangeVipInfoFailed(int code, String msg);
}
