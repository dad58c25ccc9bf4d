/*
 * Receives purchased course data as a CollectionCourseBean on success.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CollectionCourseBean;

public interface CollectionCourseView extends BaseView {

    void onBuyCourseDataSuccess(CollectionCourseBean mResultData);
}
