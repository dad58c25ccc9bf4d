/*
 * Ties a screen to BaseActivity with R.layout.act_video_play as its layout and a
 * VideoPlayPresenter as its presenter. As a VideoPlayView, it receives the presenter's results for
 * video detail, follow, collection, coupons, comments, praise, album subscription, ticket orders
 * and purchase orders. Each success and failure callback for these has its own method with a code
 * and message.
 */
package com.talriria.tingche.kt.ui.activity

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.http.bean.ChargeTicketOrderBean
import com.talriria.tingche.http.bean.MoreCommentBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView

class VideoPlayNewActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView {

    override fun getLayoutId(): Int {
        return R.layout.act_video_play
    }

    override fun getTitleLayoutId(): Int {
        // The title layout id is 0, which BaseActivity receives in place of a layout resource.
        return 0
    }

    override fun createPresenter(): VideoPlayPresenter {
        // Every call builds a new VideoPlayPresenter. The generic types on BaseActivity keep this
        // presenter matched with this VideoPlayView.
        return VideoPlayPresenter()
    }

    override fun isShowLoading(): Boolean {
        // true is passed to BaseActivity through isShowLoading.
        return true
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onReload() {

    }

    override fun processError(errorMsg: String?) {

    }

    override fun getVideoDetailSuccess(baseResponse: VideoDetailBean?) {

    }

    override fun getVideoDetailError(code: Int, msg: String) {

    }

    override fun onAttentionAuthorSuccess(msg: String) {

    }

    override fun onCollectionSuccess(status: String) {

    }

    override fun onCouponListSuccess(walletCoupListBean: WalletCoupListBean) {

    }

    override fun onCouponListFailed(code: Int, msg: String) {

    }

    override fun onMoreCommentSuccess(commentBeans: MoreCommentBean?) {

    }

    override fun onMoreCommentFailed(code: Int, msg: String) {

    }

    /**
     * position is the list index of the item that was praised, as passed back by the presenter.
     */
    override fun onPraiseSuccess(msg: String, position: Int) {

    }

    override fun onSubscribeAlbumSuccess(msg: String) {

    }

    override fun onTicketOrderSuccess(msg: String) {

    }

    override fun onTicketOrderError(code: Int, msg: String) {

    }

    override fun onRequestOrderSuccess(chargeTicketOrderBean: ChargeTicketOrderBean) {

    }

    override fun onRequestOrderFailed(code: Int, msg: String) {

    }

}
