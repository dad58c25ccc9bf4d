/*
 * Loads one page of ticket trading records for TradingRecordTicketView, fetching through
 * DataManager on an IO thread and answering on the main thread. Each call passes its refreshState
 * back to the view in both the success and the failure callback. The view can then match a result
 * to the kind of load that asked for it.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.TradingRecordTicketView;

import java.util.HashMap;
import java.util.Map;

public class TradingRecordTicketPresenter extends BasePresenter<TradingRecordTicketView> {

    private DataManager dataManager;

    public TradingRecordTicketPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * The page number is sent as its decimal string, so page 3 becomes "3". refreshState is final
     * so the anonymous observer can capture it.
     */
    public void getTradingRecordTicket(int page, final int refreshState) {
        // Kept in the presenter field; both callbacks pass this request's own value back to
        // the view.
        mRefreshState=refreshState;
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        String url = Api.getInstance().getTradingRecordTicket();
        addSubscribe(dataManager.getTradingRecordTicket(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<TradingRecordTicketBean>(getView()) {
                    @Override
                    public void onNext(TradingRecordTicketBean tradingRecordTicketBean) {
                        getView().onTradingRecordTicketSuccess(tradingRecordTicketBean, refreshState);
                    }

                    @Override
                    public void onErrorParse(int errorCode,String errorMessage) {
                        getView().onTradingRecordTicketFailed(errorCode, errorMessage,refreshState);
                    }
                }));
    }
}
