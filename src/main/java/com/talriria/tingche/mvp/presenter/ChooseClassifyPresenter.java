/*
 * Fetches classification data with no parameters from the classify endpoint and hands the parsed
 * ClassifyBean, or the error code and message, to the view. The request goes through the
 * io-to-main scheduler helper, and its subscription is registered with addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ClassifyBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ChooseClassifyView;

import java.util.HashMap;

public class ChooseClassifyPresenter extends BasePresenter<ChooseClassifyView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getClassifyData() {
        // The map is empty but is still passed, to match DataManager's URL-and-map signature.
        HashMap<String, String> map = new HashMap<>();
        String url = Api.getInstance().getClassifyData();
        addSubscribe(dataManager.getClassifyData(url, map)
                .compose(RxUtils.<ClassifyBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ClassifyBean>(getView()) {
                    @Override
                    public void onNext(ClassifyBean classifyBean) {
                        getView().getClassifyDataSuccess(classifyBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getClassifyDataError(errorCode, errorMessage);
                    }
                }));
    }
}
