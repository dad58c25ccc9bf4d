/*
 * Changes the account's phone number in two requests. First a verification code is requested for
 * the new number with its dialling prefix. Then that number and the received code are sent to the
 * user-edit endpoint. Each step reports success, or the error code and message, to its own view
 * callback, and the view controls the order of the two steps.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.ChangePhoneNumView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 修改手机号
 */
public class ChangePhoneNumPresenter extends BasePresenter<ChangePhoneNumView> {

    private DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getVerificationCode(String mobile, String telPrefix) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("tel_prefix", telPrefix);
        // type is always "3" for codes requested by this presenter.
        map.put("type", "3");
        String registerCodeUrl = Api.getInstance().getVerificationCode();
        addSubscribe(dataManager.getVerificationCode(map, registerCodeUrl)
                .compose(RxUtils.<VerificationCodeBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        Logger.i("验证码获取成功");
                        getView().getVerificationCodeSuccess(verificationCodeBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getVerificationCodeError(errorCode, errorMessage);
                    }
                }));
    }

    public void changeInfo(String mobile, String verificationCode) {
        Map<String, String> map = new HashMap<>();
        // The number is sent under "tel" here but under "mobile" in getVerificationCode; the code
        // the user typed goes under "code".
        map.put("tel", mobile);
        map.put("code", verificationCode);
        String url = Api.getInstance().getEditUser();
        // editUserInfo takes the URL first and the map second, the reverse of
        // getVerificationCode's argument order.
        addSubscribe(dataManager.editUserInfo(url, map)
                .compose(RxUtils.<IsShowScoreDialogBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<IsShowScoreDialogBean>(getView()) {
                    @Override
                    public void onNext(IsShowScoreDialogBean baseInfo) {
                        // The IsShowScoreDialogBean reply is not read; the view only learns that
                        // the change succeeded.
                        getView().changeInfoSuccess();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().changeInfoFailed(errorCode, errorMessage);
                    }
                }));
    }
}
