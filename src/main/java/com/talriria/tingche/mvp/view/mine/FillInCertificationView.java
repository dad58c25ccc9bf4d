package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.UploadImageResultBean;

/**
 * Real-name certification: id card uploads, verification code and submit.
 */
public interface FillInCertificationView extends BaseView {
    /** Implemented by the screen (its checks passed, so the front image upload starts); the presenter does not call it. */
    void showParamsSuccess();

    void showUploadIdFrontSuccess(UploadImageResultBean bean);
    void showUploadIdBackSuccess(UploadImageResultBean bean);

    void showVerificationCodeSuccess();
    void showVerificationCodeFailed(int code, String message);

    void onSubmitCertificationInfoSuccess(Object object);
    void onSubmitCertificationInfoFailed(int code, String message);
}
