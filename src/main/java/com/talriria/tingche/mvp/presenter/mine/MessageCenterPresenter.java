/*
 * Loads one page of messages for MessageCenterView and tags each result or failure with the
 * refresh state the caller passed in. The page number goes into an Object-valued map under "page",
 * the endpoint comes from the Api singleton, and the subscription is registered with addSubscribe.
 * The view receives the MessageListBean on success, or a code, message and state on failure.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.MessageListBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.MessageCenterView;

import java.util.HashMap;
import java.util.Map;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {
    private  DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * The callbacks report this call's refresh state, so overlapping calls each report their own
     * value. pageSize is sent as "page".
     */
    public void getMessageList(int pageSize, int RefreshState) {
        // mRefreshState is a base-presenter field that each call overwrites, so it ends up holding
        // the most recent call's state.
        mRefreshState=RefreshState;
        Map<String, Object>map=new HashMap<>();
        map.put("page",pageSize);
        String url= Api.getInstance().getMessageList();
        // Example: requests for page 1 with state 1, then page 2 with state 2, leave mRefreshState
        // at 2, but page 1's reply is still shown with state 1.
        addSubscribe(dataManager.getMessageList(map,url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<MessageListBean>(getView()){

            @Override
            public void onNext(MessageListBean response) {
                getView().showMessageList(response,RefreshState);
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showMessageListFailed(code,error,RefreshState);
            }

        }));

    }
}
