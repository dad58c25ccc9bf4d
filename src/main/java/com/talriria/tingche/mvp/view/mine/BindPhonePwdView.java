package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.LoginBean;

/**
 * Result of binding a phone with a password.
 */
public interface BindPhonePwdView extends BaseView {
    void showBindPhoneSuccess(LoginBean loginBean);
    void showBindPhoneFailed(int errCode, String message);
}
