/*
 * Sends two user-profile requests through one DataManager and reports each result to UserInfoView:
 * loading a user's index data and following an author. Both run on an IO thread, deliver on the
 * main thread and register their subscription through addSubscribe. Neither shows a loading dialog
 * or checks its input before sending.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.UserInfoIndexBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.UserInfoView;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    private DataManager dataManager;

    public UserInfoPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Sends the user id as "uid" together with a fixed "version" of "2". On success the parsed
     * UserInfoIndexBean goes straight to the view.
     */
    public void getUserInfoIndex(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("version", "2");
        String url = Api.getInstance().getUserInfoIndex();
        addSubscribe(dataManager.getUserInfoIndex(map, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<UserInfoIndexBean>(getView()) {
                    @Override
                    public void onNext(UserInfoIndexBean userInfoIndex) {
                        getView().onUserInfoIndexSuccess(userInfoIndex);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().onUserInfoIndexFailed(errorCode, errorMessage);
                    }
                })
        );
    }

    /**
     * Sends through the same DataManager method as the profile load, but to the attention URL. The
     * response body is ignored, and only success or failure reaches the view.
     */
    public void attentionAuthor(String id) {
        Map<String, String> map = new HashMap<>();
        // When StringUtil.isNotEmpty rejects the id, the request is still sent, with an empty
        // "pid".
        if (StringUtil.isNotEmpty(id)) {
            map.put("pid", id);
        } else {
            map.put("pid", "");
        }
        String url = Api.getInstance().getAttentionAuthor();
        addSubscribe(dataManager.getUserInfoIndex(map, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        getView().showAuthorAttentionState();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showAuthorAttentionStateFailed(errorCode, errorMessage);
                    }
                })
        );
    }

}
