/*
 * Holds one IWXAPI registered with the app id. init creates it once, and getInstance returns null
 * until then. login stores the result callback and then either reports that WeChat is missing or
 * too old, or sends an auth request. The entry activity later calls onResp, which passes the code
 * to the matching callback method and then clears the callback, so each login gets at most one
 * result.
 */
package com.talriria.tingche.wxapi;

import android.content.Context;

import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLogin {
    public static final int LOGIN_CANCEL = 0x04;
    public static final int LOGIN_REFUSE = 0x05;
    public static final int AGREE_LOGIN = 0x06;//同意

    //登陆失败
    public static final int LOGIN_FAILED = 0x03;
    //登陆成功
    public static final int LOGIN_SUCCESS = 0x02;

    //未安装或者不支持微信
    public static final int NOT_INSTALATION = 0x01;

    private IWXAPI wxApi;

    private static WxLogin instance;

    private WXLoginResultCallBack loginCallback;


    private WxLogin(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }


    public static void init(Context context, String appId) {
        // Later calls are ignored, even with a different context or app id.
        if (instance == null) {
            instance = new WxLogin(context, appId);
        }
    }


    public static WxLogin getInstance() {
        return instance;
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }




    public void login(WXLoginResultCallBack resultCallback) {
        // Replaces any callback left by an earlier login that never got a result.
        this.loginCallback = resultCallback;
        if (!isWxAvailable()) {
            if (loginCallback != null) {
                loginCallback.onNotIntallation();
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";// 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = "tc_wx_login";//用于保持请求和回调的状态

        wxApi.sendReq(req);
    }

    public void onResp(int errorCode, WxAccessTokenBean tokenBean,String authCode) {
        // With no login waiting, the result is dropped.
        if (loginCallback == null) return;
        if (errorCode == LOGIN_SUCCESS) {
            loginCallback.onLoginSuccess(tokenBean);
        } else if (errorCode == LOGIN_FAILED) {
            loginCallback.onLoginError(errorCode);
        } else if (errorCode == LOGIN_CANCEL) {
            loginCallback.onLoginCancel();
        } else if (errorCode == LOGIN_REFUSE) {
            loginCallback.onRefuseAuthorization();
        } else if (errorCode == AGREE_LOGIN) {
            loginCallback.agreeLogin(authCode);
        }
        // Cleared after every call, including codes that match no branch.
        loginCallback = null;
    }

    private boolean isWxAvailable() {
        // Needs WeChat installed and reporting a supported API level at or above this threshold.
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 0x22000001;
    }

    public interface WXLoginResultCallBack {
        void agreeLogin(String authCode);//同意 login

        void onNotIntallation();

        void onRefuseAuthorization();

        void onLoginSuccess(WxAccessTokenBean tokenBean);

        void onLoginError(int code);

        void onLoginCancel();

    }
}
