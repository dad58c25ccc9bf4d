/*
 * Sends a new nickname to the shared edit-user URL and passes the untyped response, or the error
 * code and message, to ModifyNickNameView.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ModifyNickNameView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ModifyNickNamePresenter extends BasePresenter<ModifyNickNameView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 修改昵称
     * @param nickname
     */
    public void editNickName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        String getEditUser = Api.getInstance().getEditUser();
        // The response is parsed as a plain Object, unlike ModifyIntroPresenter, which parses the
        // same URL as IsShowScoreDialogBean. modifySuccess receives whatever object the observer
        // delivers.
        Disposable subscribe = dataManager.editUserInfo(getEditUser, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().modifyFailed(code, msg);
                    }

                    @Override
                    public void onNext(Object object) {
                        getView().modifySuccess(object);
                    }
                });
        addSubscribe(subscribe);
    }
}
