/*
 * Delivers a list of MasterBang entries, or a nullable error message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.MasterBang

interface KtMoreMasterView :BaseView{
    fun loadMasterInfoSuccess(t:List<MasterBang>)
    fun loadMasterInfoError(msg:String?)
}
