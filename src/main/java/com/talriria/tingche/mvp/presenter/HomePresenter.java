/*
 * Presenter for the home screen that calls the server for update info, the bottom ad, badge
 * removal, push token upload and clearing, and daily share points, and also downloads an apk. Most
 * network methods follow one path: build a parameter map, take the URL from the Api singleton, get
 * an observable from the DataManager, switch threads with RxUtils.ioToMainSchedulerHelper,
 * subscribe a BaseObserver and pass it to addSubscribe. Results reach the screen through getView()
 * callbacks on HomeView. The only shared state is the DataManager built once in the constructor.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AppUpdateBean;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.http.bean.TestBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.HomeView;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DownLoadUtil;
import com.talriria.tingche.utils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Built with the application context rather than a screen context, and reused by every request
     * below.
     */
    private final DataManager dataManager;

    public HomePresenter() {
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getUpdateInfo() {
        Map<String, Object> params = new HashMap<>();
        // The update check sends an empty parameter map; the server is chosen only by this URL.
        String url = Api.getInstance().getAppUpdateInfo();
        addSubscribe(dataManager.getUpdateInfo(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<AppUpdateBean>(getView()) {
                    @Override
                    public void onNext(AppUpdateBean t) {
                        // The view gets the whole parsed bean and decides what to show; the error
                        // path below passes on the parsed code and message instead.
                        getView().showUpdateInfoSuccess(t);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        getView().showUpdateInfoFailed(errorCode, errorMessage);
                    }
                }));
    }

    public void getTestData() {
        //修改http://www.wanandroid.com的url就相当于替换掉原本baseurl；

        RetrofitUrlManager.getInstance().putDomain("test", "http://www.wanandroid.com");
        // The domain must be registered before this request is built, so the call runs against the
        // test host rather than the default base URL.
        addSubscribe(dataManager.getTestData()
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<TestBean>(getView()) {
                    @Override
                    public void onNext(TestBean t) {
                        Logger.d("onNext :" + t.toString());
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {

                    }
                }));
    }

    public void downloadApk(final String url) {
        final String filePath = FileUtils.getDownloadPath();
        // Progress, success and failure arrive through this listener rather than through an Rx
        // subscription, so this download is not passed to addSubscribe.
        DownLoadUtil.get().download(url, filePath, "apk", new DownLoadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                getView().onDownLoadSuccess(file);
            }

            @Override
            public void onDownloading(int progress) {
                getView().onDownLoading(progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                // Only the failure path checks for a null view before calling it.
                if (getView() != null) {
                    getView().onDownLoadError(msg);
                }
                // Rebuilds the file name from the same url with the "apk" suffix and deletes that
                // file, so a file from the failed attempt does not stay in the download folder.
                File apkFile = new File(filePath,
                        FileUtils.getNameFromUrl(url, "apk"));
                if (apkFile.exists()) {
                    apkFile.delete();
                }
            }
        });
    }

    /**
     * Logout cleanup runs whether or not the server clears the token: both callbacks call
     * exitClear with the user id read from SharedHelper.
     */
    public void clearPushToken() {
        Map<String, String> params = new HashMap<>();
        String url = Api.getInstance().clearPushToken();
        addSubscribe(dataManager.clearPushToken(params, url)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onErrorParse(int errorCode, String errorMessage) {
                                AppUtil.exitClear(TcApplication.getContxt(),
                                        SharedHelper.getString(TcApplication.getContxt(), "user_id"));
                            }

                            @Override
                            public void onNext(Object o) {
                                AppUtil.exitClear(TcApplication.getContxt(),
                                        SharedHelper.getString(TcApplication.getContxt(),
                                                "user_id"));
                            }
                        }));
    }

    public void deleteBadge(String appToken) {
        // Returns early without a request when the token is empty or the user is not logged in, so
        // logged-out sessions never call the badge endpoint.
        if (StringUtil.isEmpty(appToken)) {
            return;
        }
        if (!AppUtil.isLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The token is sent under the key "keys"; the server reply is ignored and errors are only
        // logged.
        params.put("keys", appToken);
        String url = Api.getInstance().deleteBadge();
        addSubscribe(dataManager.deleteBadge(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper()).
                subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        LogUtil.d(errorMessage);
                    }
                }));
    }

    public void fetchAd() {
        // The ad is requested only for logged-in users; otherwise the view receives neither a
        // success nor an error callback.
        if (!AppUtil.isLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        String url = Api.getInstance().fetchAd();
        addSubscribe(dataManager.fetchAd(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<HomeAdBean>(getView()) {
                    @Override
                    public void onNext(HomeAdBean adBean) {
                        // A null bean is ignored silently, so the view hears nothing unless there
                        // is an ad or an error.
                        if (adBean != null) {
                            getView().showBottomAdSuccess(adBean);
                        }
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        LogUtil.d(errorMessage);
                        getView().showBottomAdError();
                    }
                }));
    }

    public void judgeNotification(Context context) {
        // Reads the system setting for this app's notifications; the dialog is shown only when
        // they are turned off, and nothing happens when they are on.
        boolean isOpenNotify = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!isOpenNotify) {
            getView().showSettingNotificationDialog();
        }
    }

    public void uploadPushToken(String tokenOppo, String tokenHW) {
        // Null tokens become empty strings so that every parameter has a string value; for
        // example, a phone with only a Huawei token sends token_oppo as "".
        tokenOppo = tokenOppo == null ? "" : tokenOppo;
        tokenHW = tokenHW == null ? "" : tokenHW;
        String brand = AppUtil.getBrandNum();
        Map<String, String> params = new HashMap<>();
        params.put("token_hw", tokenHW);
        params.put("token_oppo", tokenOppo);
        params.put("mobile_brand", brand);
        String url = Api.getInstance().uploadPushToken();
        // The result is ignored on both paths, so a failed upload is neither retried nor reported.
        addSubscribe(dataManager.uploadPushToken(params, url)
                .compose(RxUtils.ioToMainSchedulerHelper()).
                        subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onErrorParse(int errorCode, String errorMessage) {

                            }
                        }));
    }

    /**
     * 每日分享记录积分
     */
    public void addIntegral(){
        // The request sends no parameters; the share endpoint returned by Api identifies the
        // action.
        Map<String,String> params = new HashMap<>();
        String url = Api.getInstance().getAddIntegralByShare();
        addSubscribe(dataManager.addIntegralByShare(params,url)
                .compose(RxUtils.ioToMainSchedulerHelper()).
                subscribeWith(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            // The reply object is turned back into text and parsed as JSON; if
                            // "msg" is missing, getString throws, the catch only prints the trace,
                            // and the view is not told of success.
                            JSONObject jsonObject = new JSONObject(o.toString());
                            String msg = jsonObject.getString("msg");
                            ToastHelper.getInstance().show(msg);
                            getView().onIntegralIndexSuccess();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMessage) {
                        // Server errors are shown to the user as a toast, and the view is not
                        // notified.
                        ToastHelper.getInstance().show(errorMessage);
                    }
                }));

    }

    /**
     * 生成带有后缀的文件名
     */
    @NonNull
    private String getSuffixedFileName(String url, String suffix) {
        String fullFileName = url.substring(url.lastIndexOf("/")+1);//获取文件完整名字
        // The name must contain a dot: with none, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String nameNoSuffix = fullFileName.substring(0, fullFileName.lastIndexOf("."));
        String suffixName = fullFileName.substring(fullFileName.lastIndexOf("."));
        // Puts the suffix before the extension; for "app.apk" with suffix "v2" the result is
        // "app_v2.apk".
        return nameNoSuffix + "_" + suffix + suffixName;
    }
}
