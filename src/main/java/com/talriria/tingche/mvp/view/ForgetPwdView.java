/*
 * Two flows report here: fetching a verification code, which returns a VerificationCodeBean, and
 * updating the password, which returns only a message string on success.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.VerificationCodeBean;

public interface ForgetPwdView extends BaseView {

    void getVerificationCodeSuccess(VerificationCodeBean verificationCodeBean);
    void getVerificationCodeError(int code,String msg);

    void getUpdatePwdSuccess(String msg);
    void getUpdatePwdError(int code,String msg);

}
