/*
 * Turns RxJava stream failures into feedback for a BaseView. onError dismisses the loading dialog,
 * then sends server-reported ServiceErrorException codes to handleServiceError and every other
 * throwable to handleNetworkError. Subclasses receive a code and message through onErrorParse,
 * except in the token, kick-off and forbidden branches, which talk to the view directly. onNext
 * and onComplete do nothing.
 */
package com.talriria.tingche.baseLib.base

import android.net.ParseException

import com.google.gson.JsonParseException
import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.http.exception.ErrorCode
import com.talriria.tingche.baseLib.http.retrofit.ServiceErrorException
import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.L
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.umcrash.UMCrash

import io.reactivex.observers.ResourceObserver

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * Des: 异常基类
 */
abstract class BaseObserver<T>(private val baseView: BaseView?) : ResourceObserver<T>() {

    /**
     * 返回成功
     */
    override fun onNext(t: T) {

    }

    /**
     * Receives -1 with a readable message for transport or parsing failures, or the server's error
     * code otherwise.
     */
    abstract fun onErrorParse(code: Int, msg: String?)

    override fun onError(e: Throwable) {
        StyledDialog.dismissLoading()
        // With no view attached, handling stops here, so neither onErrorParse, a toast nor a crash
        // report happens.
        baseView ?: return
        if (e is ServiceErrorException) {
            handleServiceError(e)
        } else {
            handleNetworkError(e)
        }
    }

    private fun handleNetworkError(e: Throwable) {
        // The first matching branch wins; for example, an HttpException gives the generic network
        // message and a SocketTimeoutException the timeout message.
        val message: String = when (e) {
            is HttpException,
            is UnknownHostException -> {
                "网络异常"
            }

            is ConnectException -> {
                "网络连接错误"
            }

            is JsonParseException,
            is JSONException,
            is ParseException -> {
                "解析失败"
            }

            is SSLHandshakeException -> {
                "证书验证失败"
            }

            is ConnectTimeoutException,
            is SocketTimeoutException -> {
                "连接超时"
            }

            is UnknownHostException -> {
                ""
            }

            else -> {
                "网络异常"
            }
        }
        onErrorParse(-1, message)

        baseView?.showErrorToast(message)
    }

    private fun handleServiceError(e: ServiceErrorException) {
        when (e.errorCode) {
            ErrorCode.SERVER_ERROR -> {
                // A server 500 is reported and logged, but the subclass only gets a fixed friendly
                // message instead of e.msg.
                CrashReport.postCatchedException(e)
                L.e("服务器500错误：${e.msg}")
                onErrorParse(e.errorCode, "服务器貌似出了点问题！")
            }
            9999, 1002 -> {
                baseView?.badToken()
            }
            ErrorCode.KICK_OFF -> {
                baseView?.showKickOff()
            }
            ErrorCode.USER_FORBIDDEN -> {
                //清除数据并停止相关服务
                AppUtil.exitClear(TcApplication.getContxt(), SharedHelper.getString(TcApplication.getContxt(), "user_id"))
                baseView?.showUserForbidden(e.msg)
            }
            123456 -> {
                //token 无效，重新登录
                baseView?.badToken()
            }
            else -> {
                // Unrecognised codes reach the subclass with the server's message and are also
                // sent to both crash reporters.
                onErrorParse(e.errorCode, e.msg)
                CrashReport.postCatchedException(e)
                UMCrash.generateCustomLog("服务器异常：code=${e.errorCode},message=${e.msg}","听车服务器端异常")
            }
        }
    }

    override fun onComplete() {
    }
}
