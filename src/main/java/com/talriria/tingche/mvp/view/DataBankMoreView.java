/*
 * Reports a DatabankHomePageBean on success or an int code and message on failure, each with the
 * same int from argument passed alongside.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.DatabankHomePageBean;

public interface DataBankMoreView extends BaseView {
    void showDataBankMoreSuccess(DatabankHomePageBean dataBankMoreBean, int from);
    void showDataBankMoreFailed(int code, String msg, int from);
}
