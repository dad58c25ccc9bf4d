/*
 * Runs the purchase of a temporary VIP through either Alipay or WeChat Pay. requestOrder posts an
 * order to the same pay-order endpoint and passes the reply to the matching SDK. Each SDK's
 * success callback then calls requestPayResult, which asks the server for the outcome and reports
 * it to the attached DataTemporaryView. All three requests are registered with addSubscribe and
 * delivered on the main thread. The order requests show a StyledDialog loading dialog that their
 * onNext and onErrorParse both dismiss.
 */
package com.talriria.tingche.kt.mvp.presenter

import android.content.Context
import android.util.Log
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
import com.talriria.tingche.kt.mvp.view.DataTemporaryView
import com.talriria.tingche.pay_android_sdk.alipay.Alipay
import com.talriria.tingche.pay_android_sdk.weixin.WXPay
import org.json.JSONObject

class DataTemporaryVipPresenter : BasePresenter<DataTemporaryView>() {

    /**
     * Built lazily from the application context on first access, then shared by every request this
     * presenter makes.
     */
    val mDataManager: DataManager by lazy { DataManager(TcApplication.getContxt()) }

    /**
     * 调用支付宝sdk支付
     */
    fun requestAliSDK(str: String, mUserId: String) {
        // The attached view is cast to Context, so this flow needs a view that is a Context;
        // otherwise the cast throws ClassCastException. str is the "response" string that
        // requestOrder reads from the order reply.
        val alipay = Alipay(view as Context, str, object : Alipay.AlipayResultCallBack {
            override fun onSuccess() {
                ToastHelper.getInstance().show("支付结果查询中，请等待")
                // SDK success only starts the server-side check; the view learns the final result
                // from requestPayResult.
                requestPayResult()
            }

            override fun onDealing() {
                ToastHelper.getInstance().show("正在处理中。。。")
            }

            override fun onError(error_code: Int) {
                ToastHelper.getInstance().show("支付失败，错误码：$error_code")
            }

            override fun onCancel() {
                ToastHelper.getInstance().show("支付取消")
            }

        })
        alipay.doPay()
    }

    /**
     * 请求支付订单，type 为 2 时走支付宝，否则走微信
     */
    fun requestOrder(type: Int, mUserId: String, money: String) {
        val map = HashMap<String, String>()
        // The same integer that picks the branch below is sent to the server as payment_code, e.g.
        // 2 for Alipay.
        map["payment_code"] = type.toString()
        map["mUserId"] = mUserId
        map["money"] = money

        // Only 2 selects Alipay; 1, 0 or any other value takes the WeChat branch.
        if (type == 2) {
            val apiUrl = Api.getInstance().dataTemporaryVipPayOrder
            addSubscribe(mDataManager.requestPayOrder(map, apiUrl)
                    .compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(object : BaseObserver<Any>(view) {
                        override fun onStart() {
                            super.onStart()
                            StyledDialog.buildLoading("系统处理中，请稍候...").show()
                        }

                        override fun onNext(t: Any) {
                            StyledDialog.dismissLoading()
                            try {
                                // The reply is untyped, so Gson turns it back into JSON for
                                // JSONObject. If the "response" key is missing, getString throws,
                                // and the catch shows a parse-error toast.
                                val jsonObject = JSONObject(Gson().toJson(t))
                                val response = jsonObject.getString("response")
                                requestAliSDK(response, mUserId)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastHelper.getInstance().show("数据解析异常")
                            }
                        }

                        override fun onErrorParse(code: Int, msg: String?) {
                            StyledDialog.dismissLoading()
                            ToastHelper.getInstance().show(msg)
                        }
                    })
            )
        } else {
            // Checked before any request, so no order is created when WeChat is missing or too
            // old.
            if (!WXPay.getInstance().isSupportWeixin) {
                ToastHelper.getInstance().show("尚未安装微信或者微信版本过低，请安装新版本微信")
                return
            }
            val apiUrl = Api.getInstance().dataTemporaryVipPayOrder
            addSubscribe(mDataManager.requestWxPayOrder(map, apiUrl)
                    .compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(object : BaseObserver<WxBuyOrderBean>(view) {
                        override fun onStart() {
                            super.onStart()
                            StyledDialog.buildLoading("系统处理中，请稍候...").show()
                        }

                        override fun onNext(t: WxBuyOrderBean) {
                            StyledDialog.dismissLoading()
                            // A non-200 code still arrives through onNext, so its msg is shown
                            // instead of starting the SDK.
                            if (t.code == 200) {
                                // The order's appid configures the SDK, and the whole data object
                                // goes on as a JSON string for the SDK call.
                                requestWexinPaySDK(t.data.appid, Gson().toJson(t.data), mUserId)
                            } else {
                                ToastHelper.getInstance().show(t.msg)
                            }
                        }

                        override fun onErrorParse(code: Int, msg: String?) {
                            StyledDialog.dismissLoading()
                            ToastHelper.getInstance().show(msg)
                        }
                    }))
        }
    }

    /**
     * 支付结果查询
     */
    fun requestPayResult() {
        val apiUrl = Api.getInstance().dataTemporaryVipPayResult
        val map = HashMap<String, Any>()
        // The query sends an empty map.
        addSubscribe(mDataManager[map, apiUrl]
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<Any>(view) {
                    override fun onNext(t: Any) {
                        // Any emission counts as paid; the body is not inspected.
                        view?.payDataTemporaryVipSuccess()
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view?.payDataTemporaryVipFailed(msg)
                        Log.d("TAG11", "onErrorParse: code = $code msg = $msg")
                    }
                }))
    }

    /**
     * 调起微信支付sdk
     */
    fun requestWexinPaySDK(mId: String, data: String, mUserId: String) {
        // init runs before every payment with the current order's app id, ahead of the
        // getInstance().doPay call.
        WXPay.init(TcApplication.getContxt(), mId)
        WXPay.getInstance().doPay(data, object : WXPay.WXPayResultCallBack {
            override fun onSuccess() {
                ToastHelper.getInstance().show("支付结果查询中，请等待")
                requestPayResult()
            }

            override fun onError(error_code: Int) {
                ToastHelper.getInstance().show("支付失败，错误码：$error_code")
            }

            override fun onCancel() {
                ToastHelper.getInstance().show("支付取消")
            }
        })
    }
}
