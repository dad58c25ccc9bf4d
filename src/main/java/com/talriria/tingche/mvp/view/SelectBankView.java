/*
 * Delivers a BankListBean or a code and message, each with an int from; the failure callback is
 * named onAppInfoFailed.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.BankListBean;

public interface SelectBankView extends BaseView {
    void showBankListSuccess(BankListBean bankListBean, int from);
    void onAppInfoFailed(int code, String msg, int from);
}
