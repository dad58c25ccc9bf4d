/*
 * Supports password reset with two calls. getSMSCode requests a verification code for a phone
 * number, and updatePwd sends that code with the new password entered twice. Both run on the
 * IO-to-main scheduler, report to ForgetPwdView and register their Disposable with the base
 * presenter.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ForgetPwdView;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * The prefix is sent unchanged, unlike FillinPayPwdPresenter.getCode, which substitutes "1"
     * for an empty prefix. The type is fixed at "4".
     */
    public void getSMSCode(String prefix, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("tel_prefix", prefix);
        params.put("type", "4");
        String verificationCodeUrl = Api.getInstance().getVerificationCode();
        Disposable disposable = dataManager.getVerificationCode(params, verificationCodeUrl)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean objData) {
                        // A success line is logged before the bean is passed to the view.
                        Logger.i("验证码获取成功");
                        ForgetPwdPresenter.this.getView().getVerificationCodeSuccess(objData);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        ForgetPwdPresenter.this.getView().getVerificationCodeError(code, error);
                    }
                });
        addSubscribe(disposable);
    }

    public void updatePwd(String vCode, String passwordOne, String passwordTwo, String phone_number) {
        // Only equality is checked here, with no length rule. passwordOne must be non-null, since
        // equals is called on it, and a mismatch shows a toast and sends nothing.
        if (!(passwordOne.equals(passwordTwo))) {
            ToastHelper.getInstance().show("两次密码不一致，请重新输入");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", vCode);//验证码
        params.put("passwordOne", passwordOne);
        params.put("passwordTwo", passwordTwo);
        params.put("tel", phone_number);
        Disposable disposable = dataManager.getUpdatePwd(params, Api.getInstance().getForgetPwd())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object objData) {
                        // The view receives a fixed success message rather than data from the
                        // response.
                        ForgetPwdPresenter.this.getView().getUpdatePwdSuccess("重置密码成功");
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        ForgetPwdPresenter.this.getView().getUpdatePwdError(code, error);
                    }
                });
        addSubscribe(disposable);
    }

}
