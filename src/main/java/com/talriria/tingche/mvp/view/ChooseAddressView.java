/*
 * Callbacks for choosing an address: loading province and city data, then saving the user's
 * region.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChooseAddressBean;
import com.talriria.tingche.http.bean.IsShowScoreDialogBean;

public interface ChooseAddressView extends BaseView {

    /**
     * 获取省市信息
     */
    void getRegionSuccess(ChooseAddressBean regionBean);
    void getRegionError(int errorCode, String errorMsg);

    /**
     * 设置用户地址
     */
    void setRegionSuccess(IsShowScoreDialogBean isShowScoreDialogBean);
    void setRegionError(int errorCode, String errorMsg);
}
