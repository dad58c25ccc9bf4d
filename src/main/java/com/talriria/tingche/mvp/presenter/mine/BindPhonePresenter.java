/*
 * Sends a phone number to the server for checking and reports the result to BindPhoneView, either
 * as a bare success or as a failure code and message. The request carries the number as "mobile"
 * with a fixed type of "1", and the Object-typed response body is never read.
 */
package com.talriria.tingche.mvp.presenter.mine;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.mine.BindPhoneView;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    private DataManager mDataManager=new DataManager(TcApplication.getContxt());
    /**
     * phone is sent exactly as given, with no local emptiness check, so any rejection arrives only
     * through onErrorParse.
     */
    public void judgePhoneNum(String phone) {
        String type = "1";
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        String url = Api.getInstance().getJudgePhoneNum();
        addSubscribe(mDataManager.judgePhoneNum(map, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<Object>(getView()) {
            @Override
            public void onNext(Object response) {
                getView().showJudgePhoneNumSuccess();
            }

            @Override
            public void onErrorParse(int code, String error) {
                getView().showJudgePhoneNumFailed(code, error);
            }


        }));
    }
}
