/*
 * Callbacks for loading and changing data, both delivered as a DatabankHomePageBean, with failures
 * given as an int code and an error string.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.DatabankHomePageBean;

public interface DataBankHomePageView extends BaseView {
     Context getMyContext();
     void onDataSuccess(DatabankHomePageBean bean);
     void onDataFailed(int code, String error);

    void onChangeDataSuccess(DatabankHomePageBean titleListBean);
    /**
     * Overloads the bean version by argument types alone, taking a code and an error string
     * instead.
     */
    void onChangeDataSuccess(int code, String error);
}
