/*
 * Callbacks for the audio player screen: fetching the audio detail, loading more comments,
 * following, collecting, subscribing, liking, coupons, and ticket ordering and payment. Fetch,
 * comment, coupon, ticket and payment requests report both outcomes. Follow, collect, subscribe
 * and like report only success.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;

public interface AudioPlayView extends BaseView {

    void onAttentionAuthorSuccess(String action);

    void onCollectionSuccess(String action);

    void onSubscribeAlbumSuccess(String action);

    void onTicketOrderSuccess(String orderNumber);

    void onTicketOrderError(int errorCode, String errorMsg);

    /**
     * 获取评论更多
     */
    void onMoreCommentSuccess(MoreCommentBean returnData);
    void onMoreCommentFailed(int errorCode, String errorMsg);

    /**
     * 获取音频文件
     */

    void onGetAudioSuccess(VideoDetailBean returnData, boolean updateUrl);
    void onGetAudioFailed(int errorCode, String errorMsg);

    /**
     * 获取优惠券列表数据
     */
    void onCouponListSuccess(WalletCoupListBean walletCoupListBean);
    void onCouponListFailed(int errorCode, String errorMsg);

    /**
     * 增加点赞数
     */
    void onPraiseSuccess(String msg, int position);

    /**
     * 请求下单付款
     */
    void onRequestOrderFailed(int errorCode, String errorMsg);
    void onRequestOrderSuccess(ChargeTicketOrderBean chargeTicketOrderBean);
}
