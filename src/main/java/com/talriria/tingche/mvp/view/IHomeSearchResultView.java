/*
 * Search results arrive as a SearchResultBean or a code and error, each with an int from;
 * getMyContext returns the implementer's Context.
 */
package com.talriria.tingche.mvp.view;

import android.content.Context;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.SearchResultBean;

public interface IHomeSearchResultView extends BaseView {
    Context getMyContext();

    void onDataFailed(int code, String error, int from);

    void onDataSuccess(SearchResultBean bean, int from);
}
