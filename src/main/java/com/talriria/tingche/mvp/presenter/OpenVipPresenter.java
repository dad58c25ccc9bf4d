/*
 * Fetches one page of VIP data and passes the parsed OpenVipCaseBean, or the error code and
 * message, to OpenVipView.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.OpenVipCaseBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.OpenVipView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OpenVipPresenter extends BasePresenter<OpenVipView> {

    /**
     * The DataManager is built once per presenter from the application-level context.
     */
    private DataManager dataManager = new DataManager(TcApplication.getContxt());


    public void getVipData(int page){
        Map<String ,String> map = new HashMap<>();
        // page is sent as its decimal text, so 1 becomes "1". No range check is made, so 0 or a
        // negative value goes out as given.
        map.put("page",page+"");
        String getMyVipData = Api.getInstance().getMyVipData();
        // This DataManager call takes the map before the URL.
        Disposable subscribe = dataManager.getVipData(map, getMyVipData).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<OpenVipCaseBean>(getView()) {
                    @Override
                    public void onNext(OpenVipCaseBean bean) {
                        getView().onVipDataSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onVipDataFailed(code,msg);
                    }
                });
        addSubscribe(subscribe);
    }

}
