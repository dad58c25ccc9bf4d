/*
 * Reports a posted comment together with the whereComment string the request carried.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.CommentBean;

public interface CommentView extends BaseView {

    void onCommentSuccess(String whereComment, CommentBean commentBean);
}
