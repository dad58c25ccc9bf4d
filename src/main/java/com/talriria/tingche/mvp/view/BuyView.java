/*
 * Reports success or failure of deleting an entry from the purchase history.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface BuyView extends BaseView {

    void onDelBuyHistorySuccess(Object baseHttpResult);

    void onDelBuyHistoryFailed(int mErrorCode, String errorMsg);
}
