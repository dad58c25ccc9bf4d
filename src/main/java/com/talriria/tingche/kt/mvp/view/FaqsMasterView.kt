/*
 * Hands the master ranking list to the screen, or a nullable failure message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.MasterBangList

interface FaqsMasterView : BaseView {
    fun showFaqMasterList(t: MasterBangList)
    fun showFaqMasterListFailed(msg: String?)
}
