package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of changing the pay password.
 */
public interface ModifyPayPwdView extends BaseView {
    void changePayPwdSuccess();
    void changePayPwdFailed(int errCode, String errMsg);
}
