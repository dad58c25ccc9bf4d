/*
 * Runs the pay-password setup screen. getPwdQuestion fetches the security question data, and
 * getCode requests a verification code. submitPwdSettings checks the two entered passwords locally
 * before posting the question answer, password, verification code and phone number. Each request
 * runs on the IO-to-main scheduler, reports success or the error code and message to
 * FillinPayPwdView, and is registered with addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.PwdQuestionBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.FillinPayPwdView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FillinPayPwdPresenter extends BasePresenter<FillinPayPwdView> {
    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    /**
     * The request carries no parameters, and the returned PwdQuestionBean goes to the view
     * unchanged.
     */
    public void getPwdQuestion() {
        Map<String, String> parmas = new HashMap<>();
        String url = Api.getInstance().getPwdQuestion();
        Disposable disposable = dataManager.getPwdQuestion(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<PwdQuestionBean>(getView()) {
                    @Override
                    public void onNext(PwdQuestionBean data) {
                        FillinPayPwdPresenter.this.getView().onGetPwdQuestionSuccess(data);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        FillinPayPwdPresenter.this.getView().onGetPwdQuestionFailed(code, error);
                    }
                });
        addSubscribe(disposable);
    }

    public void getCode(String phone, String prefix) {
        // A prefix that StringUtil.isEmpty reports as empty is replaced by "1" before sending; any
        // other prefix is sent as given.
        if (StringUtil.isEmpty(prefix)) {
            prefix = "1";
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobile", phone);
        // Code requests from this screen use type "1", while ForgetPwdPresenter sends "4" for its
        // code request.
        parmas.put("type", "1");
        parmas.put("tel_prefix", prefix);
        String url = Api.getInstance().getVerificationCode();
        Disposable disposable = dataManager.getVerificationCode(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onErrorParse(int code, String error) {
                        FillinPayPwdPresenter.this.getView().showVerificationCodeFailed(code, error);
                    }

                    // The returned bean is not passed on; the view only receives a success signal.
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        FillinPayPwdPresenter.this.getView().showVerificationCodeSuccess();
                    }
                });
        addSubscribe(disposable);
    }

    public void submitPwdSettings(String problemId, String answerContent, String password,
                                  String passwordTwo, String code, String tel) {
        // The parameter map is filled before validation, so it is simply discarded when a check
        // fails.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("problem_id", problemId);
        parmas.put("answer_content", answerContent);
        parmas.put("password", password);//支付密码
        parmas.put("passwordTwo", passwordTwo);
        parmas.put("code", code);
        parmas.put("tel", tel);
        // The match is checked before the length, so "12345" and "12346" get the mismatch toast,
        // not the length one. password must be non-null, since equals is called on it.
        if (!(password.equals(passwordTwo))) {
            ToastHelper.getInstance().show("密码不一致，请重新输入");
            return;
        }
        // Passwords not exactly 6 characters long, e.g. "12345" or "1234567", are rejected here.
        if (password.length() != 6) {
            ToastHelper.getInstance().show("密码必须等于6位数");
            return;
        }
        // The request is reached only when both passwords match and are exactly six characters
        // long.
        String url = Api.getInstance().getSubmitPwdSettings();
        Disposable disposable = dataManager.submitPwdSettings(parmas, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        StyledDialog.buildLoading("资料提交中...").show();
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        StyledDialog.dismissLoading();
                        FillinPayPwdPresenter.this.getView().onSetPwdFailed(code, error);
                    }

                    @Override
                    public void onNext(Object objData) {
                        StyledDialog.dismissLoading();
                        FillinPayPwdPresenter.this.getView().onSetPwdSuccess();
                    }
                });
        addSubscribe(disposable);
    }

}
