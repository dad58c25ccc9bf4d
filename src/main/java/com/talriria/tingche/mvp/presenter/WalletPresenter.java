/*
 * Loads the wallet summary in one request and hands the view either the parsed WalletIndexBean or
 * the error code and message. The request goes through the presenter's DataManager to the wallet
 * index endpoint from Api, and its subscription is registered with addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WalletIndexBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.WalletView;

import java.util.HashMap;
import java.util.Map;

public class WalletPresenter extends BasePresenter<WalletView> {
    private DataManager dataManager;

    public WalletPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }


    public void requestData() {
        // The request carries no parameters, so the map stays empty.
        Map<String, String> params = new HashMap<>();
        Api api = Api.getInstance();
        String walletIndex = api.getWalletIndex();
        addSubscribe(dataManager.getWalletData(params, walletIndex)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WalletIndexBean>(getView()) {
                    @Override
                    public void onNext(WalletIndexBean bean) {
                        getView().onWalletDataSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().onWalletDataFailed(code, error);
                    }
                }));
    }
}
