/*
 * Callbacks for the followed-authors list: loading it, with an error or an AttentionBean, and
 * following or unfollowing, each reporting an action string.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AttentionBean;

public interface AttentionView extends BaseView {


    /**
     * 获取关注列表
     */
    void getAttentionListError(int errorCode, String errorMsg);
    void getAttentionListSuccess(AttentionBean attentionBean);

    void onAttentionAuthorSuccess(String action);

    void onCancelAttentionSuccess(String action);

}
