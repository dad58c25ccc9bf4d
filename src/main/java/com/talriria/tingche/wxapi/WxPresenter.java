/*
 * Presenter for the WeChat entry screen; it builds a DataManager from the application context and
 * declares no requests of its own.
 */
package com.talriria.tingche.wxapi;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.http.manager.DataManager;

public class WxPresenter extends BasePresenter<WxView> {
    private DataManager dataManager;

    public WxPresenter() {
        this.dataManager = new DataManager(TcApplication.getContxt());
    }
}
