/*
 * Handles the forgot-payment-password screen. It requests a verification code for a phone number,
 * fetches the security-question list, and submits a new payment password along with the chosen
 * question's answer, the code and the identity fields. Each call builds a string map of form
 * fields and passes it to the shared DataManager with an endpoint from Api. It then applies
 * RxUtils' scheduler transformer and hands the observer to addSubscribe. Results reach the
 * attached ForgotPayPwdView through onNext, and failures arrive through onErrorParse with an error
 * code and message. Only submitPwdSettings checks its input locally, and only it shows a loading
 * dialog.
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
import com.talriria.tingche.mvp.view.mine.ForgotPayPwdView;

import java.util.HashMap;
import java.util.Map;

public class ForgotPayPwdPresenter extends BasePresenter<ForgotPayPwdView> {

    /**
     * Built once in the constructor from the application context and reused by all three requests
     * in this presenter.
     */
    private DataManager dataManager;

    public ForgotPayPwdPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone, String code) {
        // An empty dialing prefix falls back to "1". So getCode(phone, "") sends tel_prefix "1",
        // while a given prefix such as "44" is sent unchanged.
        if (StringUtil.isEmpty(code)) {
            code = "1";
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobile", phone);
        // The type field is fixed at "1" for every code request made here.
        stringMap.put("type", "1");
        stringMap.put("tel_prefix", code);

        addSubscribe(dataManager.getVerificationCode(stringMap, Api.getInstance().getVerificationCode())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        // The returned VerificationCodeBean is not passed on; the view only learns
                        // that the request succeeded.
                        getView().showVerificationCodeSuccess();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().showVerificationCodeFailed(errorCode, errorMsg);
                    }
                }));
    }

    /**
     * 获取问题列表
     */
    public void getPwdQuestion() {
        // The question list is requested with an empty field map.
        Map<String, String> stringMap = new HashMap<>();

        addSubscribe(dataManager.getPwdQuestion(stringMap, Api.getInstance().getPwdQuestion())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<PwdQuestionBean>(getView()) {
                    @Override
                    public void onNext(PwdQuestionBean pwdQuestionBean) {
                        // The parsed PwdQuestionBean goes to the view unchanged.
                        getView().onGetPwdQuestionSuccess(pwdQuestionBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        getView().onGetPwdQuestionFailed(errorCode, errorMsg);
                    }
                }));
    }

    /**
     * 提交密码设置
     *
     * @param problemId     问题id
     * @param answerContent 答案内容
     * @param password      密码
     * @param passwordTwo   确认密码
     * @param code          验证码
     * @param tel           手机号码
     * @param cardNum       身份证
     * @param name          姓名
     */
    public void submitPwdSettings(String problemId, String answerContent, String password,
                                  String passwordTwo, String code, String tel, String cardNum, String name) {
        // The map is filled before validation, but it is only sent if both checks below pass. A
        // rejected input returns after its toast, with no request made.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("problem_id", problemId);
        stringMap.put("answer_content", answerContent);
        stringMap.put("password", password);
        stringMap.put("passwordTwo", passwordTwo);
        stringMap.put("code", code);
        stringMap.put("tel", tel);
        stringMap.put("card_num", cardNum);
        stringMap.put("name", name);

        // password must be non-null, because equals is called on it. The mismatch check runs
        // first: "123456" against "123457" shows the mismatch toast and returns without reaching
        // the length check, while "12345" twice passes here and fails on length.
        if (!password.equals(passwordTwo)) {
            ToastHelper.getInstance().show("密码不一致，请重新输入");
            return;
        }
        // Only a length of exactly 6 is accepted here. Any other length is rejected before the
        // request.
        if (password.length() != 6) {
            ToastHelper.getInstance().show("密码必须等于6位数");
            return;
        }

        // onStart shows the loading dialog when the observer is subscribed. onNext and
        // onErrorParse each dismiss it before notifying the view, so both outcomes handled here
        // close it.
        addSubscribe(dataManager.resetPwdSettings(stringMap, Api.getInstance().getResetPwdSettings())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        StyledDialog.dismissLoading();
                        getView().onResetPwdFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(Object s) {
                        StyledDialog.dismissLoading();
                        getView().onResetPwdSuccess();
                    }

                    @Override
                    protected void onStart() {
                        // The base onStart runs before the dialog is built, so whatever
                        // BaseObserver does at subscription still happens.
                        super.onStart();
                        StyledDialog.buildLoading("资料提交中...").show();
                    }
                }));
    }
}
