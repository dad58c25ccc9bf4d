/*
 * Reports binding a phone, whose success value is an untyped Object, and a verification code
 * request returning a VerificationCodeBean, each with a failure taking a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.VerificationCodeBean;

public interface RegisterView extends BaseView {

    void showBindPhoneSuccess(Object registerBean);
    void showBindPhoneFailed(int code,String error);

    void getVerificationCodeSuccess(VerificationCodeBean verificationCodeBean);
    void getVerificationCodeError(int code,String msg);
}
