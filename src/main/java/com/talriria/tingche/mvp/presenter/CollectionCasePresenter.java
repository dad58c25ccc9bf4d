/*
 * Pages two lists for the view: cases the user has collected and cases the user has bought. The
 * collection request sends type "1" to the mine-collection URL. The purchase request sends type
 * "2" to the buy-history URL, using the same DataManager call and bean that
 * CollectionCoursePresenter uses with type "8".
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CollectionCaseView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CollectionCasePresenter extends BasePresenter<CollectionCaseView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getCollectionCase(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", page + "");
        String url = Api.getInstance().getMineCollection();
        // Errors keep their code here through getCollectionCaseError, unlike getBuyHistoryCase,
        // which passes only the message.
        Disposable subscribe = dataManager.getCollectionCase(url, map)
                .compose(RxUtils.<CollectionCaseBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CollectionCaseBean>(getView()) {
                    @Override
                    public void onNext(CollectionCaseBean collectionCaseBean) {
                        getView().getCollectionCaseSuccess(collectionCaseBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getCollectionCaseError(errorCode, errorMessage);
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * Only the type value separates this request from the course purchase request: "2" here
     * against "8" in CollectionCoursePresenter. The page is sent as its decimal string.
     */
    public void getBuyHistoryCase(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("page", page + "");
        String url = Api.getInstance().getBuyHistory();
        addSubscribe(dataManager.getBuyCourseData(map, url)
                .compose(RxUtils.<CollectionCourseBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CollectionCourseBean>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        // The error code is dropped; the view gets only the message.
                        getView().showErrorMsg(errorMessage);
                    }

                    @Override
                    public void onNext(CollectionCourseBean collectionCourseBean) {
                        getView().onBuyCaseDataSuccess(collectionCourseBean);
                    }
                }));
    }
}
