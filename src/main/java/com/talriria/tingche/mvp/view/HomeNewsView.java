/*
 * Callbacks for a HomePageBean load and a ChangeNewsBean change, each with a failure taking an int
 * code and message.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.dev.ChangeNewsBean;
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean;

public interface HomeNewsView extends BaseView {
    void onHomeNewsSuccess(HomePageBean homeNewsBean);
    void onHomeNewsFailed(int code,String msg);

    /**
     * Unlike the result callbacks, this passes an int sec to the implementer, and getMyContext
     * returns a Context from it.
     */
    void requestChange(int sec);
    void onChangeNewsSuccess(ChangeNewsBean bean);
    void onChangeNewsFailed(int code, String msg);
    Context getMyContext();
}
