/*
 * Receives results for a question's detail screen: load, delete, comment adoption, praise and
 * report, each with its own bean, plus collect, which passes nothing. Only showFaqDetailError
 * reports a failure, with a nullable message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.AdoptCommentBean
import com.talriria.tingche.kt.bean.DeleteFaqBean
import com.talriria.tingche.kt.bean.FaqPraiseBean
import com.talriria.tingche.kt.bean.FaqReportBean
import com.talriria.tingche.kt.bean.NewFaqDetail

interface FaqsDetailView : BaseView {
    fun showFaqDetailResult(t: NewFaqDetail)
    fun showDeleteFaqResult(t:DeleteFaqBean)
    fun showAdoptCommentResult(t: AdoptCommentBean)
    fun showPraiseCommentResult(t: FaqPraiseBean)
    fun showFaqReportResult(t: FaqReportBean)
    fun collectFaqSuccess()
    fun showFaqDetailError(msg: String?)

}
