/*
 * Requests one page of the user's collection items and passes either the parsed CollectionCaseBean
 * or the error code and message to the attached CollectionDataView. The request is built from a
 * fixed type "2" plus the page number. It is composed with RxUtils.ioToMainSchedulerHelper and
 * registered through addSubscribe so that BasePresenter holds it.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CollectionDataView;

import java.util.HashMap;
import java.util.Map;

public class CollectionDataPresenter extends BasePresenter<CollectionDataView> {
    private final DataManager dataManager;

    public CollectionDataPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getCollectionData(int page){
        Map<String,String> parm = new HashMap<>();
        parm.put("type","2");
        // The page number is sent as text, so page 3 becomes "3". No range check is made here, so
        // a zero or negative page goes to the server unchanged.
        parm.put("page",""+page);
        String url = Api.getInstance().getMineCollection();
        addSubscribe(dataManager.getCollectionCase(url,parm).compose(RxUtils.ioToMainSchedulerHelper())
        .subscribeWith(new BaseObserver<CollectionCaseBean>(getView()) {
            @Override
            public void onNext(CollectionCaseBean collectionCaseBean) {
                getView().getCollectionDataSuccess(collectionCaseBean);
            }

            @Override
            public void onErrorParse(int code, String msg) {
                getView().getCollectionDataError(code,msg);
            }
        }));
    }
}
