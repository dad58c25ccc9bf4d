/*
 * Deletes one or more questions in a single request. The ids are joined into a comma-separated
 * "ids" parameter and sent to the delete-question URL. The raw response, or the error code and
 * message, is then handed to the CreationView.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CreationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreationPresenter extends BasePresenter<CreationView> {

    private DataManager dataManager;

    public CreationPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }


    public void delAsk(ArrayList<String> ids){
        Map<String, String> parm = new HashMap<>();
        StringBuilder result = new StringBuilder();
        // Each id after the first is preceded by a comma, so ["3","9"] becomes "3,9" and a single
        // id is sent bare. An empty list still sends an empty string.
        for (int a = 0; a < ids.size(); a++) {
            if (a == 0) {
                result.append(ids.get(a));
            } else {
                result.append(",");
                result.append(ids.get(a));
            }
        }

        parm.put("ids",result.toString());

        addSubscribe(dataManager.delAsk(parm,Api.getInstance().getDelQuestion()).compose(RxUtils.ioToMainSchedulerHelper())
        .subscribeWith(new BaseObserver<Object>(getView()) {

            @Override
            public void onErrorParse(int code, String msg) {
                getView().onDelAskFailed(code,msg);
            }

            @Override
            public void onNext(Object o) {
                getView().onDelAskSuccess(o);
            }
        }));
    }
}
