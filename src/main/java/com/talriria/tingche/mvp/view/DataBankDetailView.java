/*
 * Callbacks for a data-bank item: collecting it, checking its state, downloading a file with
 * progress, bottom and alert ads, the click count, and an integral VIP action.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.DataClickCountBean;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.io.File;
import java.util.List;

public interface DataBankDetailView extends BaseView {
    void onCollectDataSuccess();
    void onCollectDataFailed(int errorCode, String errorMsg);

    void onGetDataStateSuccess();
    void onGetDataStateFailed(int errorCode, String errorMsg);

    /**
     * Progress arrives as an int through onDownloading. Success hands over the File, and download
     * errors carry only a message, with no code.
     */
    void onDownloading(int progress);
    void onDownloadSuccess(File file);
    void onDownLoadError(String errorMsg);

    void showBottomAdSuccess(HomeAdBean bean);
    void showAlertAdSuccess(List<BannerBean> banners);
    void showAlertAdFailed(int errorCode, String errorMsg);

    void showDataClickCountSuccess(DataClickCountBean clickCountBean);

    void showIntegralVipSuccess();
    void showIntegralVipFailed(int errorCode, String errorMsg);
}
