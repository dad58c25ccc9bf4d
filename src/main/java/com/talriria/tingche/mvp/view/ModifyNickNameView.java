/*
 * Success hands over an untyped Object; failure carries a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface ModifyNickNameView extends BaseView {

    void modifySuccess(Object result);
    void modifyFailed(int code,String msg);


}
