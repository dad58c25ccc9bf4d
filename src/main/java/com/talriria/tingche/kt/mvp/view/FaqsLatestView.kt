/*
 * Hands the latest question list to the screen, or a nullable error message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.FaqHomePageList

interface FaqsLatestView : BaseView {
    fun showFaqLatestList(t: FaqHomePageList)
    fun showFaqLatestListError(msg: String?)
}
