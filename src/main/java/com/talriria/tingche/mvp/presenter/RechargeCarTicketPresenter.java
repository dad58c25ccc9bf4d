/*
 * Runs the car-ticket recharge flow: loading the recharge index, creating a ticket order, then
 * starting payment for that order by WeChat or Alipay. requestOrder hands a ChargeTicketOrderBean
 * to the view, and both pay methods take that bean back and read its order id. An order must
 * therefore exist before either pay call. Every request goes through the shared DataManager, is
 * switched between threads by RxUtils and is registered with addSubscribe. The Alipay path unwraps
 * its untyped reply itself and reports failures as toasts instead of view callbacks.
 */
package com.talriria.tingche.mvp.presenter;

import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.RechargeCarTicketBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.RechargeCarTicketView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RechargeCarTicketPresenter extends BasePresenter<RechargeCarTicketView> {
    private DataManager dataManager;

    public RechargeCarTicketPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Empty parameter map and no loading dialog; the result or the error goes straight to the
     * view.
     */
    public void getRechargeCarTicketIndex() {
        Map<String, String> valueMap = new HashMap<>();
        String url = Api.getInstance().getRechargeCarTicketIndex();
        addSubscribe(dataManager.getRechargeCarTicketIndex(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<RechargeCarTicketBean>(getView()) {
                    @Override
                    public void onNext(RechargeCarTicketBean ticketBean) {
                        getView().showRechargeCarTicketSuccess(ticketBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showRechargeCarTicketFailed(code, msg);
                    }
                }));
    }



    /**
     * car_number is sent under "pid", not a key of its own. Because of + "", a null car_number
     * becomes the text "null" rather than a null value, and type 2 becomes "2".
     */
    public void requestOrder(int type, String car_number) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("order_type", type + "");
        valueMap.put("pid", car_number + "");
        String url = Api.getInstance().getRequestOrder();
        addSubscribe(dataManager.requestOrder(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChargeTicketOrderBean>(getView()) {
                    @Override
                    public void onNext(ChargeTicketOrderBean chargeTicketOrderBean) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderSuccess(chargeTicketOrderBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderFailed(code, msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }
                })
        );
    }

    public void requestWxPayOrder(ChargeTicketOrderBean bean) {
        ChargeTicketOrderBean.ListBean listBean = bean.getList();
        // With no list entry or an empty order id, a toast is shown and the method returns before
        // any request or dialog starts.
        if (listBean == null || StringUtil.isEmpty(listBean.getOrder_id())) {
            ToastHelper.getInstance().show("数据异常");
            return;
        }
        Map<String, String> valueMap = new HashMap<>();
        String order_id = listBean.getOrder_id();
        valueMap.put("payment_code", "" + "1");//微信支付
        valueMap.put("order_id", order_id + "");
        // WeChat payment has its own URL and DataManager call, and it gets a typed WxBuyOrderBean
        // back for the view.
        String url = Api.getInstance().getRequestWxPayOrder();
        addSubscribe(dataManager.requestWxPayOrder(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WxBuyOrderBean>(getView()) {
                    @Override
                    public void onNext(WxBuyOrderBean wxBuyOrderBean) {
                        StyledDialog.dismissLoading();
                        getView().requestWxPayOrderSuccess(wxBuyOrderBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().requestWxPayOrderFailed(code, msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }
                })
        );
    }

    /**
     * Same guard and map shape as the WeChat call, but it posts to the generic pay-order URL that
     * PayVipPresenter.payOrder also uses.
     */
    public void requestAliPayOrder(ChargeTicketOrderBean bean) {
        ChargeTicketOrderBean.ListBean listBean = bean.getList();
        if (listBean == null || StringUtil.isEmpty(listBean.getOrder_id())) {
            ToastHelper.getInstance().show("数据异常");
            return;
        }
        Map<String, String> valueMap = new HashMap<>();
        String order_id = listBean.getOrder_id();
        valueMap.put("payment_code", "" + "2");//支付宝支付
        valueMap.put("order_id", order_id + "");
        String url = Api.getInstance().getRequestPayOrder();
        addSubscribe(dataManager.requestPayOrder(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object entity) {
                        // Dismissed before parsing, so the dialog closes even when the reply
                        // cannot be read.
                        StyledDialog.dismissLoading();
                        try {
                            if(entity!=null){
                                // Gson turns the untyped entity back into JSON text, and org.json
                                // reparses it so the "response" field can be read by name. If that
                                // field is missing, getString throws, the catch shows a
                                // parse-error toast, and the view gets no callback.
                                Gson gson = new Gson();
                                String json = gson.toJson(entity);
                                JSONObject jsonObject = new JSONObject(json);
                                String response = jsonObject.getString("response");
                                getView().requestAliPayOrderSuccess(response);
                            }else{
                                // A null reply is still reported as success, with a null response
                                // string, leaving the view to handle it.
                                getView().requestAliPayOrderSuccess(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.getInstance().show("数据解析异常");
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        // Only the server message is toasted; RechargeCarTicketView receives no
                        // failure callback for the Alipay call.
                        ToastHelper.getInstance().show(msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }
                })
        );
    }

}
