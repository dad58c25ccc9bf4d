/*
 * Checks an old password and a new one entered twice, then submits all three to the login password
 * endpoint while a loading dialog is shown. Validation failures show a toast and return before any
 * request is made. The server's result goes to the view's success or failure callback.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.ChangeLoginPwdView;

import java.util.HashMap;
import java.util.Map;

public class ChangeLoginPwdPresenter extends BasePresenter<ChangeLoginPwdView> {


    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void submitLoginPwdModification(String mLoginPassword, String mNewPassword, String mNewPassword2) {
        // Only length is checked, 6 to 18 inclusive: "abc12" (5) is rejected and an 18-character
        // string passes. Each argument must be non-null, because length() is called on it
        // directly.
        if (mLoginPassword.length()<6||mLoginPassword.length()>18){
            ToastHelper.getInstance().show("密码由6-18位字母、数字组成");
            return;
        }

        if (mNewPassword.length()<6||mNewPassword.length()>18){
            ToastHelper.getInstance().show("密码由6-18位字母、数字组成");
            return;
        }

        if (mNewPassword2.length()<6||mNewPassword2.length()>18){
            ToastHelper.getInstance().show("密码由6-18位字母、数字组成");
            return;
        }

        // Equality is checked after the length checks, so a short, mismatched pair gets the length
        // message instead of this one.
        if (!mNewPassword.equals(mNewPassword2)) {
            ToastHelper.getInstance().show("两次输入密码不一致");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("password", mLoginPassword);
        map.put("passwordOne", mNewPassword);
        map.put("passwordTwo", mNewPassword2);
        String url = Api.getInstance().getSubmitLoginPwdModification();
        addSubscribe(dataManager.submitLoginPwdModification(map, url)
                .compose(RxUtils.<Object>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog opened when the subscription starts is dismissed in both
                        // onErrorParse and onNext, so both outcomes must keep their dismissLoading
                        // call.
                        StyledDialog.buildLoading("修改中...").show();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        StyledDialog.dismissLoading();
                        getView().changeLoginPwdFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(Object object) {
                        StyledDialog.dismissLoading();
                        getView().changeLoginPwdSuccess();
                    }
                }));
    }
}
