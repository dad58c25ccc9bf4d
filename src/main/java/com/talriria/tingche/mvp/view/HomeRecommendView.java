/*
 * Declares result callbacks for a home page load, for three change requests (news, album and case)
 * and for an alert ad list, each pairing a bean success with an int code and message failure.
 * getMyContext returns a Context from the implementer, and requestChange hands it an int sec.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;

public interface HomeRecommendView extends BaseView {
    Context getMyContext();
    void onRecommendSuccess(HomePageBean homePageBean);

    void onRecommendFailed(int code, String msg);

    void requestChange(int sec);
    void onChangeNewsSuccess(ChangeNewsBean bean);
    void onChangeNewsFailed(int code, String msg);
    void onChangeAlbumSuccess(ChangeAlbumBean bean);
    void onChangeAlbumFailed(int code, String msg);
    void onChangeCaseSuccess(ChangeCaseBean bean);
    void onChangeCaseFailed(int code, String msg);
    /**
     * The ad result arrives as one AlertAdList rather than inside the HomePageBean.
     */
    void showAlertAd(AlertAdList bean);
    void showAlertAdFailed(int code, String msg);
}
