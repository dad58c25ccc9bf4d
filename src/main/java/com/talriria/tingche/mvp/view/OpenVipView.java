/*
 * Success delivers an OpenVipCaseBean, though the parameter is named homePageBean; failure gives a
 * code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.OpenVipCaseBean;

public interface OpenVipView extends BaseView {
    void onVipDataSuccess(OpenVipCaseBean homePageBean);
    void onVipDataFailed(int code, String msg);
}
