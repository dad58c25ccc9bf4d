/*
 * Runs a paid device change. requestOrder asks the server for a payment order, picking Alipay when
 * type is 2 and WeChat Pay otherwise, and passes that order to the matching payment SDK. When
 * either SDK reports success, its callback calls changeUUID, which sends the user id and the
 * current device id to the server and reports the outcome to the attached view. The user id is
 * passed along as a parameter at each step rather than stored. Each request runs on an IO
 * scheduler, delivers on the main thread and is registered through addSubscribe.
 */
package com.talriria.tingche.kt.mvp.presenter

import android.content.Context

import com.google.gson.Gson
import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.WxBuyOrderBean
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.mvp.view.ChangeDeviceView
import com.talriria.tingche.pay_android_sdk.alipay.Alipay
import com.talriria.tingche.pay_android_sdk.weixin.WXPay
import com.talriria.tingche.utils.DeviceIdUtil

import org.json.JSONObject

class ChangeDevicePresenter : BasePresenter<ChangeDeviceView>() {

    /**
     * Built on first use from the application context rather than from the view.
     */
    val mDataManager by lazy {
        DataManager(TcApplication.getContxt())
    }

    /**
     * On success the raw response goes to onChangeUUIDResult; a parsed error goes to
     * onChangeUUIDFailure, with a null message replaced by an empty string. The view?. calls drop
     * the result if no view is attached.
     */
    fun changeUUID(userId: String) {
        val params = mutableMapOf<String, Any>()
        params["user_id"] = userId
        params["uuid"] = DeviceIdUtil.getDeviceId(TcApplication.getContxt())

        addSubscribe(mDataManager.changeUUID(params,Api.getInstance().changeUUID()).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<Any>(view) {
                    override fun onNext(t: Any) {
                        view?.onChangeUUIDResult(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view?.onChangeUUIDFailure(code,msg?:"")
                    }
                }))
    }

    /**
     * str is the order string taken from the server's "response" field. The view is cast to
     * Context, so the attached view must be a Context such as an Activity, or the cast throws.
     * Only onSuccess goes on to changeUUID; cancel, pending and error just show a toast.
     */
    fun requestAliSDK(str: String,mUserId:String) {
        val alipay = Alipay(view as Context,str, object : Alipay.AlipayResultCallBack {
            override fun onCancel() {
                ToastHelper.getInstance().show("支付取消")
            }

            override fun onDealing() {
                ToastHelper.getInstance().show("正在处理中。。。")
            }

            override fun onError(error_code: Int) {
                ToastHelper.getInstance().show("支付失败，错误码：$error_code")
            }

            override fun onSuccess() {
                ToastHelper.getInstance().show("支付成功")
                changeUUID(mUserId)
            }
        })
        alipay.doPay()
    }

    /**
     * payment_code carries type as text, and money comes from the app config rather than the
     * caller. Type 2 takes the Alipay branch, and any other value, such as 1 or 3, takes the
     * WeChat branch.
     */
    fun requestOrder(type: Int, mUserId: String) {
        val params = mutableMapOf<String, String>()
        params["payment_code"] = type.toString()
        params["mUserId"] = mUserId
        params["money"] = Api.getInstance().appConfig.exchange_money
        if (type == 2) {//支付宝
            var changeDeviceRequestPayOrder = Api.getInstance().changeDeviceRequestPayOrder
            addSubscribe(mDataManager.requestPayOrder(params,changeDeviceRequestPayOrder).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object : BaseObserver<Any>(view) {
                override fun onNext(t: Any) {
                    StyledDialog.dismissLoading()
                    try {
                        // Gson turns the untyped response back into JSON so the "response" field
                        // can be read. A missing field throws, which is caught here and shown as a
                        // parse-error toast.
                        val ss = JSONObject(Gson().toJson(t))
                        val str = ss.getString("response")
                        requestAliSDK(str,mUserId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastHelper.getInstance().show("数据解析异常")
                    }
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    ToastHelper.getInstance().show(msg)
                }

                // The loading dialog opens when the request is subscribed and is dismissed in both
                // onNext and onErrorParse.
                override fun onStart() {
                    super.onStart()
                    StyledDialog.buildLoading("系统处理中，请稍候...").show()
                }
            }))
        } else {
            // The WeChat check runs before any network call, so no order is requested when WeChat
            // Pay is unavailable.
            if (!WXPay.getInstance().isSupportWeixin) {//微信支付
                ToastHelper.getInstance().show("尚未安装微信或者微信版本过低，请安装新版本微信")
                return
            }
            var changeDeviceRequestWxPayOrder = Api.getInstance().changeDeviceRequestWxPayOrder
            addSubscribe(mDataManager.requestWxPayOrder(params,changeDeviceRequestWxPayOrder).compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(object : BaseObserver<WxBuyOrderBean>(view) {
                        override fun onNext(t: WxBuyOrderBean) {
                            StyledDialog.dismissLoading()
                            // A request that succeeds can still carry a failure code in its body;
                            // only code 200 goes on to payment, and any other code shows the
                            // server's msg.
                            if (t.code == 200) {
                                // data.appid is used to initialise the SDK, and the whole data
                                // object, serialised to JSON, is the payment payload.
                                requestWexinPaySDK(t.data.appid, Gson().toJson(t.data),mUserId)
                            } else {
                                ToastHelper.getInstance().show(t.msg)
                            }
                        }

                        override fun onErrorParse(code: Int, msg: String?) {
                            StyledDialog.dismissLoading()
                            ToastHelper.getInstance().show(msg)
                        }

                        override fun onStart() {
                            super.onStart()
                            StyledDialog.buildLoading("系统处理中，请稍候...").show()
                        }
                    }))
        }
    }

    /**
     * The SDK is initialised with the order's app id on every call, before doPay.
     */
    fun requestWexinPaySDK(mId: String, data: String,mUserId:String) {
        WXPay.init(TcApplication.getContxt(), mId)
        WXPay.getInstance().doPay(data, object : WXPay.WXPayResultCallBack {
            override fun onCancel() {
                ToastHelper.getInstance().show("支付取消")
            }

            override fun onError(error_code: Int) {
                ToastHelper.getInstance().show("支付失败，错误码：$error_code")
            }

            override fun onSuccess() {
                ToastHelper.getInstance().show("支付成功")
                changeUUID(mUserId)
            }
        })
    }
}
