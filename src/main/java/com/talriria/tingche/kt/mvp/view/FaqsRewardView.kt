/*
 * Hands a question list to the reward screen; no failure callback is declared.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.FaqHomePageList

interface FaqsRewardView : BaseView {
    fun showList(t: FaqHomePageList)
}
