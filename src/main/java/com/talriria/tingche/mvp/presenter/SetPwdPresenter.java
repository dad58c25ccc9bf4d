/*
 * Registration goes through a DataManager that the presenter builds once from the application
 * context. The request goes to the endpoint Api supplies, and its subscription is handed to the
 * base presenter through addSubscribe. The observer forwards either the parsed SetPwdBean or the
 * error code and message to the view.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.SetPwdBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SetPwdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a new account. The view gets the result through its register callbacks.
 */
public class SetPwdPresenter extends BasePresenter<SetPwdView> {
    private final DataManager dataManager;

    public SetPwdPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * All five arguments go into the map unchanged under their own keys; the two password values
     * are sent as given and are not compared here.
     */
    public void register(String password, String passwordTwo, String mobile, String code, String prefix_id) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("passwordTwo", passwordTwo);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("prefix_id", prefix_id);
        Api api = Api.getInstance();
        String registerUrl = api.getRegister();
        // The register endpoint comes first and the parameters second in this DataManager call;
        // the observer is built around the current view.
        addSubscribe(dataManager.register(registerUrl, params).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<SetPwdBean>(getView()) {
                    @Override
                    public void onNext(SetPwdBean bean) {
                        getView().registerSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String error) {
                        // The failure path passes both the numeric code and the message, so the
                        // view can tell error kinds apart.
                        getView().registerFailed(code, error);
                    }
                })
        );
    }
}
