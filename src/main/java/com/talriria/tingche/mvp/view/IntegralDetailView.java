/*
 * Delivers a single IntegralDetailBean on success, or an int code and message on failure.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.IntegralDetailBean;

public interface IntegralDetailView extends BaseView {

    void showIntegralDetailSuccess(IntegralDetailBean integralDetailBeans);
    void showIntegralDetailFailed(int code,String msg);

}
