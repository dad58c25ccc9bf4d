package com.talriria.tingche.mvp.view.dababank;

import com.talriria.tingche.baseLib.http.view.BaseView;

/**
 * Result of reporting a fault in a data file.
 */
public interface DataFindFaultView extends BaseView {
    void onSubmitDataFaultSuccess();
    void onSubmitDataFaultFault(int errorCode, String msg);
}
