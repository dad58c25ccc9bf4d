/*
 * Receives the app information result: the parsed AboutAppBean on success, or an error code and
 * message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AboutAppBean;

public interface AboutAppView extends BaseView {
    void onAppInfoSuccess(AboutAppBean appAbout);
    void onAppInfoFailed(int errorCode, String errorMessage);
}
