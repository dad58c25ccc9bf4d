/*
 * Fetches one page of a ranking list for a question and passes its list to KtMoreMasterView.
 * loadMasterInfo builds the parameters and sends them through DataManager to the URL from Api. It
 * applies the RxUtils scheduler helper, then reports either the list or the error message to the
 * view.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.MasterBangList
import com.talriria.tingche.kt.mvp.view.KtMoreMasterView

import java.util.HashMap

class KtMoreMasterPresenter : BasePresenter<KtMoreMasterView>() {
    /**
     * Created on first use, so building the presenter does not touch the application context.
     */
    val mDataManager: DataManager by lazy { DataManager(TcApplication.getContxt()) }

    fun loadMasterInfo(questionId: String, page: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["question_id"] = questionId
        map["page"] = page

        val bigShotUrl = Api.getInstance().getBigShotList()
        // With the ?. chain, a null from loadMasterInfo leaves observable null, and that null is
        // still passed to addSubscribe.
        val observable = mDataManager.loadMasterInfo(map, bigShotUrl)
            ?.compose(RxUtils.ioToMainSchedulerHelper())
            ?.subscribeWith(object : BaseObserver<MasterBangList>(view) {
                override fun onNext(t: MasterBangList) {
                    view.loadMasterInfoSuccess(t.list)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    view.loadMasterInfoError(msg)
                }
            })
        addSubscribe(observable)
    }

}
