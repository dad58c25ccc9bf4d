/*
 * Searches car trouble entries by a code and hands the result to the attached view.
 * requestCarTroubleSearch puts the code in a parameter map, asks DataManager for an observable
 * against the URL from Api, and runs the call on an IO thread while its results arrive on the main
 * thread. A loading dialog opens when the subscription starts and is closed in both the success
 * and the error callback, before the view is told the outcome.
 */
package com.talriria.tingche.mvp.presenter.databank;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CarTroubleBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.faqs.CarTroubleSearchView;

import java.util.HashMap;
import java.util.Map;

/**
 * 汽车故障搜索presenter
 */
public class CarTroubleSearchPresenter extends BasePresenter<CarTroubleSearchView> {

    /**
     * One DataManager per presenter, built from the application context.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * The code is sent unchanged under the key "code"; the subscription is handed to addSubscribe
     * rather than kept locally.
     */
    public void requestCarTroubleSearch(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        String url = Api.getInstance().getCarTroubleSearch();

        addSubscribe(dataManager.requestCarTroubleSearch(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CarTroubleBean>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("搜索中...").show();
                    }

                    // The dialog is dismissed first, so the view's success handler runs with the
                    // loading spinner already gone.
                    @Override
                    public void onNext(CarTroubleBean carTroubleBean) {
                        StyledDialog.dismissLoading();
                        CarTroubleSearchPresenter.this.getView().onCarTroubleSearchSuccess(carTroubleBean);
                    }

                    // Errors also close the dialog, then pass the code and message straight
                    // through to the view.
                    @Override
                    public void onErrorParse(int code, String message) {
                        StyledDialog.dismissLoading();
                        CarTroubleSearchPresenter.this.getView().onCarTroubleSearchFailed(code, message);
                    }
                }));
    }
}
