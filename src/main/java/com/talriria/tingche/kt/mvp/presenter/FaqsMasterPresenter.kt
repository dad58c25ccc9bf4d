/*
 * Loads one page of the master list, ten items per request, and forwards the MasterBangList to the
 * view, or sends the parse error message to showFaqMasterListFailed.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.MasterBangList
import com.talriria.tingche.kt.mvp.view.FaqsMasterView

class FaqsMasterPresenter : BasePresenter<FaqsMasterView>() {
    /**
     * The DataManager is built lazily on the first read of mDataManager and then shared by every
     * later loadList call.
     */
    private val dataManagerLazy = lazy { DataManager(TcApplication.getContxt()) }

    val mDataManager: DataManager
        get() = dataManagerLazy.value

    fun loadList(page: Int) {
        val map = HashMap<String, Any>()
        map["number"] = 10
        map["page"] = page
        // The safe calls mean a null result from loadFaqMasterList leaves compose and
        // subscribeWith unrun and passes null to addSubscribe.
        addSubscribe(mDataManager.loadFaqMasterList(map, Api.getInstance().newFaqMasterList())
                ?.compose(RxUtils.ioToMainSchedulerHelper())
                ?.subscribeWith(object : BaseObserver<MasterBangList>(view) {
                    override fun onNext(t: MasterBangList) {
                        view.showFaqMasterList(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view.showFaqMasterListFailed(msg)
                    }
                }))
    }
}
