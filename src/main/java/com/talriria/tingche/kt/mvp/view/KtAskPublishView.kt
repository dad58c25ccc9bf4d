/*
 * Callbacks for publishing a question: image upload success; video upload progress as a percent,
 * then success with the server file path and cover path, or an error with no detail; the result of
 * submitting the question; and loading the publish data.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.AskPushBean
import com.talriria.tingche.kt.bean.QuestionSuccessBean
import com.talriria.tingche.kt.bean.UploadFaqsImageBean

interface KtAskPublishView : BaseView {

    fun onUploadFaqsImageSuccess(uploadFaqsImageBean: UploadFaqsImageBean)

    fun onVideoUploadProgress(percent:Int)
    fun uploadVideoSuccess(fileServicePath:String,coverPath:String)
    fun uploadVideoError()

    fun addQuestionSuccess(t:QuestionSuccessBean)
    fun addQuestionError(msg: String)

    fun loadPublishSuccess(t: AskPushBean)
    fun loadPublishError(msg: String?)

}
