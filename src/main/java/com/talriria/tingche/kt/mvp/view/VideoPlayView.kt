/*
 * Callbacks to the video playing screen for the detail, praise, collection, comments, orders,
 * ticket purchase, author attention, album subscription and coupons. Failures pass a numeric code
 * and a message.
 */
package com.talriria.tingche.kt.mvp.view

import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.http.bean.ChargeTicketOrderBean
import com.talriria.tingche.http.bean.MoreCommentBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean

interface VideoPlayView : BaseView {

    /**
     *  获取视频详情
     */
    fun getVideoDetailSuccess(baseResponse: VideoDetailBean?)

    /**
     * The detail and comment success callbacks take nullable beans, so implementers must handle a
     * missing body.
     */
    fun getVideoDetailError(code: Int, msg: String)

    /**
     *  点赞
     */
    fun onPraiseSuccess(msg: String, position: Int)

    /**
     *  收藏
     */
    fun onCollectionSuccess(status: String)

    /**
     *  评论
     */
    fun onMoreCommentSuccess(commentBeans: MoreCommentBean?)

    fun onMoreCommentFailed(code: Int, msg: String)

    /**
     * The order request and the ticket order report separately, each with its own code-and-message
     * failure.
     */
    fun onRequestOrderSuccess(chargeTicketOrderBean: ChargeTicketOrderBean)

    fun onRequestOrderFailed(code: Int, msg: String)

    fun onTicketOrderSuccess(msg: String)

    fun onTicketOrderError(code: Int, msg: String)

    fun onAttentionAuthorSuccess(msg: String)

    fun onSubscribeAlbumSuccess(msg: String)

    fun onCouponListSuccess(walletCoupListBean: WalletCoupListBean)

    fun onCouponListFailed(code: Int, msg: String)

}
