/*
 * Reports a PosterBean and an InviteFriendListBean, each with a failure that pairs a code with a
 * message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.kt.bean.InviteFriendListBean;
import com.talriria.tingche.kt.bean.PosterBean;

import org.jetbrains.annotations.NotNull;

public interface MyInviteFriendView extends BaseView {
    void showPosterSuccess(@NotNull PosterBean posterBean);
    void showPosterFailed(int code,@NotNull String msg);


    /**
     * Unlike the other parameters here, the list bean has no NotNull annotation.
     */
    void showFriendList(InviteFriendListBean bean);
    void showFriendListError(int code,@NotNull String msg);
}
