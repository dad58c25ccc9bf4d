/*
 * Callbacks for collected cases: the collection list with its error callback, plus purchased cases
 * delivered as a CollectionCourseBean.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.bean.CollectionCourseBean;

public interface CollectionCaseView extends BaseView {

    void getCollectionCaseSuccess(CollectionCaseBean returnData);
    void getCollectionCaseError(int errorCode, String errorMsg);

    void onBuyCaseDataSuccess(CollectionCourseBean mResultData);


}
