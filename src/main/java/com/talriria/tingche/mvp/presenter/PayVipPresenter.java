/*
 * Drives the VIP purchase screen through three server calls: fetching VIP pay data, creating an
 * order, and paying an order with a password. Each call builds a string map of form values and
 * asks DataManager for an observable against a URL from Api. RxUtils moves the work to IO and the
 * results to the main thread, and addSubscribe registers the subscription with BasePresenter.
 * requestOrder and payOrder open a loading dialog in onStart and dismiss it in both onNext and
 * onErrorParse before notifying PayVipView.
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
import com.talriria.tingche.http.bean.PayVipBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.PayVipView;

import java.util.HashMap;
import java.util.Map;

public class PayVipPresenter extends BasePresenter<PayVipView> {
    /**
     * Built once per presenter from the application context and shared by all three requests.
     */
    private DataManager dataManager;

    public PayVipPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Sends an empty parameter map, so the server alone decides which VIP data comes back; unlike
     * the order calls, it shows no loading dialog.
     */
    public void getPayVipInfo() {
        Map<String, String> valueMap = new HashMap<>();
        String url = Api.getInstance().getVipPayData();
        addSubscribe(dataManager.getPayVipInfo(valueMap,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<PayVipBean>(getView()) {
                    @Override
                    public void onNext(PayVipBean payVipBean) {
                        getView().onPayVipInfoSuccess(payVipBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onPayVipInfoFailed(code,msg);
                    }
                }));
    }

    /**
     * All values travel as strings. type is turned into text with + "", so type 3 becomes "3".
     * payOrder needs an order_id, such as one taken from the ChargeTicketOrderBean this call hands
     * to the view.
     */
    public void requestOrder(int type, String active_id, String pid, String amount,String num) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("order_type", type + "");
        // coupon_id is sent only when StringUtil reports active_id as non-empty; otherwise the key
        // is left out rather than sent blank.
        if(StringUtil.isNotEmpty(active_id)){
            valueMap.put("coupon_id",active_id);
        }

        // These three go in unchecked, and HashMap accepts null, so a null argument is put into
        // the map as a null value.
        valueMap.put("pid",pid);
        valueMap.put("order_amount",amount);
        valueMap.put("user_number",num);

        String url = Api.getInstance().getRequestOrder();
        addSubscribe(dataManager.requestOrder(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChargeTicketOrderBean>(getView()) {
                    @Override
                    public void onNext(ChargeTicketOrderBean chargeTicketOrderBean) {
                        StyledDialog.dismissLoading();
                        getView().onRequestOrderSuccess(chargeTicketOrderBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onRequestOrderFailed(code, msg);
                    }

                    @Override
                    protected void onStart() {
                        // super.onStart runs first so BaseObserver's own start handling happens
                        // before the dialog appears.
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }
                })
        );
    }




    /**
     * Pays an existing order with the user's pay password under the fixed payment_code "7". The
     * reply body is ignored, and success reaches the view as a fixed message.
     */
    public void payOrder(String pay_password, String order_id) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("payment_code", "7");
        valueMap.put("pay_password", pay_password);
        valueMap.put("order_id", order_id);
        String url = Api.getInstance().getRequestPayOrder();
        addSubscribe(dataManager.requestPayOrder(valueMap, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object obj) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderSuccess("支付成功");
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderError(code, msg);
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
