/*
 * Delivers a PayPwdIndexBean on success or an int code and message on failure.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.PayPwdIndexBean;

public interface PayPasswordSettingRootView extends BaseView {

    void onGetPayPwdIndexSuccess(PayPwdIndexBean payPwdIndexBean);

    void onGetPayPwdIndexFailed(int code,String msg);
}
