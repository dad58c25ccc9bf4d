package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of checking the phone number before binding.
 */
public interface BindPhoneView extends BaseView {
    void showJudgePhoneNumSuccess();
    void showJudgePhoneNumFailed(int code, String msg);
}
