/*
 * Loads two things for the invite-friend screen: a paged list of invited friends and a poster.
 * Each method builds a parameter map, asks DataManager for the request against an endpoint from
 * Api, applies the RxUtils scheduler transformer, and registers a BaseObserver through
 * addSubscribe. The observer forwards a successful bean to one view method and the error code and
 * message to another. The two requests are independent, so they can be called in any order.
 */
package com.talriria.tingche.mvp.presenter

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.InviteFriendListBean
import com.talriria.tingche.kt.bean.PosterBean
import com.talriria.tingche.mvp.view.MyInviteFriendView

class MyInviteFriendPresenter : BasePresenter<MyInviteFriendView>() {
    private val dataManager = DataManager(TcApplication.getContxt())

    //邀请好友列表
    fun getFriendList(type: String, page: Int) {
        // The values are typed Any because type is a String and page is an Int; both are passed to
        // DataManager unchanged.
        val map = hashMapOf<String, Any>(
            "type" to type,
            "page" to page,
        )
        addSubscribe(dataManager.getFriendList(Api.getInstance().inviteFriend, map)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<InviteFriendListBean>(view) {
                override fun onNext(t: InviteFriendListBean) {
                    view.showFriendList(t)
                }

                override fun onErrorParse(code: Int, errorMessage: String?) {
                    // A null error message is turned into an empty string, because the view
                    // receives a non-null String.
                    view.showFriendListError(code, errorMessage ?: "")
                }
            }))
    }

    //海报
    fun getPoster() {
        // The poster request sends an empty parameter map.
        val map = emptyMap<String, String>()
        addSubscribe(dataManager.getPoster(Api.getInstance().poster, map)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<PosterBean>(view) {
                override fun onNext(t: PosterBean) {
                    view.showPosterSuccess(t)
                }

                override fun onErrorParse(code: Int, errorMessage: String?) {
                    // As with the friend list, a null message reaches the view as an empty string.
                    view.showPosterFailed(code, errorMessage ?: "")
                }
            }))
    }
}
