/*
 * Loads one page of the user's collected questions. getCollectionData sends the page number with
 * type "5" and version "2" to the collection endpoint, then passes the parsed list or the error
 * message to the view. Because of the safe calls, a null result from getCollectionAsk skips the
 * scheduling and the subscription.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.mvp.view.CollectionAskView

class CollectionAskPresenter : BasePresenter<CollectionAskView>() {
    val mDataManager by lazy {
        DataManager(TcApplication.getContxt())
    }

    fun getCollectionData(page: Int) {
        val params = hashMapOf<String, Any>()
        params["page"] = page
        params["type"] = "5"
        params["version"] = "2"

        // Unlike the other presenter, view is used here without a null check.
        addSubscribe(mDataManager.getCollectionAsk(params, Api.getInstance().getMineCollection())?.compose(RxUtils.ioToMainSchedulerHelper())
                ?.subscribeWith(object : BaseObserver<FaqHomePageList>(view) {
                    override fun onNext(t: FaqHomePageList) {
                        view.collectionAskSuccess(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view.collectionAskError(msg)
                    }
                }))
    }
}
