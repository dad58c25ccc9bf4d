/*
 * Requests one page of cases filtered by hot, new, VIP, type and position values and sends them as
 * string form parameters to the URL from Api's home-index-more getter. It passes the view either
 * the parsed list or the error code and message, together with the refresh state the caller gave.
 * The request is composed with the io-to-main scheduler helper, and its subscription is registered
 * with the base presenter through addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CaseListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CaseListView;

import java.util.HashMap;
import java.util.Map;

public class CaseListPresenter extends BasePresenter<CaseListView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getCaseList(int hot, int isNew, int isVips, int types,
                            int positionId, int page, int number, int refreshState) {
        // The callbacks use the refresh state captured here, so a response reports the refresh
        // state of the call that issued it.
        this.mRefreshState = refreshState;
        // Each int is sent as its decimal string, so page 3 becomes "3", and isNew goes out under
        // the key "new".
        Map<String, String> map = new HashMap<>();
        map.put("is_vips", isVips + "");
        map.put("types", types + "");
        map.put("number", number + "");
        map.put("position_id", positionId + "");
        map.put("page", page + "");
        map.put("hot", hot + "");
        map.put("new", isNew + "");
        String url = Api.getInstance().getHomeIndexMore();
        addSubscribe(dataManager.getCaseList(map, url).compose(RxUtils.<CaseListBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CaseListBean>(getView()) {
                    @Override
                    public void onNext(CaseListBean model) {
                        getView().showCaseList(model, refreshState);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        getView().showCaseListFailed(code, error, refreshState);
                    }
                }));
    }
}
