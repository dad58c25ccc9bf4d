/*
 * Loads the data for MineFragmentView and sends the user sign request. Each request goes through a
 * shared DataManager, runs on an IO thread, and reports on the main thread to the paired success
 * or error callback.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.MineFragmentBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.MineFragmentView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getMineData() {
        // Both requests in this class send an empty parameter map, so only the URL tells the calls
        // apart.
        Map<String, String> map = new HashMap<>();
        String getGetUserInfo = Api.getInstance().getGetUserInfo();
        // The URL comes before the map in this DataManager call.
        Disposable subscribe = dataManager.getMineFragmentBean(getGetUserInfo, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<MineFragmentBean>(getView()) {
                    @Override
                    public void onNext(MineFragmentBean bean) {
                        getView().getMineFragmentBeanSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().getMineFragmentBeanError(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }

    public void userSign() {

        Map<String, String> map = new HashMap<>();
        String getUserSign = Api.getInstance().getUserSign();
        Disposable subscribe = dataManager.userSign(getUserSign, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onUserSignError(code, msg);
                    }

                    @Override
                    public void onNext(Object result) {
                        getView().onUserSignSuccess();
                    }
                });
        // The Disposable is handed to addSubscribe from BasePresenter, as in getMineData.
        addSubscribe(subscribe);
    }
}
