package com.talriria.tingche.mvp.view.dababank;

import android.content.Context;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.DataBankSearchResult;
import com.talriria.tingche.http.bean.SearchIndexBean;

/**
 * Data bank search page: index data and search results (action is the load type).
 */
public interface DataBankSearchView extends BaseView {
    Context getMyContext();

    void onSearchIndexSuccess(SearchIndexBean bean);
    void onSearchIndexFailed(int code, String error);

    void onDatabankSearchSuccess(DataBankSearchResult bean, int action);
    void onDatabankSearchFailed(int code, String error, int action);
}
