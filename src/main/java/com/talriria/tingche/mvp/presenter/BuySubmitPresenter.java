/*
 * Handles checkout: it creates an order, pays for it by one of three routes, and separately loads
 * the user's coupons ranked for an order price. requestOrder yields a ChargeTicketOrderBean whose
 * list entry holds the order_id read by requestWxPayOrder and requestAliPayOrder, while payOrder
 * takes the id and a payment password directly. Each of these four requests opens a StyledDialog
 * loading spinner in onStart and dismisses it in onNext and onErrorParse; getCouponData shows no
 * spinner. Coupon results pass through filterCoupons, which marks each coupon usable or not,
 * computes its saving and sorts the list before the view sees it.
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
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.BuySubmitView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BuySubmitPresenter extends BasePresenter<BuySubmitView> {

    /**
     * Shared by every request in this presenter and built from the application-wide context.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Request to charge order information
     *
     * @param order_type order type (1 parking, 2 charging)
     * @param coupon_id  coupon id (optional)
     * @param pid        parking space Id or charging pile id code
     * @param order_amount order amount parking space default 1 spot default 1 parking space default 0
     * @param user_number  parking spaces
     */
    public void requestOrder(int order_type, String coupon_id, String pid, String order_amount, String user_number) {
        Map<String, String> params
                = new HashMap<>();

        // order_type goes out as its decimal string, e.g. 2 becomes "2".
        params.put("order_type", "" + order_type);
        // coupon_id and user_number are omitted entirely when empty; pid and order_amount are put
        // without a check.
        if (StringUtil.isNotEmpty(coupon_id)) {
            params.put("coupon_id", coupon_id);
        }
        params.put("pid", pid);
        params.put("order_amount", order_amount);
        if (StringUtil.isNotEmpty(user_number)) {
            params.put("user_number", user_number);
        }
        // intranet is sent with the fixed value "1" on every order request.
        params.put("intranet", "1");
        String function = Api.getInstance().getRequestOrder();

        Disposable disposable = dataManager.requestOrder(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChargeTicketOrderBean>(getView()) {

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        StyledDialog.dismissLoading();
                        getView().onRequestOrderFailed(errorCode, errorMsg);
                    }

                    // The spinner opens as the subscription starts; both onNext and onErrorParse
                    // close it before calling the view.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }

                    @Override
                    public void onNext(ChargeTicketOrderBean chargeTicketOrderBean) {
                        StyledDialog.dismissLoading();
                        getView().onRequestOrderSuccess(chargeTicketOrderBean);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Request WeChat payment (payment_code 1)
     *
     * @param ticketOrderBean order to pay
     */
    public void requestWxPayOrder(ChargeTicketOrderBean ticketOrderBean) {
        // ticketOrderBean must be non-null; a missing list entry or empty order_id ends the call
        // with a toast, with no request and no view callback.
        ChargeTicketOrderBean.ListBean listBean
                = ticketOrderBean.getList();
        if (listBean == null || StringUtil.isEmpty(listBean.getOrder_id())) {
            ToastHelper.getInstance().show("数据异常");
            return;
        }

        Map<String, String> params
                = new HashMap<>();

        String order_id = listBean.getOrder_id();
        // The empty-string concatenations only turn the values into strings; payment_code is the
        // fixed value for this route.
        params.put("payment_code", "" + "1");
        params.put("order_id", "" + order_id);
        String function = Api.getInstance().getRequestWxPayOrder();

        Disposable disposable = dataManager.requestWxPayOrder(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WxBuyOrderBean>(getView()) {
                    // Here the spinner is also closed after BaseObserver's own onError handling
                    // runs, in addition to the close in onErrorParse.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        StyledDialog.dismissLoading();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        StyledDialog.dismissLoading();
                        getView().requestWxPayOrderFailed(errorCode, errorMsg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }

                    @Override
                    public void onNext(WxBuyOrderBean wxBuyOrderBean) {
                        StyledDialog.dismissLoading();
                        getView().requestWxPayOrderSuccess(wxBuyOrderBean);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 申请支付宝链接
     * @param ticketOrderBean
     */
    public void requestAliPayOrder(ChargeTicketOrderBean ticketOrderBean) {
        ChargeTicketOrderBean.ListBean listBean
                = ticketOrderBean.getList();
        if (listBean == null || StringUtil.isEmpty(listBean.getOrder_id())) {
            ToastHelper.getInstance().show("数据异常");
            return;
        }

        Map<String, String> params
                = new HashMap<>();

        String order_id = listBean.getOrder_id();
        // Unlike requestWxPayOrder, this goes to the general pay-order endpoint with payment_code
        // "2", and a parsed error is only shown as a toast, not passed to the view.
        params.put("payment_code", "" + "2");
        params.put("order_id", "" + order_id);
        String function = Api.getInstance().getRequestPayOrder();
        Disposable disposable = dataManager.requestPayOrder(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        StyledDialog.dismissLoading();
                        ToastHelper.getInstance().show(errorMsg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }

                    @Override
                    public void onNext(Object aliPayOrderBean) {
                        StyledDialog.dismissLoading();
                        // The body is typed as Object, so it is re-serialised with Gson and read
                        // back as a JSONObject to pull its "response" string, which is what the
                        // view receives. A null body passes null. A missing key makes getString
                        // throw, which the catch turns into a parse-error toast with no view
                        // callback.
                        try {
                            String Response = null;
                            if (aliPayOrderBean != null){
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(aliPayOrderBean));
                                Response = jsonObject.getString("response");
                                getView().requestAliPayOrderSuccess(Response);
                            } else {
                                getView().requestAliPayOrderSuccess(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.getInstance().show("数据解析异常");
                        }
                    }
                });
        addSubscribe(disposable);
    }


    /**
     * 支付接口
     */
    public void payOrder(String passw, String order_id) {
        // Sends the password as pay_password with payment_code "7"; neither argument is checked
        // locally, and success reports a fixed message to the view.
        Map<String, String> params
                = new HashMap<>();
        params.put("payment_code", "7");
        params.put("pay_password", passw);
        params.put("order_id", order_id);
        String function = Api.getInstance().getRequestPayOrder();

        Disposable disposable = dataManager.requestPayOrder(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(Object o) {
                        StyledDialog.dismissLoading();
                        getView().onTicketOrderSuccess("支付成功");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("系统处理中，请稍候...").show();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取优惠券列表，并按订单金额筛选
     *
     * @param price
     */
    public void getCouponData(double price) {
        // Only coupons with status "1" are requested; price is captured by the observer and
        // applied once the list arrives.
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        Disposable disposable = dataManager.getCouponList(map, Api.getInstance().getWalletCouponList())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WalletCoupListBean>(getView()) {
                    @Override
                    public void onNext(WalletCoupListBean object) {
                        // An empty or missing list reaches filterCoupons as null, which reports
                        // success with null to the view rather than an error.
                        if (object != null && object.getList() != null && object.getList().size() > 0) {
                            filterCoupons(object, price);
                        } else {
                            filterCoupons(null, price);
                        }
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onCouponListFailed(errorCode, errorMsg);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 过滤能使用的优惠券信息,有金额已满足的，无金额未满足的，需要排序,面值由大到小
     *
     * @param listBean
     * @param price
     */
    private void filterCoupons(WalletCoupListBean listBean, double price) {
        // A coupon is met, is_end_status "1", when its threshold money_num is at most price, and
        // unmet, "2", otherwise; an unparsable threshold counts as 0, which any non-negative price
        // meets.
        if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
            List<WalletCoupBean> list = new ArrayList<>();
            for (int i = 0; i < listBean.getList().size(); i++) {
                WalletCoupBean coupBean = listBean.getList().get(i);
                float money = 0;
                try{
                    money = Float.parseFloat(coupBean.getMoney_num());
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                if (money <= price) { //已满足，计算出金额
                    coupBean.setIs_end_status("1");
                    // Type "1" saves its face value; type "2" saves (1 - discount / 10) of price,
                    // e.g. discount "8.5" on price 40 saves 0.15 × 40 = 6. A parse failure saves
                    // 0, and other types leave floatMoney unset here.
                    if ("1".equals(coupBean.getType())) { //代金券
                        try{
                            coupBean.setFloatMoney(Float.parseFloat(coupBean.getMoney()));
                        }catch (NumberFormatException e){
                            coupBean.setFloatMoney(0);
                            e.printStackTrace();
                        }
                    } else if ("2".equals(coupBean.getType())) { //折扣券
                        try{
                            double discount = Float.parseFloat(coupBean.getDiscount()) / 10.0;
                            coupBean.setFloatMoney((1 - discount) * price);
                        }catch (NumberFormatException e){
                            coupBean.setFloatMoney(0);
                            e.printStackTrace();
                        }
                    }

                    list.add(coupBean);
                } else {
                    // Unmet coupons get no saving computed; only their status is set.
                    coupBean.setIs_end_status("2");
                    list.add(coupBean);
                }
            }

            // compareCoupons orders status "2" before "1" and by saving ascending within a status;
            // reversing then gives met coupons first, largest saving first, followed by unmet
            // ones. E.g. met 5, met 10, unmet sorts to unmet, 5, 10 and reverses to 10, 5, unmet.
            Collections.sort(list, (o1, o2) -> compareCoupons(o1,o2));
            Collections.reverse(list);
            // The sorted list replaces the bean's own, so the view receives the same bean with its
            // coupons modified in place.
            listBean.setList(list);
            getView().onCouponListSuccess(listBean);
        } else {
            getView().onCouponListSuccess(null);
        }
    }

    /**
     * Statuses are parsed as integers, so every coupon must already carry "1" or "2" from
     * filterCoupons; a negative difference (o1 met, o2 unmet) is negated so o1 sorts after o2,
     * which the later reverse undoes.
     */
    private static int compareCoupons(WalletCoupBean o1, WalletCoupBean o2) {
        int is_end_status = Integer.parseInt(o1.getIs_end_status()) - Integer.parseInt(o2.getIs_end_status());
        if (is_end_status == 0) {
            return o1.getFloatMoney().compareTo(o2.getFloatMoney());
        } else {
            return -is_end_status;
        }
    }



}
