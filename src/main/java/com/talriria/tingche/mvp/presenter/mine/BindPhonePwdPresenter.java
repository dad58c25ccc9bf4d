/*
 * Binds a phone number using a verification code, a password entered twice and third-party profile
 * fields, then reports the outcome to BindPhonePwdView. Its one method checks the passwords
 * locally, turns blank profile fields into "" and builds the string map for the bind endpoint. It
 * then subscribes through DataManager. The map keys and the endpoint match the bind call in
 * BindPhoneCodePresenter; only the view that receives the result differs.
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
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.BindPhonePwdView;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePwdPresenter extends BasePresenter<BindPhonePwdView> {
    private DataManager dataManager=new DataManager(TcApplication.getContxt());

    /**
     * Mismatched passwords stop here with a toast and no view callback, so the view gets no
     * failure event for this case. password1 must not be null.
     */
    public void bindPhone(String Code, String password1, String password2, String phone, String openId, String name, String headimg) {
        if(!password1.equals(password2)){
            ToastHelper.getInstance().show("两次密码不一致，请重新输入");
            return;
        }
        // Blank profile values are sent as "" under wx_nickname and wx_img rather than left out.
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

        // The view receives the LoginBean on success, or the server's code and message on failure.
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
}
