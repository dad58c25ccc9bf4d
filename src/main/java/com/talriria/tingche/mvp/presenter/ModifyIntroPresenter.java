/*
 * Sends a new personal introduction to the edit-user URL and passes the parsed
 * IsShowScoreDialogBean, or the error code and message, to ModifyIntroView. The request carries
 * only the introduction key, so no other profile field is part of it.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ModifyIntroView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ModifyIntroPresenter extends BasePresenter<ModifyIntroView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * 个人简介
     * @param introduction
     */
    public void editIntroduce(String introduction) {
        // ModifyNickNamePresenter uses the same getEditUser URL. Each presenter sends only its own
        // key, which here is introduction, passed as given without any check.
        Map<String, String> map = new HashMap<>();
        map.put("introduction", introduction);
        String getEditUser = Api.getInstance().getEditUser();
        // subscribeWith starts the request as soon as editIntroduce runs. IO work and main-thread
        // delivery come from RxUtils.ioToMainSchedulerHelper.
        Disposable subscribe = dataManager.editUserInfo(getEditUser, map)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<IsShowScoreDialogBean>(getView()) {
                    // The response parses as IsShowScoreDialogBean and goes to modifySuccess.
                    // Errors go to modifyFailed.
                    @Override
                    public void onNext(IsShowScoreDialogBean bean) {
                        getView().modifySuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().modifyFailed(code, msg);
                    }
                });
        addSubscribe(subscribe);
    }
}
