/*
 * Lets a presenter report the WeChat access-token result, either the token or a failure code and
 * message, to the screen.
 */
package com.talriria.tingche.wxapi;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.WxAccessTokenBean;

public interface WxView extends BaseView {
    void showAccessTokenSuccess(WxAccessTokenBean bean);

    void showAccessTokenFailed(int code, String msg);
}
