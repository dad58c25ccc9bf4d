/*
 * Three request flows, a verification code, a password question and setting the password, each
 * report a success or a failure with an int code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.PwdQuestionBean;

/**
 * 描述：填写支付密码
 */
public interface FillinPayPwdView extends BaseView {
    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int code,String msg);

    void onGetPwdQuestionSuccess(PwdQuestionBean pwdQuestionBean);

    void onGetPwdQuestionFailed(int code,String msg);

    void onSetPwdSuccess();

    void onSetPwdFailed(int code,String msg);

    /**
     * Takes only a message and no code, unlike the failure callbacks above.
     */
    void showParamsInvalid(String msg);
}
