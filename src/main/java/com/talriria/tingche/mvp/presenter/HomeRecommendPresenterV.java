/*
 * Loads the home recommend data and hands the HomePageBean or the error code and message to
 * HomeRecommendView. It reads the URL from the Api instance's recommendIndex field rather than
 * calling a getter.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.HomeRecommendView;

import java.util.HashMap;

public class HomeRecommendPresenterV extends BasePresenter<HomeRecommendView> {
    private DataManager dataManager;

    {
        // The instance initializer runs on every construction before any constructor body, so
        // dataManager is ready for the first load.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * 获取首页数据
     *
     */
    public void loadHomeRecommendData() {
        HashMap<String, String> params = new HashMap<>();

        // Reads the field directly instead of calling getRecommendIndex().
        String url = Api.getInstance().recommendIndex;
        addSubscribe(
                dataManager.getHomeRecommend(url, params)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<HomePageBean>(getView()) {
                            @Override
                            public void onNext(HomePageBean data) {
                                getView().onRecommendSuccess(data);
                            }

                            @Override
                            public void onErrorParse(int code, String msg) {
                                getView().onRecommendFailed(code, msg);
                            }
                        })
        );
    }
}
