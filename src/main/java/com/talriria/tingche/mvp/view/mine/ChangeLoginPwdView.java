package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of changing the login password.
 */
public interface ChangeLoginPwdView extends BaseView {
    void changeLoginPwdSuccess();
    void changeLoginPwdFailed(int statusCode, String message);
}
