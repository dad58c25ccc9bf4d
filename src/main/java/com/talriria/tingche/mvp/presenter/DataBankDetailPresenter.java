/*
 * Runs the data-detail screen. Each network method builds a small parameter map, gets a request
 * from DataManager for a URL taken from Api, and moves it to IO then the main thread with RxUtils.
 * The result goes to the attached DataBankDetailView through a BaseObserver registered with
 * addSubscribe. Downloads take a separate path through DownLoadUtil, whose listener callbacks are
 * re-posted to the UI thread and check for a detached view before reporting. The only state shared
 * between calls is the DataManager built in the constructor.
 */
package com.talriria.tingche.mvp.presenter;

import androidx.annotation.NonNull;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.ThreadUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DataClickCountBean;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.mvp.view.DataBankDetailView;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DownLoadUtil;
import com.talriria.tingche.utils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBankDetailPresenter extends BasePresenter<DataBankDetailView> {

    /**
     * Built once from the application context and reused by every request this presenter sends.
     */
    private DataManager dataManager;

    public DataBankDetailPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }

    @NonNull
    private String buildDownloadFileName(String url, String extension) {
        // With no slash, lastIndexOf returns -1, so +1 makes the start index 0 and the whole url
        // is kept as the name.
        String saveName = url.substring(url.lastIndexOf("/") + 1);
        int index = saveName.lastIndexOf(".");
        String realName = (index < 0 ? saveName : saveName.substring(0, index)) + "." + extension;
        return realName;
    }

    //收藏资料
    public void collectData(String id, final String msg) {
        Map<String, String> params = new HashMap();
        params.put("information_id", id);
        String url = Api.getInstance().collectData();
        // The loading dialog is dismissed in both onNext and onErrorParse, so it is closed before
        // the view hears either outcome.
        addSubscribe(dataManager.collectData(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the observer is subscribed, so the dialog shows before
                        // the request is sent.
                        StyledDialog.buildLoading(msg).show();
                    }

                    @Override
                    public void onNext(Object responseBean) {
                        StyledDialog.dismissLoading();
                        getView().onCollectDataSuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        StyledDialog.dismissLoading();
                        getView().onCollectDataFailed(code, msg);
                    }
                }));
    }

    //下载文件
    public void downloadFile(String url, String extension) {
        // Files go into a "download" folder under the app's private files directory, and the path
        // passed on ends with a separator.
        String destFileDir = TcApplication.getContxt().getFilesDir().getAbsolutePath() + File.separator + "download" + File.separator;
        Logger.d("下载地址：" + url);
        DownLoadUtil.get().download(url, destFileDir, extension, new DownLoadUtil.OnDownloadListener() {
            // Deletes any partial file at the name derived from the same url and extension, then
            // always reports a fixed connection-failure text whatever message DownLoadUtil gave.
            // The null check skips reporting once the view has detached.
            private void reportDownloadError(String downUrl, String extension) {
                File file = new File(TcApplication.getContxt().getFilesDir() + File.separator + "download/", buildDownloadFileName(downUrl, extension));
                if (file.exists()) {
                    file.delete();
                    LogUtil.d("删除下载失败的文件");
                }
                if (getView() != null) {
                    getView().onDownLoadError("连接失败");
                }
            }

            private void reportDownloadSuccess(File file) {
                if (getView() != null) {
                    getView().onDownloadSuccess(file);
                }
            }

            private void reportDownloadProgress(int progress) {
                if (getView() != null) {
                    getView().onDownloading(progress);
                }
            }


            @Override
            public void onDownloadFailed(String msg) {
                Logger.d("onDownloadFailed :" + msg);
                // Each listener callback is re-posted to the UI thread through ThreadUtil before
                // touching the view, so view updates run on the main thread whichever thread
                // DownLoadUtil calls from.
                ThreadUtil.getInstance().runOnUIThread(() -> {
                    reportDownloadError(url, extension);
                });
            }

            @Override
            public void onDownloadSuccess(File file) {
                ThreadUtil.getInstance().runOnUIThread(() -> {
                    reportDownloadSuccess(file);
                });
            }

            @Override
            public void onDownloading(int progress) {
                ThreadUtil.getInstance().runOnUIThread(() -> {
                    reportDownloadProgress(progress);
                });
            }
        });

    }

    //拉取广告
    public void fetchAd() {
        // Logged-out users get no request and the view gets no callback at all.
        if (!AppUtil.isLogin()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        String url = Api.getInstance().fetchAd();
        // A null ad is ignored, and errors are only logged, so a failed ad leaves the screen
        // unchanged.
        addSubscribe(dataManager.fetchAd(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<HomeAdBean>(getView()) {
            @Override
            public void onNext(HomeAdBean adBean) {
                if (adBean != null) {
                    getView().showBottomAdSuccess(adBean);
                }
            }

            @Override
            public void onErrorParse(int code, String msg) {
                LogUtil.d(msg);
            }
        }));
    }

    //获取指定资料当前点击量
    public void getClickCount(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("information_id", id);
        String url = Api.getInstance().getVipClickCount();
        // A null count is ignored and errors are only logged, so the view is told only on success.
        addSubscribe(dataManager.getVipClickCount(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<DataClickCountBean>(getView()) {
                    @Override
                    public void onNext(DataClickCountBean responseBean) {
                        if (responseBean != null) {
                            getView().showDataClickCountSuccess(responseBean);
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        LogUtil.d(msg);
                    }
                }));
    }

    //检查资料是否被收藏
    public void getCollectState(String id) {
        Map<String, String> params = new HashMap();
        params.put("information_id", id);
        String url = Api.getInstance().getCollectState();
        // Any successful response counts as "collected" and the body is not read. The failure code
        // and message go to the view to interpret.
        addSubscribe(dataManager.getCollectState(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object responseBean) {
                        getView().onGetDataStateSuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().onGetDataStateFailed(code, msg);
                    }
                }));
    }

    //加载资料详情广告
    public void loadDataBankAd() {
        // Capacity 1 because at most one key is added. If no AppConfig is available, the request
        // is sent without type_id.
        Map<String, String> map = new HashMap(1);
        AppConfig config = AppExtKt.getAppConfig();
        if (config != null) {
            map.put("type_id", config.getAdConfig().getTingcheAd());
        }
        String url = Api.getInstance().getDataBankAd();
        addSubscribe(dataManager.getDataBankAlertAd(url, map).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<List<BannerBean>>(getView()) {
                    @Override
                    public void onNext(List<BannerBean> bean) {
                        getView().showAlertAdSuccess(bean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showAlertAdFailed(code, msg);
                    }
                }));
    }

    //积分兑换会员
    public void requestIntegralVip() {
        // The points amount comes from the free-visit limit held by AppUtil and is sent under the
        // key "Integral" through the generic get call.
        int integral = AppUtil.getFreeVisitLimit().getIntegral();
        Map<String, Object> params = new HashMap();
        params.put("Integral", integral);
        String url = Api.getInstance().integralVip();
        addSubscribe(dataManager.get(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object responseBean) {
                        getView().showIntegralVipSuccess();
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showIntegralVipFailed(code, msg);
                    }
                }));
    }

    //提交数据
    public void uploadData(String describe) {
        Map<String, Object> params = new HashMap<>();
        params.put("describe", describe);
        String url = Api.getInstance().getSubmitFeedBack();
        // On success only a toast is shown and no view callback fires.
        addSubscribe(dataManager.submitFeedBack(params, url).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(
                new BaseObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object feedBackBean) {
                        ToastHelper.getInstance().show(" 感谢你的支持，工作人员将在24小时内联系你，注意接听电话");
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().showIntegralVipFailed(code, msg);
                    }
                }));
    }
}
