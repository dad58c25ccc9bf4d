/*
 * Covers three requests, a result list, a search index and clearing the search, each with a
 * success callback and a failure taking a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.FaqSearchResultBean;
import com.talriria.tingche.http.bean.SearchIndexBean;

public interface FaqSearchView extends BaseView {

    /**
     * Only the list pair carries an int from; the index and clear pairs do not.
     */
    void showFaqListData(FaqSearchResultBean resultBean,int from);
    void showFaqListFailed(int code,String msg,int from);

    void showFaqIndexSuccess(SearchIndexBean resultBean);
    void showFaqIndexFailed(int code,String msg);

    void showClearFaqSearchSuccess();
    void showClearFaqSearchFailed(int code,String msg);

}
