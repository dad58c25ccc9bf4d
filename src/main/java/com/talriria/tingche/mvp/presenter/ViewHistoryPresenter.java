/*
 * Reads the viewing history page by page and deletes selected entries. delHistory joins the chosen
 * ids into one comma-separated ids value. getViewHistory requests a page of ten with a version
 * parameter of "1". Each call goes through the shared DataManager to an endpoint from Api and is
 * registered with addSubscribe. The view then gets a success callback, or a failure callback
 * carrying the error code and message.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ViewHistoryBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ViewHistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewHistoryPresenter extends BasePresenter<ViewHistoryView> {
    private DataManager dataManager;

    public ViewHistoryPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }


    public void delHistory(ArrayList<String> delList) {
        StringBuilder delIds = new StringBuilder();
        for (int i = 0; i < delList.size(); i++) {
            if (i == 0) {
                // The first id replaces the builder rather than being appended, which gives the
                // same text as appending to the empty one: ["3","8"] becomes "3,8". With an empty
                // list the loop never runs and an empty ids value is sent.
                delIds = new StringBuilder(delList.get(i));
            } else {
                delIds.append(",");
                delIds.append(delList.get(i));
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("ids", delIds.toString());
        addSubscribe(dataManager.delHistory(params, Api.getInstance().getDelHistory()).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object bean) {
                        // The response body is ignored; success passes a fixed message string to
                        // the view.
                        getView().onDelHistorySuccess("删除成功");
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().onDelHistoryFailed(code, error);
                    }
                }));
    }

    public void getViewHistory(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "10");
        // The version value is fixed and sent on every page request along with the limit of ten.
        params.put("version", "1");
        addSubscribe(dataManager.getViewHistory(params, Api.getInstance().getViewHistory())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ViewHistoryBean>(getView()) {
                    @Override
                    public void onNext(ViewHistoryBean bean) {
                        getView().onViewHistorySuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().onViewHistoryFailed(code, error);
                    }

                }));


    }
}
