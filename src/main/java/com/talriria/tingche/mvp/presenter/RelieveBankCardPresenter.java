/*
 * Unbinds a bank card after SMS verification and fetches that verification code, reporting results
 * to RelieveBankCardView. Both requests follow the same path: a form map, an endpoint URL from
 * Api, a DataManager call through the RxUtils scheduler helper, and registration with
 * addSubscribe. deleteBankCard validates its inputs locally first and reports an empty field
 * without sending anything.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.RelieveBankCardView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：解绑银行卡的Presenter
 */
public class RelieveBankCardPresenter extends BasePresenter<RelieveBankCardView> {
    //http请求者
    private DataManager dataManager;

    public RelieveBankCardPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }
    //删除绑定银行卡
    public void deleteBankCard(String verificationCode,String phoneNum) {
        // The code is checked before the phone number, so with both empty only the code message is
        // shown; in either case no request is sent.
        if (StringUtil.isEmpty(verificationCode)) {
            getView().showParamsInvalid("验证码不能为空");
            return;
        }
        if (StringUtil.isEmpty(phoneNum)) {
            getView().showParamsInvalid("电话号码不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code",verificationCode);
        params.put("mobile",phoneNum);
        String url = Api.getInstance().getDeleteBankCard();
        // The success body is ignored; the view only learns that the deletion went through, while
        // a failure passes on the server's code and message.
        addSubscribe(dataManager.deleteBankCard(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().deleteBankCardFailed(errorCode,errorMessage);
                    }

                    @Override
                    public void onNext(Object object) {
                        getView().deleteBankCardSuccess();
                    }
                })
        );
    }

    //获取验证码
    public void getCode(String phoneNum, String tel_prefix) {
        // Uses type 1, where registration uses type 2, and does no local check of the number or
        // prefix. The returned bean is discarded, so only success, or the error code and message,
        // reach the view.
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("type","1");
        params.put("tel_prefix",tel_prefix);
        String url = Api.getInstance().getVerificationCode();
        addSubscribe(dataManager.getVerificationCode(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {
                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        getView().showVerificationCodeSuccess();
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showVerificationCodeFailed(errorCode,errorMessage);
                    }
                })
        );
    }

}
