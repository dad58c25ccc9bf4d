/*
 * Reports a temporary VIP payment: success carries no data, failure a nullable message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView

interface DataTemporaryView : BaseView {
    fun payDataTemporaryVipSuccess()
    fun payDataTemporaryVipFailed(msg: String?)
}
