/*
 * Receives pages of data-bank categories with their refreshState, and supplies a Context through
 * getMyContext for callers that need one.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.DataBankClassifyBean;

public interface DataBankClassifyView extends BaseView {
    void showDataBankClassifySuccess(DataBankClassifyBean dataBankClassifyBean, int refreshState);
    void showDataBankClassifyFailed(int errorCode, String errorMsg, int refreshState);

    Context getMyContext();
}
