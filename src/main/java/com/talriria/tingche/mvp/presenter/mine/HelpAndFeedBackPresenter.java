/*
 * Loads one page of common help questions and passes it to HelpAndFeedBackView together with the
 * caller's refresh state, so the view knows which kind of load the result belongs to. The page
 * number is the only request parameter. The result or failure travels through the usual
 * DataManager subscription registered with addSubscribe.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.HelpQuestionBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.HelpAndFeedBackView;

import java.util.HashMap;
import java.util.Map;

public class HelpAndFeedBackPresenter extends BasePresenter<HelpAndFeedBackView> {
    private DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * The refresh state is stored on the presenter, but each callback reports its own call's
     * value. pageSize is sent under the key "page".
     */
    public void getCommonQuestionList(int pageSize, int RefreshState) {
        // mRefreshState comes from the base presenter and is overwritten by each call, so after
        // overlapping calls it holds the latest call's value.
        mRefreshState=RefreshState;
        Map<String, Object>map=new HashMap<>();
        map.put("page",pageSize);
        String url= Api.getInstance().getCommonQuestionList();
        // Example: a call with state 1 followed by one with state 2 leaves mRefreshState at 2, yet
        // the reply to the first call still reports 1 to the view.
        addSubscribe(dataManager.getCommonQuestionList(map,url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<HelpQuestionBean>(getView()){

            @Override
            public void onNext(HelpQuestionBean response) {
                getView().showHelpQuestionList(response,RefreshState);
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showHelpQuestionListFailed(code,error,RefreshState);
            }

        }));

    }
}
