/*
 * Reports a single request as registerSuccess or registerFailed, the latter with an int code and
 * message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.SetPwdBean;

/**
 * Success delivers a SetPwdBean.
 */
public interface SetPwdView extends BaseView {

    void registerSuccess(SetPwdBean setPwdBean);
    void registerFailed(int code,String msg);


}
