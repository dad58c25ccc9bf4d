/*
 * Loads the pay-password settings index for PayPasswordSettingRootView with an empty parameter
 * map. It delivers a PayPwdIndexBean on success, or the code and message on failure.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.PayPwdIndexBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.PayPasswordSettingRootView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordSettingRootPreSenter extends BasePresenter<PayPasswordSettingRootView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());


    public void getPayPwdIndex(){
        Map<String ,String> map = new HashMap<>();
        String getPayPwdIndex = Api.getInstance().getPayPwdIndex();
        // The map comes before the URL in this DataManager call, the reverse of the calls in
        // MineFragmentPresenter.
        Disposable subscribe = dataManager.getPayPwdIndex(map, getPayPwdIndex)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<PayPwdIndexBean>(getView()) {
                    @Override
                    public void onNext(PayPwdIndexBean bean) {
                        // There is no null check here: the bean goes to the view exactly as the
                        // observer delivers it.
                        getView().onGetPayPwdIndexSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onGetPayPwdIndexFailed(code,msg);
                    }
                });
        addSubscribe(subscribe);
    }
}
