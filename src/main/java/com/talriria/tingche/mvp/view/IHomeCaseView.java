/*
 * Receives a case-page HomePageBean or a failure with a code and message, plus a HomeCaseMoreData;
 * the more-data load declares no failure callback here.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.HomeCaseMoreData;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;

public interface IHomeCaseView extends BaseView {
    Context getMyContext();

    void onHomeCaseDataSuccess(HomePageBean homePageBean);

    void onHomeCaseDataFailed(int code, String msg);

    void onHomeCaseDataMoreSuccess(HomeCaseMoreData homePageBean);
}
