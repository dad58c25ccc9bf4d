/*
 * Loads the bank cards in the user's wallet: an empty parameter map and the endpoint name from Api
 * go to DataManager, the call is composed with RxUtils.ioToMainSchedulerHelper(), and the bean or
 * parsed error is passed straight to the CardListView callbacks before the subscription is handed
 * to addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WalletCardListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.CardListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CardListPresenter extends BasePresenter<CardListView> {

    /**
     * Built once per presenter from the application-wide context.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 钱包银行卡列表
     */
    public void getWalletCardList() {
        HashMap<String, String> params = new HashMap<>();
        String function = Api.getInstance().getWalletCardList();
        Disposable disposable = dataManager.getWalletCardList(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<WalletCardListBean>(getView()) {

                    @Override
                    public void onNext(WalletCardListBean walletCardListBean) {
                        // The bean is forwarded unchanged, with no check here for null or an empty
                        // list.
                        getView().onWalletCardListSuccess(walletCardListBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onWalletCardListFailed(errorCode, errorMsg);
                    }
                });
        addSubscribe(disposable);
    }
}
