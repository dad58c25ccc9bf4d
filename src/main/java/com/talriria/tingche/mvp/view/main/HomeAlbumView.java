/*
 * Both success and failure carry refreshState, so a handler knows which load the result belongs
 * to.
 */
package com.talriria.tingche.mvp.view.main;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.HomeAlbumBean;

/**
 * Album list callbacks carrying the refresh state.
 */
public interface HomeAlbumView extends BaseView {
    void onDataSuccess(HomeAlbumBean bean, int refreshState);
    void onDataFailure(int code, String msg, int refreshState);
}
