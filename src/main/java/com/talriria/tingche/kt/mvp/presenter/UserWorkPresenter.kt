/*
 * Loads one page of an author's works of a given type and passes the bean or the error message to
 * IUserWorkView. The request goes through DataManager to the URL from Api, with scheduling from
 * RxUtils, and the subscription is registered with addSubscribe.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.UserWorksBean
import com.talriria.tingche.kt.mvp.view.IUserWorkView

class UserWorkPresenter : BasePresenter<IUserWorkView>() {
    /**
     * This DataManager is built when the presenter is constructed, unlike the lazy ones in the
     * other presenters.
     */
    private val dataManager = DataManager(TcApplication.getContxt())

    fun loadUserWorksList(mUid: String, type: String, page: Int) {
        // All values are strings, so page 2 is sent as "2".
        val params = hashMapOf("author_id" to mUid, "type" to type, "page" to page.toString())
        val loadUserWorksList = Api.getInstance().loadUserWorksList()
        val observable = dataManager.loadUserWorksList(params, loadUserWorksList)
            ?.compose(RxUtils.ioToMainSchedulerHelper())
            ?.subscribeWith(object : BaseObserver<UserWorksBean>(view) {
                override fun onNext(t: UserWorksBean) {
                    view.showListSuccess(t)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    view.showListError(msg)
                }
            })
        addSubscribe(observable)
    }
}
