/*
 * Delivers a HomeSearchPageBean on success or an int code and error string on failure.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.HomeSearchPageBean;

public interface IHomeSearchPageView extends BaseView{
    void onDataFailed(int code,String error);
    void onDataSuccess(HomeSearchPageBean bean);
}
