/*
 * Loads one page of the latest questions, five items per request, and hands the FaqHomePageList to
 * the view, or passes the parse error message to showFaqLatestListError.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.mvp.view.FaqsLatestView

class FaqsLatestPresenter : BasePresenter<FaqsLatestView>() {
    /**
     * The DataManager is created only when mDataManager is first read, then reused for every later
     * page load.
     */
    private val dataManagerLazy = lazy { DataManager(TcApplication.getContxt()) }

    val mDataManager: DataManager
        get() = dataManagerLazy.value

    fun loadList(page: Int) {
        val map = HashMap<String, Any>()
        map["number"] = 5
        map["page"] = page
        // Because of the safe calls, addSubscribe receives null instead of a subscription if
        // loadFaqLatestList returns null.
        addSubscribe(mDataManager.loadFaqLatestList(map, Api.getInstance().newFaqLateList())
                ?.compose(RxUtils.ioToMainSchedulerHelper())
                ?.subscribeWith(object : BaseObserver<FaqHomePageList>(view) {
                    override fun onNext(t: FaqHomePageList) {
                        view.showFaqLatestList(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view.showFaqLatestListError(msg)
                    }
                }))
    }
}
