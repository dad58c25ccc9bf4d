/*
 * Three success and failure pairs, one per step: fetching the security questions, sending the
 * verification code and resetting the password. Only the question step returns data.
 */
package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.PwdQuestionBean;

/**
 * Resetting the pay password: security questions, verification code and reset.
 */
public interface ForgotPayPwdView extends BaseView {
    void onGetPwdQuestionSuccess(PwdQuestionBean result);
    void onGetPwdQuestionFailed(int code, String message);

    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int code, String message);

    void onResetPwdSuccess();
    void onResetPwdFailed(int code, String message);
}
