/*
 * Fetches one page of a home-screen news list filtered by hot and new flags, VIP levels, type,
 * position and item count, and reports it to the view along with the caller's refresh state. Seven
 * values go into an Object-valued map, so the ints are sent as boxed integers and vips as the
 * string it was given. The request runs on an IO thread and its result or error is delivered on
 * the main thread, without a loading dialog.
 */
package com.talriria.tingche.mvp.presenter.main;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.NewsMoreListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.main.NewsMoreView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页行情快报等列表
 */
public class NewsMorePresenter extends BasePresenter<NewsMoreView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());


    // 获取行情快报等更多数据
    public void getNewsMoreData(int isHot, int isNew, String vips, int typesId, int number, int classId, int page, int refreshState) {
        // Stored in the field as well; each callback reports the refreshState of its own call.
        mRefreshState = refreshState;
        Map<String, Object> params = new HashMap<>();
        // The vips string is sent as given under is_vips; its format is left to the caller.
        params.put("is_vips", vips);
        params.put("types", typesId);
        // classId is sent under position_id, not class_id, so the argument name and the parameter
        // key differ here.
        params.put("position_id", classId);
        params.put("page", page);
        // isHot and isNew are passed as plain ints under the keys hot and new.
        params.put("hot", isHot);
        params.put("new", isNew);
        // number goes alongside page, so one call selects both a page and a count.
        params.put("number", number);
        String url = Api.getInstance().getHomeIndexMore();

        addSubscribe(dataManager.getNewsMoreData(params, url)
                .compose(RxUtils.<NewsMoreListBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<NewsMoreListBean>(getView()) {
                    @Override
                    public void onNext(NewsMoreListBean newsMoreListBean) {
                        NewsMorePresenter.this.getView().onNewsMoreDataSuccess(newsMoreListBean,
                                refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String message) {
                        NewsMorePresenter.this.getView().onNewsMoreDataFailed(code, message,
                                refreshState);
                    }
                }));
    }

}
