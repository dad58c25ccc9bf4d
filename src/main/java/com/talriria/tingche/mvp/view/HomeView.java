/*
 * Combines home data, app update info, a file download and a bottom ad, each reported through
 * success and failure callbacks, plus two argument-free prompts.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.bean.HomeInfoBean;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AppUpdateBean;
import com.talriria.tingche.http.bean.HomeAdBean;

import java.io.File;

public interface HomeView extends BaseView {

    void onIntegralIndexSuccess();
    void showSettingNotificationDialog();

    void homeDataSuccess(HomeInfoBean homeInfoBean);
    void homeDataFailed(int code,String msg);

    void showUpdateInfoSuccess(AppUpdateBean bean);
    void showUpdateInfoFailed(int code,String msg);

    /**
     * Progress display is driven by the caller, with a message on show and no arguments on hide.
     */
    void showProgress(String msg);
    void hideProgress();

    /**
     * Progress is a plain int; completion yields a File, and the download error carries only a
     * message, with no code.
     */
    void onDownLoading(int progress);

    void onDownLoadSuccess(File file);
    void onDownLoadError(String msg);

    void showBottomAdSuccess(HomeAdBean adBean);
    void showBottomAdError();
}
