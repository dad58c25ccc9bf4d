package com.talriria.tingche.mvp.view.main;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.NewsMoreListBean;

/**
 * More news list callbacks carrying the load type.
 */
public interface NewsMoreView extends BaseView {
    void onNewsMoreDataSuccess(NewsMoreListBean bean, int loadtype);
    void onNewsMoreDataFailed(int code, String msg, int loadtype);
}
