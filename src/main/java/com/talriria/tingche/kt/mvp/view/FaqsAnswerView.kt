/*
 * Receives an uploaded image's result, and an untyped result after an answer is submitted.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.UploadFaqsImageBean

interface FaqsAnswerView : BaseView {
    fun showUploadImgSuccess(result:UploadFaqsImageBean)

    fun showSubmitAnswerSuccess(t:Any)
}
