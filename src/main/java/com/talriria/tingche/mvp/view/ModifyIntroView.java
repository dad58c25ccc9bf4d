/*
 * Success returns an IsShowScoreDialogBean rather than the edited text; failure gives a code and
 * message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;

public interface ModifyIntroView extends BaseView {

    void modifySuccess(IsShowScoreDialogBean bean);
    void modifyFailed(int code,String msg);


}
