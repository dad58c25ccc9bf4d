/*
 * Loads one page of the data-bank "more" list for a given type and forwards it to the view, tagged
 * with the refresh state the caller passed. The type and page are placed in an Object-valued map,
 * the request runs on an IO thread, and the result or error arrives on the main thread. No loading
 * dialog is shown here; the view receives success or failure together with the refresh state.
 */
package com.talriria.tingche.mvp.presenter.databank;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DatabankHomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.DataBankMoreView;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据中心更多 presenter
 */
public class DataBankMorePrensenter extends BasePresenter<DataBankMoreView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    // 获取数据
    public void getDataBankMore(int type, int page, int refreshState) {
        // This is kept in the presenter field and also captured. Both callbacks use the captured
        // value, so each response sees the refresh state of the call that made it.
        mRefreshState = refreshState;
        // The map holds Object values, so type and page are sent as boxed integers rather than
        // being turned into strings.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        String url = Api.getInstance().getDatabankMore();

        // The explicit type argument on ioToMainSchedulerHelper ties the scheduler transformer to
        // DatabankHomePageBean.
        addSubscribe(dataManager.getDataBankMore(params, url)
                .compose(RxUtils.<DatabankHomePageBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<DatabankHomePageBean>(getView()) {
                    @Override
                    public void onNext(DatabankHomePageBean dataBankMoreBean) {
                        DataBankMorePrensenter.this.getView().showDataBankMoreSuccess(dataBankMoreBean,
                                refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        // Failures carry the same refresh state as successes, so the view can undo
                        // whatever that call started.
                        DataBankMorePrensenter.this.getView().showDataBankMoreFailed(code, message,
                                refreshState);
                    }
                }));
    }
}
