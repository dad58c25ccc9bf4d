/*
 * Receives an uploaded image's result, and a signal with no data once the news item is added.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.kt.bean.UploadFaqsImageBean

interface RichTextEditView : BaseView {
    fun onUploadFaqsImageSuccess(uploadFaqsImageBean: UploadFaqsImageBean)

    fun addNewsSuccess()
}
