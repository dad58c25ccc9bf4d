package com.talriria.tingche.pay_android_sdk.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * WeChat Pay through the WeChat SDK. init registers the app id (a new id replaces the instance),
 * doPay sends the server's pay parameters to the WeChat app, and the app's answer comes back
 * through onResp to the callback of the last doPay.
 */
public class WXPay {
    /** WeChat is missing or too old to pay. */
    public static final int NO_OR_LOW_WX = 1;
    /** The pay parameters are not usable. */
    public static final int ERROR_PAY_PARAM = 2;
    /** WeChat reported a failed payment. */
    public static final int ERROR_PAY = 3;

    private static WXPay instance;
    private final IWXAPI wxApi;
    private final String appId;
    private WXPayResultCallBack callback;

    private WXPay(Context context, String appId) {
        this.appId = appId;
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        wxApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new WXPay(context, appId);
        }
    }

    /**
     * Null until init has run.
     */
    public static WXPay getInstance() {
        return instance;
    }

    public boolean isSupportWeixin() {
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * payParam: the JSON of the order's pay data (appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign), also accepted when it comes JSON-quoted as a string.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        this.callback = callback;
        if (!isSupportWeixin()) {
            finish(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            Object value = new JSONTokener(payParam).nextValue();
            JSONObject param = value instanceof String ? new JSONObject((String) value) : (JSONObject) value;
            req.appId = param.optString("appid", appId);
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.optString("package", "Sign=WXPay");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (Exception e) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        if (!req.checkArgs() || !wxApi.sendReq(req)) {
            finish(ERROR_PAY_PARAM);
        }
    }

    /**
     * The errCode of WeChat's PayResp: 0 paid, -2 cancelled, anything else failed.
     */
    public void onResp(int errCode) {
        if (errCode == 0) {
            if (callback != null) callback.onSuccess();
            callback = null;
        } else if (errCode == -2) {
            if (callback != null) callback.onCancel();
            callback = null;
        } else {
            finish(ERROR_PAY);
        }
    }

    private void finish(int errorCode) {
        if (callback != null) callback.onError(errorCode);
        callback = null;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
