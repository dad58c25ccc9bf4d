/*
 * Provides companion helpers for click handling and user lookup: bindClicks subscribes to each
 * view's click stream and forwards throttled clicks with the view's id, and getUserId reads the
 * stored user_id string through SharedHelper.
 */
package com.talriria.tingche.kt.common

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.utils.SharedHelper
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 类描述：点击事件的处理类
 */
class C {

    companion object {

        /**
         * Only the first click in each one-second window reaches method; later clicks inside that
         * window are dropped.
         */
        fun bindClicks(vararg views: View, method: (id: Int, v: View) -> Unit) {
            views.forEach { v: View ->
                RxView.clicks(v)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeBy(
                        onNext = {
                            method(v.id, v)
                        }
                    )
            }
        }

        fun getUserId():String =SharedHelper.getString(TcApplication.getContxt(),"user_id")

    }

}
