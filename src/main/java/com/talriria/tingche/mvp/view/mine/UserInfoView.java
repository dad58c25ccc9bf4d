/*
 * Two success and failure pairs: the index call returns the user page bean, while the follow
 * change reports success with no data.
 */
package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.UserInfoIndexBean;

/**
 * User page data and follow callbacks.
 */
public interface UserInfoView extends BaseView {
    void onUserInfoIndexSuccess(UserInfoIndexBean datas);
    void onUserInfoIndexFailed(int code, String msg);

    void showAuthorAttentionState();
    void showAuthorAttentionStateFailed(int code, String msg);
}
