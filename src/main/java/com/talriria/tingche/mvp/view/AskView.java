/*
 * Callbacks for the question list: page data on load, and success or failure when deleting a
 * question.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.kt.bean.FaqHomePageList;

/**
 * 提问视图层
 */
public interface AskView extends BaseView {

    void onAskDataSuccess(FaqHomePageList baseHttpResult);

    void onDelAskSuccess(Object baseHttpResult);

    void onDelAskFailed(int mErrorCode, String errorMsg);

}
