/*
 * Callbacks for the album detail screen: loading the album and more comments, following the
 * author, subscribing, liking a comment, coupons, and placing and paying for a ticket order.
 * Loading, coupon, ticket and payment requests each have a success and a failure method.
 * Following, subscribing and liking declare only success.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;

public interface AlbumDetailView extends BaseView {

    /**
     * The follow and subscribe success callbacks pass back an action string rather than a bean.
     */
    void onAttentionAuthorSuccess(String action);

    void onSubscribeAlbumSuccess(String action);

    void onTicketOrderSuccess(String orderNumber);

    void onTicketOrderError(int errorCode, String errorMsg);

    /**
     * 获取专辑详情
     */
    void onAlbumDetailSuccess(AlbumDetailBean albumDetailBean);
    void onAlbumDetailFailed(int errorCode, String errorMsg);

    /**
     * 获取评论更多
     */
    void onMoreCommentSuccess(MoreCommentBean returnData);
    void onMoreCommentFailed(int errorCode, String errorMsg);
    /**
     * 增加点赞数
     */
    void onPraiseSuccess(String msg, int position);

    /**
     * 请求下单付款
     */
    void onRequestOrderFailed(int errorCode, String errorMsg);
    void onRequestOrderSuccess(ChargeTicketOrderBean chargeTicketOrderBean);

    /**
     * 获取优惠券列表数据
     */
    void onCouponListSuccess(WalletCoupListBean walletCoupListBean);
    void onCouponListFailed(int errorCode, String errorMsg);

}
