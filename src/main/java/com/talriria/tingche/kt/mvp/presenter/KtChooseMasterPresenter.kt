/*
 * Backs the master-picker screen. It pages through the user's available masters and attaches the
 * chosen ones to a question. Both requests go through the lazily created DataManager, deliver
 * their result to KtChooseMasterView on the main scheduler, and register their subscription with
 * addSubscribe.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.MasterBean
import com.talriria.tingche.kt.mvp.view.KtChooseMasterView

import java.util.HashMap

class KtChooseMasterPresenter : BasePresenter<KtChooseMasterView>() {

    val mDataManager: DataManager by lazy {
        DataManager(TcApplication.getContxt())
    }

    /**
     * userIds is sent as one string under user_ids. The success body is untyped and passed to the
     * view as-is.
     */
    fun addMaster(questionId: String, userIds: String) {
        val params = HashMap<String, Any>()
        params["question_id"] = questionId
        params["user_ids"] = userIds

        val observable = mDataManager.addBigShot(params, Api.getInstance().getAddBigShot())?.compose(RxUtils.ioToMainSchedulerHelper())
        val subscribeWith = observable?.subscribeWith(object : BaseObserver<Any>(view) {
            override fun onErrorParse(code: Int, msg: String?) {
                view.addBigShotError(msg)
            }

            override fun onNext(t: Any) {
                view.addBigShotSuccess(t)
            }
        })
        addSubscribe(subscribeWith)
    }

    /**
     * Page size is fixed at 10, so the caller only advances page. A null observable leads to no
     * request and a null handed to addSubscribe.
     */
    fun getMasterData(page: Int) {
        val params = HashMap<String, Any>()
        params["number"] = 10
        params["page"] = page

        val observable = mDataManager.getUserBigShot(params, Api.getInstance().getUserBigShot())?.compose(RxUtils.ioToMainSchedulerHelper())
        val subscribeWith = observable?.subscribeWith(object : BaseObserver<MasterBean>(view) {
            override fun onErrorParse(code: Int, msg: String?) {
                view.getUserBigShotError(msg)
            }

            override fun onNext(t: MasterBean) {
                view.getUserBigShotSuccess(t)
            }
        })
        addSubscribe(subscribeWith)
    }

}
