/*
 * Fetches an IntegralIndexBean from the endpoint given by Api.getIntegralIndex, sending no
 * parameters, and gives the view either the bean or the server's error code and message.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IntegralIndexBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.IntegralIndexView;

import java.util.HashMap;

public class IntegralIndexPresenter extends BasePresenter<IntegralIndexView> {

    private DataManager  dataManager=new DataManager(TcApplication.getContxt());

    public void requestIntegralIndex(){

        // The map stays empty, so the request adds no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        String url = Api.getInstance().getIntegralIndex();
        // There is no toast or loading dialog here; both outcomes go straight to the view's
        // callbacks.
        addSubscribe(dataManager.getIntegralIndex(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<IntegralIndexBean>(getView()) {

            @Override
            public void onNext(IntegralIndexBean bean) {
                getView().onIntegralIndexSuccess(bean);
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().onIntegralIndexFailed(code,error);
            }

        }));
    }


}
