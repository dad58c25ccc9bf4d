/*
 * Loads one page of a column listing and chooses between two response shapes by the types
 * argument. For types "4" the request goes through getSubPageAlbumData and arrives as a
 * HomeAlbumBean on the album callbacks. For "1" it goes through getSubPageData and arrives as a
 * SubPageBean on the case-list callbacks. Any other value, null included, makes no request and
 * calls showTypeError. Both branches use the same getColumIndex endpoint and the same parameters.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.SubPageBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SubView;

import java.util.HashMap;
import java.util.Map;

public class SubPresenter extends BasePresenter<SubView> {

    private DataManager dataManager;

    public SubPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getSubPageData(String classId, String types, String is_vip, int page, int limit, String class_line, int refreshState) {
        // The refresh state is kept on the presenter, and each request's callbacks report the
        // state that was passed with that request.
        this.mRefreshState = refreshState;
        // Numbers are sent as decimal strings, e.g. page 2 and limit 20 become "2" and "20"; the
        // string arguments go in unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("types", types);
        params.put("is_vip", is_vip);
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("class_line", class_line);
        String columIndex = Api.getInstance().getColumIndex();
        // With the literal on the left, a null types gives false instead of throwing, so it falls
        // through to the error branch.
        if ("4".equals(types)) {
            addSubscribe(dataManager.getSubPageAlbumData(params, columIndex)
                    .compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(new BaseObserver<HomeAlbumBean>(getView()) {
                                       @Override
                                       public void onNext(HomeAlbumBean bean) {
                                           // Here refreshState is the method parameter captured by
                                           // the observer, not the field, so the value is fixed
                                           // when the request is made.
                                           getView().onAlbumListSuccess(bean, refreshState);
                                       }

                                       @Override
                                       public void onErrorParse(int code, String error) {
                                           getView().onAlbumListFailed(code, error, refreshState);
                                       }
                                   }
                    ));


        } else if ("1".equals(types)) {
            addSubscribe(dataManager.getSubPageData(params, columIndex)
                    .compose(RxUtils.ioToMainSchedulerHelper())
                    .subscribeWith(new BaseObserver<SubPageBean>(getView()) {
                                       @Override
                                       public void onNext(SubPageBean bean) {
                                           getView().onCaseListSuccess(bean, refreshState);
                                       }

                                       @Override
                                       public void onErrorParse(int code, String error) {
                                           getView().onCaseListFailed(code, error, refreshState);
                                       }
                                   }
                    ));
        } else {
            // No request is sent and no subscription is added for an unknown type; the refresh
            // state set above still stays on the presenter.
            getView().showTypeError();
        }
    }
}
