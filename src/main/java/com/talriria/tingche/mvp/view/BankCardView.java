/*
 * Callbacks for bank cards: loading the card list, requesting a verification code and adding a
 * card, each with a failure counterpart.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.BankCardBean;

public interface BankCardView extends BaseView {
    void showBankCardView(BankCardBean bankCardBean);
    void showBankCardViewFailed(int errorCode, String errorMsg);

    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int errorCode, String errorMsg);

    void showAddBankCardSuccess();
    void showAddBankCardFailed(int errorCode, String errorMsg);

    /**
     * Takes only a message, with no error code.
     */
    void showParamsError(String errorMsg);

}
