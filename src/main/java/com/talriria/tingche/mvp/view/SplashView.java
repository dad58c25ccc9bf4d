/*
 * Launch ads arrive as a list of BannerBean and app config as an AppConfigBean from the database
 * table package; the config error has only a message, and onBadgeResult takes nothing.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public interface SplashView extends BaseView {

    void showLaunchAdSuccess(List<BannerBean> dataBeans);
    void showLaunchAdFailed(int code,String msg);

    void onBadgeResult();

    void showAppConfigSuccess(AppConfigBean dataBean);
    void showAppConfigError(String msg);
}
