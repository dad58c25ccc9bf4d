/*
 * Receives pages of the album list. Both outcomes carry back the refreshState the request was made
 * with.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AblumnListBean;

public interface AlbumnListView extends BaseView {
    void onAlbumnListSuccess(AblumnListBean ablumnListBean, int refreshState);
    void onAlbumnListFailed(int errorCode, String errorMessage, int refreshState);
}
