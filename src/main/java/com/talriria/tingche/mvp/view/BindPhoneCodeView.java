/*
 * Callbacks for binding a phone number by code. A successful bind yields a LoginBean, and sending
 * the code reports its own outcome.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.LoginBean;

public interface BindPhoneCodeView extends BaseView {

    void showBindPhoneSuccess(LoginBean loginBean);
    void showBindPhoneFailed(int errorCode, String errorMsg);

    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int errorCode, String errorMsg);
}
