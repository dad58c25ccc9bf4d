/*
 * Delivers question search results, or a numeric code and message on failure.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.SearchFaqBean

interface ISearchFaqView : BaseView {
    fun dataSuccess(data: SearchFaqBean)
    fun dataFailed(code: Int, msg: String)
}
