/*
 * Requests one page of feedback entries through DataManager and delivers the FeedBackBean or the
 * error code and message to the view, skipping either callback when the view is null.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.FeedBackBean
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.mvp.view.FeedBackListView

class FeedBackListPresenter : BasePresenter<FeedBackListView>() {
    /**
     * The DataManager is built on the first read of mDataManager, so an unused presenter never
     * creates one.
     */
    private val dataManagerLazy = lazy { DataManager(TcApplication.getContxt()) }

    val mDataManager: DataManager
        get() = dataManagerLazy.value

    fun getFeedBackList(page: Int) {
        // Page is the only parameter, with no page-size key, unlike the question list presenters.
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        val feekBackList = Api.getInstance().getFeekBackList()
        addSubscribe(mDataManager.getFeekBackList(params, feekBackList)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<FeedBackBean>(view) {
                    override fun onNext(feedBackBean: FeedBackBean) {
                        // The safe call skips the update if the view is null when the response
                        // arrives.
                        view?.showFeedBackList(feedBackBean)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        // A null message is replaced so the view always receives a non-null String
                        // together with the error code.
                        view?.showFeedBackListFailed(code, msg ?: "")
                    }
                }))
    }

}
