/*
 * Covers a verification code request, the login itself, fetching a Wx access token and user info,
 * and a Wx background login, each with a success callback and a failure taking a code and error
 * string.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.talriria.tingche.http.bean.WxUserInfo;

public interface LoginFragmentView extends BaseView {

    void getVerificationCodeSuccess(VerificationCodeBean verificationCodeBean);
    void getVerificationCodeError(int code,String msg);

    /**
     * Receives the nested LoginBean.DataBean, whereas onWxloginBackgroundSuccess gets the whole
     * LoginBean.
     */
    void getLoginSuccess(LoginBean.DataBean loginBean);
    void getLoginError(int code,String msg);

    void onGetWxUserInfoSuccess(WxUserInfo wxUserInfo);
    void onGetWxUserInfoFailed(int code,String error);

    void showAccessTokenSuccess(WxAccessTokenBean accessTokenBean);
    void showAccessTokenFailed(int code,String error);

    void onWxloginBackgroundSuccess(LoginBean accessTokenBean);
    void onWxloginBackgroundFailed(int code, String error);
}
