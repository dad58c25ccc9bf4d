/*
 * Sends the two requests behind phone binding with a verification code: one asks the server to
 * send a code to a number, the other submits that code, the password typed twice and third-party
 * profile fields. Each method builds a string map, gets its endpoint from the Api singleton and
 * passes both to the shared DataManager. It then registers the subscription with addSubscribe.
 * Results reach the screen only through BindPhoneCodeView callbacks, and the two methods share
 * nothing but the DataManager.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.BindPhoneCodeView;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneCodePresenter extends BasePresenter<BindPhoneCodeView> {
    /**
     * Built once, when the presenter is constructed, from the application-wide context rather than
     * from the view.
     */
    private DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * password1 must be non-null because equals is called on it. A mismatch shows a toast and
     * returns, so nothing is sent and no view callback fires. Both entries are still sent, as
     * passwordOne and passwordTwo, and openId goes out under the key "uid".
     */
    public void bindPhone(String Code, String password1, String password2, String phone, String openId, String name, String headimg) {
        if(!password1.equals(password2)){
            ToastHelper.getInstance().show("两次密码不一致，请重新输入");
            return;
        }
        // Any name or headimg that StringUtil.isEmpty flags is replaced with "" before it goes
        // into the map as wx_nickname or wx_img.
        if(StringUtil.isEmpty(name)){
            name="";
        }
        if(StringUtil.isEmpty(headimg)){
            headimg="";
        }
        Map<String, String>map=new HashMap<>();
        map.put("tel",phone);
        map.put("passwordOne",password1);
        map.put("passwordTwo",password2);
        map.put("code",Code);
        map.put("uid",openId);
        map.put("wx_nickname",name);
        map.put("wx_img",headimg);
        String url = Api.getInstance().getBindPhone();

        // On success the view gets the LoginBean; a server error reaches it as a code and message
        // through onErrorParse.
        addSubscribe(dataManager.bindPhone(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<LoginBean>(getView()) {

            @Override
            public void onNext(LoginBean bean) {
                getView().showBindPhoneSuccess(bean);
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showBindPhoneFailed(code,error);
            }
        }));
    }

    /**
     * tel_prefix falls back to "1" when StringUtil.isEmpty flags it, and type is fixed at "1".
     * phone is sent as "mobile" without a local check. The response bean is not passed on, so the
     * view learns only success or failure.
     */
    public void getCode(String phone,String tel_prefix) {
        String type = "1";
        if(StringUtil.isEmpty(tel_prefix)){
            tel_prefix="1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        map.put("tel_prefix", tel_prefix);
        String url = Api.getInstance().getVerificationCode();
        addSubscribe(dataManager.getVerificationCode(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<VerificationCodeBean>(getView()) {

            @Override
            public void onNext(VerificationCodeBean response) {
                getView().showVerificationCodeSuccess();
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showVerificationCodeFailed(code,error);
            }

        }));
    }
}
