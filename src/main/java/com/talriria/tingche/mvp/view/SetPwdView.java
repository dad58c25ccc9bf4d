package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.SetPwdBean;

/**
 * Success delivers a SetPwdBean. Same method name as in ModifyIntroView and ModifyNickNameView,
 * with different parameter types.
 */
public interface SetPwdView extends BaseView {

    void getRegionSuccess(SetPwdBean setPwdBean);
    void getRegionError(int code,String msg);


}
