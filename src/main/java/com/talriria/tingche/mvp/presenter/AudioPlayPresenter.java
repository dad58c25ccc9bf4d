/*
 * Backs the audio playback screen: subscribing to an album, loading coupons, creating and paying
 * an order, liking, favoriting, paging comments, loading episode details and following the author.
 * Each method builds a string map of form fields and calls the matching DataManager method with an
 * endpoint from Api. It then moves the result to the main thread with
 * RxUtils.ioToMainSchedulerHelper and registers it with addSubscribe, so the outcome reaches
 * AudioPlayView. Buying is two steps: requestOrder hands a ChargeTicketOrderBean to the view, and
 * payOrder then needs that order's id plus the pay password. Only these two order calls show a
 * loading dialog, and each closes it on both success and error.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.CollectionBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.AudioPlayView;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayPresenter extends BasePresenter<AudioPlayView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 订阅
     * */
    public void subscribe(String materialId) {
        Map<String, String> map = new HashMap<>();
        // materialId is sent exactly as given, without the empty check that the follow method
        // applies to its id.
        map.put("material_id",materialId);
        addSubscribe(
                dataManager.subscribeAlbum(Api.getInstance().getSubscribeAlbum(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onNext(Object o) {
                                getView().onSubscribeAlbumSuccess("订阅成功");
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }

    public void getCouponData() {
        Map<String, String> parames = new HashMap<>();
        // Only the fixed status value "1" is requested. The view receives either the whole
        // WalletCoupListBean or the error code and message.
        parames.put("status", "1");
        addSubscribe(
                dataManager.getCouponList(parames, Api.getInstance().getWalletCouponList())
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<WalletCoupListBean>(getView()) {
                            @Override
                            public void onNext(WalletCoupListBean bean) {
                                getView().onCouponListSuccess(bean);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().onCouponListFailed(code, message);
                            }
                        })
        );
    }
    /**
     *订单
     */
    public void requestOrder(int orderType, String couponId, String pid, String orderAmount){
        Map<String, String> map = new HashMap<>();
        map.put("pid",pid);
        map.put("order_type",orderType+"");
        // When couponId is null or empty, coupon_id is left out entirely. pid, order_type and
        // order_amount are always sent, and orderAmount goes out exactly as passed.
        if (StringUtil.isNotEmpty(couponId)){//优惠券
            map.put("coupon_id",couponId);
        }
        map.put("order_amount",orderAmount);
        addSubscribe(
                dataManager.requestOrder(map, Api.getInstance().getRequestOrder())
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<ChargeTicketOrderBean>(getView()){
                            @Override
                            protected void onStart() {
                                super.onStart();
                                // onStart runs when the subscription begins, before any response,
                                // so the dialog covers the whole request. Both onNext and
                                // onErrorParse close the dialog before notifying the view.
                                StyledDialog.buildLoading("系统处理中，请稍候...").show();
                            }

                            @Override
                            public void onNext(ChargeTicketOrderBean chargeOrderBean) {
                                StyledDialog.dismissLoading();
                                getView().onRequestOrderSuccess(chargeOrderBean);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                StyledDialog.dismissLoading();
                                getView().onRequestOrderFailed(code,message);
                            }
                        })
        );
    }
    public void payOrder(String payPassword, String orderId) {
        Map<String, String> map = new HashMap<>();
        // payment_code is a fixed value; only the password and the order id change between calls.
        // orderId is expected to come from an earlier requestOrder result.
        map.put("payment_code", "7");
        map.put("pay_password", payPassword);
        map.put("order_id", orderId);
        addSubscribe(
                dataManager.requestPayOrder(map, Api.getInstance().getRequestPayOrder())
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            protected void onStart() {
                                super.onStart();

                                StyledDialog.buildLoading("系统处理中，请稍候...").show();
                            }

                            @Override
                            public void onNext(Object o) {
                                StyledDialog.dismissLoading();
                                getView().onTicketOrderSuccess("支付成功");
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                StyledDialog.dismissLoading();
                                getView().onTicketOrderError(code,message);
                            }
                        })
        );
    }


    /**
     * 点赞
     * @param pid 对应的pid
     * @param position 条目pos
     * @param type 类型
     */
    public void praise(String pid, final int position, String type){
        // position is not sent to the server. It is final so the anonymous observer can capture
        // it, and it is handed back with the success text so the view knows which row was liked.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pid", pid);
        addSubscribe(
                dataManager.praise(Api.getInstance().getParseAlbum(), map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onNext(Object o) {
                                getView().onPraiseSuccess("点赞成功", position);
                            }
                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }
    /**
     * 收藏
     * @param id (id号)
     */
    public void collection(String id){
        Map<String, String> fields = new HashMap();
        fields.put("id", id);
        // type is always "1". On success the view receives only collectionBean.getStatus(), so the
        // resulting state comes from the server rather than from a fixed message.
        fields.put("type", "1");
        addSubscribe(
                dataManager.collection(Api.getInstance().getUserCollection(),fields)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<CollectionBean>(getView()){
                            @Override
                            public void onNext(CollectionBean collectionBean) {
                                getView().onCollectionSuccess(collectionBean.getStatus());
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }
    /**获取更多评论
     * order_status 为1时才传
     * */
    public void getMoreComment(String materialId, int page, int orderStatus){
        Map<String, String> map = new HashMap<>();
        map.put("material_id",materialId);
        map.put("page", page + "");
        // order_status is added only when it equals 1; any other value, including 0, leaves the
        // field out. For example, orderStatus 1 and page 3 send material_id, page "3" and
        // order_status "1".
        if (orderStatus==1){
            map.put("order_status", orderStatus+"");
        }
        addSubscribe(
                dataManager.getMoreComment(Api.getInstance().getMoreVideoComment(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<MoreCommentBean>(getView()) {
                            @Override
                            public void onNext(MoreCommentBean moreCommentBean) {
                                getView().onMoreCommentSuccess(moreCommentBean);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().onMoreCommentFailed(code,message);
                            }
                        })
        );
    }
    /*
     *获取专辑详情,切集
     * id,material_id,types */
    public void getAlbumAudioDetail(String id, String materialId, String type,boolean isNeedPlay){
        // Sends the same three fields as getAudioDetail; the two methods differ only in the
        // DataManager method and the endpoint. isNeedPlay is never sent. The observer captures it
        // and returns it with the bean, so the view decides whether to start playback. Both
        // methods report through onGetAudioSuccess and onGetAudioFailed, so the view cannot tell
        // which one answered.
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("material_id",materialId);
        map.put("types",type);
        addSubscribe(
                dataManager.getAlbumVideoDetail(Api.getInstance().getAlbumVideoDetail(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<VideoDetailBean>(getView()){
                            @Override
                            public void onNext(VideoDetailBean bean) {
                                getView().onGetAudioSuccess(bean,isNeedPlay);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().onGetAudioFailed(code,message);
                            }
                        })
        );
    }
    /*
     * 获取详情
     * id,material_id,types
     * */
    public void getAudioDetail(String id, String materialId, String type,boolean isNeedPlay){
        // Loads a single detail through getVideoDetail. isNeedPlay takes the same
        // capture-and-return path as in getAlbumAudioDetail.
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("material_id",materialId);
        map.put("types",type);
        addSubscribe(
                dataManager.getVideoDetail(Api.getInstance().getVideoDetail(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<VideoDetailBean>(getView()){
                            @Override
                            public void onNext(VideoDetailBean bean) {
                                getView().onGetAudioSuccess(bean,isNeedPlay);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().onGetAudioFailed(code,message);
                            }
                        })
        );
    }
    /**作者关注
     * pid*/
    public void attentionAuthor(String authorId){
        Map<String, String> map = new HashMap<>();
        // Builds the same "pid" field as AttentionPresenter.attention, empty when the id is
        // missing. Here, though, the response is parsed as a CollectionBean and its status is
        // forwarded instead of a fixed text.
        if (StringUtil.isNotEmpty(authorId)) {
            map.put("pid",authorId);
        } else {
            map.put("pid","");
        }

        addSubscribe(
                dataManager.attentionAuthor(Api.getInstance().getAttentionAuthor(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<CollectionBean>(getView()){
                            @Override
                            public void onNext(CollectionBean collectionBean) {
                                getView().onAttentionAuthorSuccess(collectionBean.getStatus());
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }
}
