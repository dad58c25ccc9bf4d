/*
 * Runs the network calls behind the login fragment: auto-login by token, SMS code request, code
 * login, password login, and three WeChat steps (exchange an authorization code for an access
 * token, fetch the WeChat user info, then log in on the backend). Each public method builds a
 * parameter map and sends it through the shared DataManager. Work runs on an IO thread and results
 * arrive on the main thread, where the bean, or the error code and message, go to a matching
 * LoginFragmentView callback. Nothing in this class chains the WeChat steps together. The loading
 * dialog that requestAccessToken opens is closed by the dismissLoading calls in getWxUserInfo and
 * wxloginBackground.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.talriria.tingche.http.bean.WxUserInfo;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.LoginFragmentView;
import com.talriria.tingche.utils.DeviceIdUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LoginFragmentPresenter extends BasePresenter<LoginFragmentView> {
    /**
     * Each presenter builds one DataManager from the application-level context returned by
     * TcApplication.getContxt(), and every method in this class uses it.
     */
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Sends the given token as loginTelToken and the device id as uuid to the auto-login URL. It
     * reuses DataManager.loginCode with a different URL from the code-login request.
     */
    public void autoLogin(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("loginTelToken", token);
        // Every login request in this class (autoLogin, loginCode, loginPwd, wxloginBackground)
        // carries the device id under the key uuid.
        String deviceId = DeviceIdUtil.getDeviceId(TcApplication.getContxt());
        map.put("uuid", deviceId);
        Disposable subscribe = dataManager.loginCode(Api.getInstance().getAutoLoginUrl(), map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginBean>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog is shown in onStart, before the request goes out, and
                        // dismissed in both onNext and onErrorParse, so either outcome closes it.
                        StyledDialog.buildLoading("登录中...").show();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The dialog is dismissed before the null check, so it also closes when
                        // the response carries no data.
                        StyledDialog.dismissLoading();
                        // A null bean or null data stops here, and neither getLoginSuccess nor
                        // getLoginError is called.
                        if ((loginBean == null) || (loginBean.getData() == null)) {
                            return;
                        }
                        getView().getLoginSuccess(loginBean.getData());
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().getLoginError(code, msg);
                    }
                });
        // Every request in this class ends by passing its Disposable to addSubscribe from
        // BasePresenter.
        addSubscribe(subscribe);
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phone, String tel_prefix) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("tel_prefix", tel_prefix);
        // type is always the string "3" for this request. mobile and tel_prefix are passed through
        // as given.
        map.put("type", "3");
        String getVerificationCode = Api.getInstance().getVerificationCode();
        // This call takes the map first and the URL second, the reverse of loginCode and loginPwd.
        Disposable subscribe = dataManager.getVerificationCode(map, getVerificationCode)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        Logger.i("验证码获取成功");
                        getView().getVerificationCodeSuccess(verificationCodeBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().getVerificationCodeError(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 获取微信用户信息
     *
     * @param access_token
     * @param openid
     */
    public void getWxUserInfo(String access_token, String openid) {
        // The WeChat requests use a Map<String, Object>. access_token and openid go out as given,
        // and ThirdInterFace is always added, as in requestAccessToken.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);
        map.put("ThirdInterFace", "");

        // The WeChat URL is read from the WX_USER_INFO field on the Api instance, not through a
        // getter as the backend URLs are.
        String getWxUserInfo = Api.getInstance().WX_USER_INFO;
        Disposable disposable = dataManager.getWxUserInfo(getWxUserInfo, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WxUserInfo>(getView()) {
                    @Override
                    public void onNext(WxUserInfo wxUserInfo) {
                        // Both outcomes close the loading dialog, although this method never opens
                        // one. The dialog comes from autoLogin or requestAccessToken.
                        StyledDialog.dismissLoading();
                        getView().onGetWxUserInfoSuccess(wxUserInfo);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onGetWxUserInfoFailed(code, msg);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * loginCode登录
     */
    public void loginCode(String mobile, String code, String tel_prefix) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // The country prefix goes under prefix_id here, while getVerificationCode sends it as
        // tel_prefix.
        map.put("prefix_id", tel_prefix);
        String deviceId = DeviceIdUtil.getDeviceId(TcApplication.getContxt());
        map.put("uuid", deviceId);
        // No loading dialog is shown for code login, unlike autoLogin.
        Disposable subscribe = dataManager.loginCode(Api.getInstance().getLoginByCode(), map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginBean>(getView()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The null rule is the same as in autoLogin: an empty response reaches
                        // neither view callback.
                        if ((loginBean == null) || (loginBean.getData() == null)) {
                            return;
                        }
                        getView().getLoginSuccess(loginBean.getData());
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().getLoginError(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    public void loginPwd(String username, String password, String tel_prefix) {
        // The password must be non-null with a length from 6 to 18 inclusive. A 5-character
        // password shows the toast and sends nothing, while 6 or 18 characters are sent. Only the
        // length is checked; the characters and the username are not.
        if (password != null && password.length() >= 6 && password.length() <= 18) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", username);
            map.put("password", password);
            map.put("prefix_id", tel_prefix);
            String deviceId = DeviceIdUtil.getDeviceId(TcApplication.getContxt());
            map.put("uuid", deviceId);
            // This request goes through DataManager.loginPwd and the number-login URL, and it
            // reports to the same view callbacks as loginCode.
            Disposable subscribe = dataManager.loginPwd(Api.getInstance().getLoginByNumber(), map)
                    .compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(new BaseObserver<LoginBean>(getView()) {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if ((loginBean == null) || (loginBean.getData() == null)) {
                                return;
                            }
                            getView().getLoginSuccess(loginBean.getData());
                        }

                        @Override
                        public void onErrorParse(int code, String msg) {
                            getView().getLoginError(code, msg);
                        }
                    });
            addSubscribe(subscribe);
        } else {
            // Reached only when the length check fails. No request is made and no view callback
            // runs.
            ToastHelper.getInstance().show("密码由6-18位字母、数字组成");
        }
    }

    /**
     * 申请微信access_token
     *
     * @param code
     */
    public void requestAccessToken(String code) {
        // A TreeMap keeps the keys sorted, so they iterate as ThirdInterFace, appid, code,
        // grant_type, secret, because uppercase letters sort before lowercase.
        Map<String, Object> map = new TreeMap<>();
        map.put("appid", "WX_APP_ID_PLACEHOLDER");
        map.put("secret", "WX_APP_SECRET_PLACEHOLDER");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        map.put("ThirdInterFace", "");
        String getWxAccessToken = Api.getInstance().WX_ACCESS_TOKEN;
        Disposable disposable = dataManager.requestAccessToken(getWxAccessToken, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WxAccessTokenBean>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog opened here is not closed in onNext. On success it stays up
                        // until a later dismissLoading, such as the ones in getWxUserInfo or
                        // wxloginBackground.
                        StyledDialog.buildLoading("登录中...").show();
                    }

                    @Override
                    public void onNext(WxAccessTokenBean wxAccessTokenBean) {
                        // This is the only callback in the class that checks getView() for null.
                        // The others call it directly.
                        if (getView() != null) {
                            getView().showAccessTokenSuccess(wxAccessTokenBean);
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        // On failure, the dialog opened in onStart is closed here.
                        StyledDialog.dismissLoading();
                        getView().showAccessTokenFailed(code, msg);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 微信账号登录
     *
     * @param unionid     :联合id
     * @param wx_nickname :微信昵称
     * @param wx_img      ：头像
     */
    public void wxloginBackground(String unionid, String wx_nickname, String wx_img) {
        // A nickname or image URL that StringUtil.isEmpty reports as empty is replaced with an
        // empty string before it goes into the map. unionid is put in as given.
        if (StringUtil.isEmpty(wx_nickname)) {
            wx_nickname = "";
        }

        if (StringUtil.isEmpty(wx_img)) {
            wx_img = "";
        }

        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("wx_nickname", wx_nickname);
        map.put("wx_img", wx_img);
        String deviceId = DeviceIdUtil.getDeviceId(TcApplication.getContxt());
        map.put("uuid", deviceId);

        String getWxlogin = Api.getInstance().getWxlogin();
        Disposable disposable = dataManager.wxloginBackground(map, getWxlogin)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginBean>(getView()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Unlike the login callbacks above, this one passes the whole LoginBean to
                        // the view with no null check on the bean or its data.
                        StyledDialog.dismissLoading();
                        getView().onWxloginBackgroundSuccess(loginBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onWxloginBackgroundFailed(code, msg);
                    }
                });
        addSubscribe(disposable);
    }
}
