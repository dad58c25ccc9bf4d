/*
 * Receives pages of the case list, passing back the request's refreshState with both outcomes.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CaseListBean;

public interface CaseListView extends BaseView {
    void showCaseList(CaseListBean bean, int refreshState);
    void showCaseListFailed(int errorCode, String errorMsg, int refreshState);
}
