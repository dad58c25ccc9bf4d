/*
 * Album and case lists each report a bean, or a failure with a code and message, each with an int
 * from.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.HomeAlbumBean;
import com.talriria.tingche.http.bean.SubPageBean;

public interface SubView extends BaseView {

    void onAlbumListSuccess(HomeAlbumBean homePageBean, int from);
    void onAlbumListFailed(int code, String msg, int from);

    void onCaseListSuccess(SubPageBean subPageBean, int from);
    void onCaseListFailed(int code,String msg,int from);

    /**
     * Takes no code or message, unlike the list failures above.
     */
    void showTypeError();


}
