package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.VerificationCodeBean;

/**
 * Changing the phone number: the verification code and the change itself.
 */
public interface ChangePhoneNumView extends BaseView {
    void changeInfoSuccess();
    void changeInfoFailed(int code, String message);

    void getVerificationCodeSuccess(VerificationCodeBean data);
    void getVerificationCodeError(int code, String msg);
}
