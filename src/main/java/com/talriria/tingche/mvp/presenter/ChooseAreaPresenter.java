/*
 * Fetches the list of mobile number prefixes with an empty parameter map. It passes the parsed
 * ChooseAreaBean, or the error code and message, to the view.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ChooseAreaView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ChooseAreaPresenter extends BasePresenter<ChooseAreaView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getMobilePrefix() {
        HashMap<String, String> map = new HashMap<>();
        String url = Api.getInstance().getGetPrefix();
        // The subscription is held in a local variable only to hand it to addSubscribe, which
        // registers it with the base presenter just as the inline form used in the other
        // presenters does.
        Disposable subscribeWith = dataManager.getMobilePrefix(url, map)
                .compose(RxUtils.<ChooseAreaBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChooseAreaBean>(getView()) {
                    @Override
                    public void onNext(ChooseAreaBean chooseAreaBean) {
                        getView().getMobilePrefixSuccess(chooseAreaBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getMobilePrefixError(errorCode, errorMessage);
                    }
                });
        addSubscribe(subscribeWith);
    }
}
