/*
 * Sends the two phone-related requests of a registration screen and reports each outcome to the
 * bound RegisterView. Both methods build a form map, take the endpoint URL from Api, run the
 * DataManager call through the RxUtils scheduler helper and hand the subscription to the base
 * presenter's addSubscribe. Successful responses arrive in onNext and parsed errors in
 * onErrorParse, each forwarded to a matching view method.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.RegisterView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：注册的Presenter
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {
    //http请求者
    private final DataManager dataManager;

    public RegisterPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * Requests a code with type 2 and the given prefix. Neither argument is checked here, so any
     * validation has to happen before this call; the parsed bean goes to the view on success, and
     * the error code and message go to it on failure.
     */
    public void getVerificationCode(String phoneNum, String tel_prefix) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("tel_prefix",tel_prefix);
        params.put("type","2");
        String url = Api.getInstance().getVerificationCode();
        addSubscribe(dataManager.getVerificationCode(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        Logger.i("验证码获取成功");
                        getView().getVerificationCodeSuccess(verificationCodeBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getVerificationCodeError(errorCode,errorMessage);
                    }
                })
        );
    }

    //判断手机号是否存在
    public void judgePhoneNum(String phoneNum) {
        // Checks the number with type 2 and no prefix. The response body reaches the view untyped
        // as an Object, so the view decides how to read it.
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("type","2");
        String url = Api.getInstance().getJudgePhoneNum();
        addSubscribe(dataManager.judgePhoneNum(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showBindPhoneFailed(errorCode,errorMessage);
                    }

                    @Override
                    public void onNext(Object object) {
                        getView().showBindPhoneSuccess(object);
                    }
                }));
    }
}
