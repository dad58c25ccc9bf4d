/*
 * Receives a HomePageBean for the page and the results of case and album change requests, each
 * success paired with a failure taking a code and message.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;

public interface IHomeVipView extends BaseView {
    Context getMyContext();
    /**
     * Passes an int sec to the implementer, the same signature that HomeNewsView and
     * HomeRecommendView declare.
     */
    void requestChange(int sec);

    void onHomeVipDataSuccess(HomePageBean homePageBean);
    void onHomeVipDataFailed(int code,String msg);

    void onChangeCaseSuccess(ChangeCaseBean bean);

    void onChangeCaseFailed(int code, String msg);

    void onChangeAlbumSuccess(ChangeAlbumBean bean);

    void onChangeAlbumFailed(int code, String msg);
}
