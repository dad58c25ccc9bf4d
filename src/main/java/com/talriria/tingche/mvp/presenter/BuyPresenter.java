/*
 * Deletes purchase-history records: the selected ids are joined into one string, sent as the ids
 * field through DataManager to the endpoint named by Api, and the outcome goes to BuyView, with
 * the subscription handed to addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.BuyView;
import com.talriria.tingche.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyPresenter extends BasePresenter<BuyView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * Delete purchase records
     * @param historyIds
     */
    public void delBuyHistory(ArrayList<String> historyIds){
        // Joins ids with commas and no spaces, e.g. ["3","7","9"] becomes "3,7,9"; one id gives no
        // comma and an empty list sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < historyIds.size(); i++) {
            if (i == 0){
                ids.append(historyIds.get(i));
            } else {
                ids.append(",");
                ids.append(historyIds.get(i));
            }
        }
        HashMap<String, String> params
                = new HashMap<>();
        LogUtil.d("params ids :"+ ids);
        params.put("ids", ids.toString());
        String function = Api.getInstance().getBuyDelHistory();
        Disposable disposable = dataManager.delBuyHistory(params, function)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        // Failures reach the view with the parsed code and message unchanged.
                        getView().onDelBuyHistoryFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response object is forwarded as received; this presenter does not
                        // inspect it.
                        getView().onDelBuyHistorySuccess(o);
                    }
                });
        addSubscribe(disposable);
    }

}
