/*
 * A verification code request and a card deletion each report a success without data or a failure
 * with a code and message; showParamsInvalid takes only a message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface RelieveBankCardView extends BaseView {

    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int code,String msg);

    void deleteBankCardSuccess();

    void deleteBankCardFailed(int code,String msg);

    void showParamsInvalid(String msg);

}
