/*
 * Receives the list of country phone prefixes as a ChooseAreaBean, or an error code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ChooseAreaBean;

public interface ChooseAreaView extends BaseView {

    /**
     * 获取国家前缀
     */
    void getMobilePrefixSuccess(ChooseAreaBean chooseAreaBean);
    void getMobilePrefixError(int errCode, String errMsg);
}
