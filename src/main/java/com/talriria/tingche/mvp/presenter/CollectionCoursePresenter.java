/*
 * Pages the user's purchased courses by sending the page number and a fixed type "8" to the
 * buy-history endpoint. The parsed CollectionCourseBean is passed to the view, while errors reach
 * it as a message only.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CollectionCourseView;

import java.util.HashMap;

public class CollectionCoursePresenter extends BasePresenter<CollectionCourseView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getBuyCourseData(int page) {
        HashMap<String, String> map = new HashMap<>();
        // Type "8" is what separates this request from getBuyHistoryCase in
        // CollectionCasePresenter, which sends "2" to the same URL.
        map.put("type", "8");
        map.put("page", page + "");
        String url = Api.getInstance().getBuyHistory();
        addSubscribe(dataManager.getBuyCourseData(map, url)
                .compose(RxUtils.<CollectionCourseBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CollectionCourseBean>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        // The error code is not passed on; showErrorMsg receives only the message.
                        getView().showErrorMsg(errorMessage);
                    }

                    @Override
                    public void onNext(CollectionCourseBean collectionCourseBean) {
                        getView().onBuyCourseDataSuccess(collectionCourseBean);
                    }
                }));
    }
}
