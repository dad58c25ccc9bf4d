/*
 * Exchanges a card number and password through DataManager.getExchangeVipInfo at the endpoint from
 * Api and registers the subscription with addSubscribe. The outcome goes to the view as a success
 * callback with no data or a failure callback with the error code and message.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.VipExchangeView;

import java.util.HashMap;
import java.util.Map;

public class VipExchangePresenter extends BasePresenter<VipExchangeView> {
    private DataManager dataManager;

    public VipExchangePresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    public void userCardExchange(String cardNumber, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("cardNumber", cardNumber);
        // Both values are sent exactly as the caller passed them, with no checks here.
        params.put("password", password);
        addSubscribe(dataManager.getExchangeVipInfo(params, Api.getInstance().getExchangeVip())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object bean) {
                        // The returned body is not inspected; any onNext counts as a successful
                        // exchange.
                        getView().onExchangeVipInfoSuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().onExchangeVipInfoFailed(code, error);
                    }
                }));
    }
}
