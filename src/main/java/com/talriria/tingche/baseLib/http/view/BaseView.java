package com.talriria.tingche.baseLib.http.view;

/**
 * Root of every mvp view. BaseObserver reports server and network errors through these calls;
 * BaseActivity, BaseFragment and BaseWxActivity implement them.
 */
public interface BaseView {
    void showErrorMsg(String msg);

    void showErrorToast(String msg);

    void showKickOff();

    void showUserForbidden(String msg);

    void badToken();
}
