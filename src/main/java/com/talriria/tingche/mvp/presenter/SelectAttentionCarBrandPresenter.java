/*
 * Loads car brand and car type lists for a brand-selection screen and passes each result to the
 * SelectAttentionCarBrandView. getCarBrand asks the brand-list URL for a class_id, and loadCarType
 * asks the car-type URL for a brand pid within a class_id. Both requests go through one
 * DataManager and report success and failure through separate view callbacks, so each request can
 * fail without affecting the other. Neither method keeps any state between calls.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CarBrand;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SelectAttentionCarBrandView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SelectAttentionCarBrandPresenter extends BasePresenter<SelectAttentionCarBrandView> {
    private DataManager dataManager;

    {
        // The instance initializer runs before any constructor body, so dataManager is set on
        // every instance without a declared constructor.
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getCarBrand(String class_id) {
        // When StringUtil.isEmpty reports class_id as empty, "0" is sent instead; the same default
        // applies in loadCarType.
        if (StringUtil.isEmpty(class_id)) {
            class_id = "0";
        }
        Map params = new HashMap<>();
        params.put("class_id", class_id);
        String url = Api.getInstance().getBrandList();
        addSubscribe((Disposable) dataManager.getCarBrand(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<CarBrand>(getView()) {
                    @Override
                    public void onNext(CarBrand carBrand) {
                        // The brand result goes to onPageDataSuccess, separate from the type-list
                        // callback used by loadCarType.
                        getView().onPageDataSuccess(carBrand);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onPageDataFailed(code, msg);
                    }
                })
        );
    }

    /**
     * pid is sent as given, with no empty check, unlike class_id.
     */
    public void loadCarType(String pid, String class_id) {
        if (StringUtil.isEmpty(class_id)) {
            class_id = "0";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);//品牌ID
        params.put("class_id", class_id);
        String url = Api.getInstance().getCarTypeList();
        addSubscribe(dataManager.loadCarType(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<CarBrand>(getView()) {
                    @Override
                    public void onNext(CarBrand carBrand) {
                        // Type-list results and failures use their own view methods, so the view
                        // can tell them apart from brand-list results.
                        getView().showCarTypeList(carBrand);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showCarTypeListFailed(code, msg);
                    }
                })
        );
    }

}
