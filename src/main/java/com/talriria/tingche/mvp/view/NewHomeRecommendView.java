/*
 * Declares the same home page, news, album, case and alert ad callbacks as HomeRecommendView, with
 * identical signatures, but without getMyContext or requestChange, and it does not extend that
 * interface.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AlertAdList;
import com.talriria.tingche.http.bean.dev.ChangeAlbumBean;
import com.talriria.tingche.http.bean.dev.ChangeCaseBean;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;

public interface NewHomeRecommendView extends BaseView {

    void onRecommendSuccess(HomePageBean homePageBean);
    void onRecommendFailed(int code, String msg);

    void onChangeNewsSuccess(ChangeNewsBean bean);
    void onChangeNewsFailed(int code, String msg);
    void onChangeAlbumSuccess(ChangeAlbumBean bean);
    void onChangeAlbumFailed(int code, String msg);
    void onChangeCaseSuccess(ChangeCaseBean bean);
    void onChangeCaseFailed(int code, String msg);
    /**
     * The alert ad pair breaks the onX naming, using showAlertAd and showAlertAdFailed instead.
     */
    void showAlertAd(AlertAdList bean);
    void showAlertAdFailed(int code, String msg);
}
