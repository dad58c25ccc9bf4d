/*
 * Receives the category catalogue as a ClassifyBean, or an error code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.ClassifyBean;

public interface ChooseClassifyView extends BaseView {

    /**
     * 获取分类目录
     */

    void getClassifyDataSuccess(ClassifyBean returnData);
    void getClassifyDataError(int errorCode, String errorMsg);
}
