/*
 * Delivers a user's works list, or a nullable error message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.UserWorksBean

interface IUserWorkView:BaseView {
    fun showListSuccess(t:UserWorksBean)
   fun showListError(msg:String?)
}
