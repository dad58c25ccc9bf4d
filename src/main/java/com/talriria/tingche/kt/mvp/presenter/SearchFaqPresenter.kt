/*
 * Searches question-and-answer entries by keyword, one page at a time, and hands the result or the
 * failure to ISearchFaqView. searchFaqList builds string parameters and calls DataManager with the
 * search URL from Api. The observer then passes the bean or the error code and message to the
 * view.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.SearchFaqBean
import com.talriria.tingche.kt.mvp.view.ISearchFaqView

class SearchFaqPresenter : BasePresenter<ISearchFaqView>() {
    val mDataManager: DataManager by lazy { DataManager(TcApplication.getContxt()) }

    /**
     * 按关键词搜索问答列表
     */
    fun searchFaqList(page: Int, mSearchWord: String?) {

        // Page 3 becomes "3" and type is fixed at "2". The keyword may be null and is put in as it
        // is.
        val params = mapOf(
            "page" to page.toString(),
            "type" to "2",
            "keyword" to mSearchWord
        )
        val loadFaqsList = Api.getInstance().getHomeSearchResult()
        val observable = mDataManager.searchFaqList(params, loadFaqsList)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<SearchFaqBean>(view) {
                override fun onNext(t: SearchFaqBean) {
                    view.dataSuccess(t)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    // A null message becomes an empty string before it reaches the view.
                    view.dataFailed(code, msg ?: "")
                }

            })
        addSubscribe(observable)
    }
}
