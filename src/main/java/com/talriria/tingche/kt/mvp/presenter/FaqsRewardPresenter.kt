/*
 * Loads one page of reward questions, five per request, into the view's showList. Failures are
 * shown only as a toast, so the view gets no error callback.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.mvp.view.FaqsRewardView

class FaqsRewardPresenter : BasePresenter<FaqsRewardView>() {
    /**
     * The DataManager is created on the first read of mDataManager and reused by every page
     * request afterwards.
     */
    private val dataManagerLazy = lazy { DataManager(TcApplication.getContxt()) }

    val mDataManager: DataManager
        get() = dataManagerLazy.value

    fun loadList(page: Int) {
        val map = HashMap<String, Any>()
        map["number"] = 5
        map["page"] = page
        // This reuses loadFaqLatestList but passes the reward-list endpoint, so only the URL
        // differs from the latest-list request; the reply still parses as FaqHomePageList.
        addSubscribe(mDataManager.loadFaqLatestList(map, Api.getInstance().newFaqRewardList())
                ?.compose(RxUtils.ioToMainSchedulerHelper())
                ?.subscribeWith(object : BaseObserver<FaqHomePageList>(view) {
                    override fun onNext(t: FaqHomePageList) {
                        view.showList(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }
}
