/*
 * Two success and failure pairs: loading the withdraw page returns the bean, while submitting an
 * application reports success with no data.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.WithdrawCarTicketBean;

/**
 * Withdraw page data and withdraw application callbacks.
 */
public interface WithdrawCarTicketView extends BaseView {
    void getWithdrawIndexSuccess(WithdrawCarTicketBean bean);
    void getWithdrawIndexFailed(int errCode, String errorMsg);

    void submitWithDrawApplySuccess();
    void submitWithDrawApplyFailed(int errCode, String errorMsg);
}
