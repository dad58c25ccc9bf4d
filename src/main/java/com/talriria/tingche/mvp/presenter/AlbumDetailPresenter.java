/*
 * Runs the network calls of the album detail screen: loading the album, following its author,
 * listing coupons, liking, paging comments, placing and paying orders, and subscribing. Each
 * method builds a string-keyed parameter map and passes it, with an endpoint URL from Api, to the
 * matching DataManager method. The work moves to an IO thread with results on the main thread, and
 * the subscription is handed to addSubscribe. A BaseObserver tied to the view forwards each
 * success to the view's matching callback, and onErrorParse forwards failures, either with code
 * and message or as a plain error message.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.CollectionBean;
import com.talriria.tingche.http.bean.MoreCommentBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.AlbumDetailView;

import java.util.HashMap;
import java.util.Map;

public class AlbumDetailPresenter extends BasePresenter<AlbumDetailView> {
    /**
     * Built once per presenter from the application context and used by every request below.
     */
    private DataManager dataManager;

    public AlbumDetailPresenter() {
        dataManager = new DataManager((TcApplication.getContxt()));
    }

    /**
     * 专辑详情
     * @param id
     */
    public void getAlbumDetail(String id) {
        Map<String, String> p = new HashMap<>();
        p.put("material_id", id);
        // types is fixed at 4 here, the same value praise sends as type.
        p.put("types", "4");
        addSubscribe(dataManager.getAlbumDetail(Api.getInstance().getAlbumDetail(), p).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<AlbumDetailBean>(getView()) {

                    @Override
                    public void onNext(AlbumDetailBean data) {
                        // The parsed AlbumDetailBean goes to the view as is, and failures keep
                        // their code so the view can tell them apart.
                        getView().onAlbumDetailSuccess(data);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onAlbumDetailFailed(code, msg);
                    }
                }));
    }

    /**
     * 关注作者
     * @param pid 作者id
     */
    public void attentionAuthor(String pid) {
        Map<String, String> p = new HashMap<>();
        // When StringUtil.isNotEmpty rejects pid, an empty string is sent instead, so the pid key
        // is always in the request.
        if(StringUtil.isNotEmpty(pid)){
            p.put("pid", pid);
        }else{
            p.put("pid", "");
        }
        addSubscribe(dataManager.attentionAuthor(Api.getInstance().getAttentionAuthor(),p).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onNext(Object data) {
                            // The response body is ignored: any emitted item counts as success,
                            // and the view gets a fixed message.
                            getView().onAttentionAuthorSuccess("关注成功");
                    }
                    @Override
                    public void onErrorParse(int code, String msg) {
                        // Unlike the detail and coupon calls, failures here pass only the message,
                        // not the code.
                        getView().showErrorMsg(msg);
                    }
                }));
    }

    /**
     * 优惠券列表
     */
    public void getCouponData() {
        Map<String, String> p = new HashMap<>();
        // Requests the coupon list with status set to 1.
        p.put("status", "1");
        // getCouponList takes the parameters before the URL, the reverse of getAlbumDetail;
        // requestPayOrder and requestOrder use the same order as this call.
        addSubscribe(dataManager.getCouponList(p, Api.getInstance().getWalletCouponList()).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WalletCoupListBean>(getView()) {

                    @Override
                    public void onNext(WalletCoupListBean data) {
                        getView().onCouponListSuccess(data);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onCouponListFailed(code, msg);
                    }
                }));
    }

    /**
     * 点赞
     * @param pid 主id
     * @param position
     */
    public void praise(String pid,final int position) {
        Map<String, String> p = new HashMap<>();
        p.put("type", "4");
        p.put("pid", pid);
        addSubscribe(dataManager.praise(Api.getInstance().getParseAlbum(), p).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg(msg);
                    }

                    @Override
                    public void onNext(Object s) {
                        // position is captured by the observer and returned with the success,
                        // letting the view find which item the result is for.
                        getView().onPraiseSuccess("点赞成功", position);
                    }
                }));
    }

    public void getMoreComment(String materialId, int page, int orderStatus) {
        Map<String, String> p = new HashMap<>();
        p.put("material_id", materialId);
        // page is sent as its decimal text, so page 2 becomes "2".
        p.put("page", page + "");
        // order_status is sent only when orderStatus is 1, and then as "1"; any other value leaves it
        // out.
        if(orderStatus == 1){
            p.put("order_status", orderStatus + "");
        }
        addSubscribe(dataManager.getMoreComment(Api.getInstance().getMoreComment(), p).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<MoreCommentBean>(getView()) {

                    @Override
                    public void onNext(MoreCommentBean data) {
                        getView().onMoreCommentSuccess(data);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onMoreCommentFailed(code, msg);
                    }
                }));
    }

    /**
     * 支付订单
     * @param materialId 订单id
     */
    public void payOrder(String id ,String materialId) {
        Map<String, String> p = new HashMap<>();
        p.put("payment_code", "7");
        // The order to pay is identified by materialId, sent as order_id.
        p.put("order_id", materialId);
        addSubscribe(dataManager.requestPayOrder(p, Api.getInstance().getRequestPayOrder()).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the subscription begins, so the loading dialog is up
                        // before the request goes out.
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }

                    @Override
                    public void onNext(Object order) {
                        // The dialog is dismissed in both onNext and onErrorParse before the view
                        // is told, so either outcome clears it.
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderSuccess("支付成功");
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderError(code, msg);
                    }
                }));
    }

    /**
     * 请求下单
     *
     * @param type
     * @param couponId
     */
    public void requestOrder(int type, String couponId, String pid, String orderAmount) {
        Map<String, String> p = new HashMap<>();
        p.put("pid", pid);
        // order_type is the decimal text of type, so type 3 becomes "3".
        p.put("order_type", type + "");
        // coupon_id is left out entirely when no coupon is given, rather than sent empty as
        // attentionAuthor does with pid.
        if (StringUtil.isNotEmpty(couponId)) {
            p.put("coupon_id", couponId);
        }
        p.put("order_amount", orderAmount);
        addSubscribe(dataManager.requestOrder(p, Api.getInstance().getRequestOrder()).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChargeTicketOrderBean>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }

                    @Override
                    public void onNext(ChargeTicketOrderBean order) {
                        StyledDialog.dismissLoading();
                        // The returned ChargeTicketOrderBean is passed on to the view, unlike
                        // payOrder, which reports only a fixed message.
                        getView().onRequestOrderSuccess(order);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onRequestOrderFailed(code, msg);
                    }
                }));
    }

    /**
     * 订阅专辑
     *
     * @param materialId
     */
    public void subscribeAlbum(String materialId) {
        Map<String, String> p = new HashMap<>();
        p.put("material_id", materialId);
        addSubscribe(dataManager.subscribeAlbum(Api.getInstance().getSubscribeAlbum(), p).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CollectionBean>(getView()) {
                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showErrorMsg(msg);
                    }

                    @Override
                    public void onNext(CollectionBean s) {
                        // Only the status from the CollectionBean reaches the view, not the bean
                        // itself.
                        getView().onSubscribeAlbumSuccess(s.getStatus());
                    }
                }));
    }
}
