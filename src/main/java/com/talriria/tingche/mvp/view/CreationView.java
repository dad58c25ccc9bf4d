/*
 * Reports success or failure of the delete-ask request.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface CreationView extends BaseView {
    void onDelAskSuccess(Object baseHttpResult);

    void onDelAskFailed(int mErrorCode, String errorMsg);
}
