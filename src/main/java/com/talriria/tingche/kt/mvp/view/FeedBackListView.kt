/*
 * Delivers the feedback list, or a numeric code and a message on failure.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.http.bean.FeedBackBean

interface FeedBackListView : BaseView{
    fun showFeedBackList(feedBackBean: FeedBackBean)

    fun showFeedBackListFailed(code: Int, msg: String)

}
