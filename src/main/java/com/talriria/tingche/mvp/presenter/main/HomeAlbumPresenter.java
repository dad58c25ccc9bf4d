/*
 * Loads one page of home album entries for the given class ids and reports them to the view with
 * the caller's refresh state. Besides class_id and page, every request carries two fixed filters:
 * types "4" and is_vip "1,2,3". The request runs on an IO thread, results and errors come back on
 * the main thread, and no loading dialog is shown.
 */
package com.talriria.tingche.mvp.presenter.main;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.main.HomeAlbumView;

import java.util.HashMap;
import java.util.Map;

public class HomeAlbumPresenter extends BasePresenter<HomeAlbumView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void loadData(String classIds, int page, final int refreshState) {
        // Stored in the field for other readers; both callbacks use the refreshState of this call.
        mRefreshState = refreshState;
        Map<String, Object> params = new HashMap<>();
        // classIds goes as a single string under class_id; it is not split or checked here.
        params.put("class_id", classIds);
        params.put("types", "4");
        params.put("is_vip", "1,2,3");
        // page is a boxed integer while the fixed filters are strings, which the Object-valued map
        // allows.
        params.put("page", page);
        String url = Api.getInstance().getHomeAlbumList();

        // loadAlbumData takes the URL first and the parameters second, the reverse of the other
        // DataManager calls in these presenters.
        addSubscribe(dataManager.loadAlbumData(url, params)
                .compose(RxUtils.<HomeAlbumBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomeAlbumBean>(getView()) {

                    @Override
                    public void onNext(HomeAlbumBean homeAlbumBean) {
                        HomeAlbumPresenter.this.getView().onDataSuccess(homeAlbumBean,
                                refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        HomeAlbumPresenter.this.getView().onDataFailure(code, message,
                                refreshState);
                    }
                }));
    }
}
