/*
 * Checks a pay-password change form locally and sends it to the server only when every check
 * passes, then reports the outcome to ModifyPayPwdView. The constructor builds a DataManager from
 * the application context. submitPayPwdModification runs its request on an IO thread and delivers
 * results on the main thread. A loading dialog appears when the subscription starts and is
 * dismissed in both the success and the parse-error callbacks.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.ModifyPayPwdView;

import java.util.HashMap;
import java.util.Map;

public class ModifyPayPwdPresenter extends BasePresenter<ModifyPayPwdView> {
    private DataManager dataManager;

    public ModifyPayPwdPresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Each argument must be exactly six characters long, checked in the order old, new, confirm.
     * The first failure shows a toast and returns without sending anything, and a null argument
     * throws NullPointerException at length(). Example: old "12345" stops at the first check. New
     * "123456" with confirm "123465" passes every length check but fails the equality check.
     */
    public void submitPayPwdModification(String oldPayPwd, String newPayPwdOne, String newPayPwdTwo) {
        if (oldPayPwd.length() != 6) {
            ToastHelper.getInstance().show("原始密码位数不够");
            return;
        }

        if (newPayPwdOne.length() != 6) {
            ToastHelper.getInstance().show("新密码位数不够");
            return;
        }

        if (newPayPwdTwo.length() != 6) {
            ToastHelper.getInstance().show("新密码位数不够");
            return;
        }

        if (!newPayPwdOne.equals(newPayPwdTwo)) {
            ToastHelper.getInstance().show("两次输入密码不一致");
            return;
        }

        // The old password and both new entries are each sent under their own key, even though the
        // two new entries are already known to match.
        Map<String, String> params = new HashMap<>();
        params.put("password", oldPayPwd);
        params.put("passwordOne",newPayPwdOne);
        params.put("passwordTwo",newPayPwdTwo);

        String url = Api.getInstance().getSubmitPayPwdModification();
        addSubscribe(dataManager.submitPayPwdModification(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("修改中...").show();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        StyledDialog.dismissLoading();
                        getView().changePayPwdFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(Object o) {
                        StyledDialog.dismissLoading();
                        getView().changePayPwdSuccess();
                    }
                }));
    }
}
