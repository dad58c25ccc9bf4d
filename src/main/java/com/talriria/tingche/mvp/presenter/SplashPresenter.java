/*
 * Fetches the start-up data a splash screen uses: an app configuration, badge counts and launch
 * images. Each of the three methods builds its own parameter map and passes it with an endpoint to
 * the shared DataManager. It then applies the RxUtils transformer and registers the subscription
 * with addSubscribe. The methods share no state with each other, so they may be called in any
 * order. Only the badge request writes anything outside the view, storing its result as JSON in
 * SharedHelper under the key SP_BADGE_NUM.
 */
package com.talriria.tingche.mvp.presenter;

import com.google.gson.Gson;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.SplashView;
import com.talriria.tingche.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashView> {

     private DataManager dataManager;

     public SplashPresenter() {
          dataManager = new DataManager(TcApplication.getContxt());
     }

     /**
      * Unlike the other two requests, the endpoint here is a fixed address written in the method
      * rather than one taken from Api.
      */
     public void getAppConfig() {
          Map<String, String> params = new HashMap<>();
          params.put("ThirdInterFace", "");
          String url = "https://api.radio.example/Index/index/index/code/1";
          addSubscribe(dataManager.getAppConfig(params, url)
                  .compose(RxUtils.ioToMainSchedulerHelper())
                  .subscribeWith(new BaseObserver<AppConfigBean>(getView()) {
                       @Override
                       public void onErrorParse(int code, String error) {
                            // Only the message reaches the view; the error code is dropped on this
                            // path.
                            getView().showAppConfigError(error);
                       }

                       @Override
                       public void onNext(AppConfigBean bean) {
                            getView().showAppConfigSuccess(bean);
                       }
                  }));
     }


     /**
      * 徽章数量数据请求
      */
     public void getBadgeNum() {
          // The badge request carries an empty parameter map.
          Map<String, Object> params = new HashMap<>();
          Api api = Api.getInstance();
          String getBadgeNum = api.getBadgeNum();
          addSubscribe(dataManager.getBadgeNum(params, getBadgeNum)
                  .compose(RxUtils.ioToMainSchedulerHelper())
                  .subscribeWith(new BaseObserver<BadgeNum>(getView()) {
                       @Override
                       public void onNext(BadgeNum bean) {
                            //保存徽章数量
                            String numString = new Gson().toJson(bean);
                            // The whole bean is stored as one Gson string rather than as separate
                            // fields, so any reader has to parse it back into BadgeNum.
                            SharedHelper.putString(TcApplication.getContxt(), "SP_BADGE_NUM", numString);
                            // Success and failure both end in a no-argument onBadgeResult, so the
                            // view learns only that the request finished and reads the count from
                            // storage. On failure nothing is written, which leaves whatever an
                            // earlier call stored.
                            if (null != getView()) {
                                 getView().onBadgeResult();
                            }
                       }

                       @Override
                       public void onErrorParse(int code, String error) {
                            // A badge error is only logged and is not shown to the user.
                            LogUtil.d(error);
                            if (null != getView()) {
                                 getView().onBadgeResult();
                            }
                       }
                  }));
     }

     /**
      * 启动页图片数据请求
      */
     public void getLaunchAd() {
          Api api = Api.getInstance();
          String launchAdUrl = api.launchAd();
          Map<String, String> params = new HashMap<>();
          // The type_id value is fixed in code and is the only parameter sent.
          params.put("type_id", "83");
          addSubscribe(dataManager.getLaunchAd(params, launchAdUrl)
                  .compose(RxUtils.ioToMainSchedulerHelper())
                  .subscribeWith(new BaseObserver<List<BannerBean>>(getView()) {
                       @Override
                       public void onNext(List<BannerBean> bean) {
                            // The whole BannerBean list is passed on as received, with no
                            // filtering or empty check here.
                            if (null != getView()) {
                                 getView().showLaunchAdSuccess(bean);
                            }
                       }

                       @Override
                       public void onErrorParse(int code, String error) {
                            // The failure passes the error code and the message.
                            getView().showLaunchAdFailed(code, error);
                       }
                  }));
     }
}
