/*
 * Loads region lists for an address picker and saves the chosen province and city to the user
 * profile. Both getRegion overloads call the same region endpoint and report to the same view
 * callbacks. Without arguments the map is empty; with one, the map carries it as pid. setRegion
 * reuses the user-edit endpoint that ChangePhoneNumPresenter also calls and passes its reply to
 * the view.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChooseAddressBean;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.ChooseAddressView;

import java.util.HashMap;
import java.util.Map;

public class ChooseAddressPresenter extends BasePresenter<ChooseAddressView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void getRegion() {
        Map<String, String> map = new HashMap<>();
        String url = Api.getInstance().getGetRegion();
        addSubscribe(dataManager.getRegion(url, map)
                .compose(RxUtils.<ChooseAddressBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChooseAddressBean>(getView()) {
                    @Override
                    public void onNext(ChooseAddressBean regionBean) {
                        // The view cannot tell from this callback whether the list answers the
                        // no-argument request or the pid request, so it must track which one it
                        // issued.
                        getView().getRegionSuccess(regionBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getRegionError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * Province and city are sent together in one request to the user-edit URL, and the reply bean
     * is passed to setRegionSuccess unchanged.
     */
    public void setRegion(String province, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        String url = Api.getInstance().getEditUser();
        addSubscribe(dataManager.editUserInfo(url, map)
                .compose(RxUtils.<IsShowScoreDialogBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<IsShowScoreDialogBean>(getView()) {
                    @Override
                    public void onNext(IsShowScoreDialogBean baseInfo) {
                        getView().setRegionSuccess(baseInfo);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().setRegionError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * This overload differs from the no-argument one only by the pid entry. Each call starts a new
     * request, and earlier requests are not cancelled here.
     */
    public void getRegion(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        String url = Api.getInstance().getGetRegion();
        addSubscribe(dataManager.getRegion(url, map)
                .compose(RxUtils.<ChooseAddressBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<ChooseAddressBean>(getView()) {
                    @Override
                    public void onNext(ChooseAddressBean regionBean) {
                        getView().getRegionSuccess(regionBean);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().getRegionError(errorCode, errorMessage);
                    }
                }));
    }
}
