package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.WalletCardListBean;

/**
 * Success and failure pair for the wallet card list.
 */
public interface CardListView extends BaseView {
    void onWalletCardListSuccess(WalletCardListBean walletCardListBean);
    void onWalletCardListFailed(int code, String msg);
}
