/*
 * Deletes a set of collection entries in one request. The ids are joined into a comma-separated
 * string under the key "ids". The call is composed with RxUtils.ioToMainSchedulerHelper and
 * registered via addSubscribe, and the view gets either a fixed success text or the server's code
 * and message.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CollectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionPresenter extends BasePresenter<CollectionView> {

    private final DataManager dataManager;

    public CollectionPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void delCollection(ArrayList<String> ids) {
        // A comma goes before every id except the first, so ["7","12","30"] gives "7,12,30". An
        // empty list yields "" and the request is still sent.
        StringBuilder idString = new StringBuilder();
        for(int a = 0;a < ids.size();a ++) {
            if(a == 0) {
                idString.append(ids.get(a));
            }else{
                idString.append(",");
                idString.append(ids.get(a));
            }
        }

        String url = Api.getInstance().getDelCollection();
        Map<String,String> params = new HashMap<>();
        params.put("ids",idString.toString());


        addSubscribe(dataManager.delCollection(url, params).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {


                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().delCollectionError(code,msg);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored, and success is reported with a fixed text.
                        getView().delCollectionSuccess("删除成功");
                    }
                }));
    }
}
