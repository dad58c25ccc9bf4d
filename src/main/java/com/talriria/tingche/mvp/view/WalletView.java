package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.WalletIndexBean;

/**
 * Success and failure pair for the wallet request.
 */
public interface WalletView extends BaseView {
    void onWalletDataSuccess(WalletIndexBean walletDataBean);
    void onWalletDataFailed(int code, String msg);
}
