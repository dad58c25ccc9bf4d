/*
 * Fetches the about-app information for an AboutAppView and passes either the result or the error
 * code and message back to that view. getAppInfo asks DataManager for the request against the
 * about-app endpoint from Api, applies the scheduler transformer from RxUtils, subscribes with a
 * BaseObserver, and registers the subscription through addSubscribe.
 */
package com.talriria.tingche.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.AboutAppBean
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.mvp.view.AboutAppView

class AboutAppPresenter : BasePresenter<AboutAppView>() {
    private val dataManager = DataManager(TcApplication.getContxt())
    fun getAppInfo(){
        // The map stays empty, so the request carries no parameters.
        val map = HashMap<String,String>()
        addSubscribe(dataManager.getAppInfo(map, Api.getInstance().getAboutApp())
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<AboutAppBean>(view){
                override fun onNext(aboutAppBean: AboutAppBean) {
                    // The safe call skips the callback when no view is attached instead of
                    // throwing.
                    view?.onAppInfoSuccess(aboutAppBean)

                }

                override fun onErrorParse(code: Int, errorMessage: String?) {
                    view?.onAppInfoFailed(code,errorMessage)
                }
            }))



    }

}
