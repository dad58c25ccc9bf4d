/*
 * Loads masters and adds one; each step pairs a success result with a nullable error message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.MasterBean

interface KtChooseMasterView : BaseView {
    fun getUserBigShotSuccess(t: MasterBean)
    fun getUserBigShotError(msg: String?)
    fun addBigShotSuccess(t: Any)
    fun addBigShotError(msg: String?)
}
