/*
 * Receives collected data items as a CollectionCaseBean, or an error code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CollectionCaseBean;

public interface CollectionDataView extends BaseView {

    void getCollectionDataSuccess(CollectionCaseBean returnData);
    void getCollectionDataError(int errocode, String errorMsg);
}
