/*
 * Callbacks for a single comment's detail page: loading the comment and liking it, with the like
 * reporting a message and a position.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.AlbumDetailBean;

public interface CommentDetailView extends BaseView {

    /**
     * 获取单条评论
     */
    void getCommentDetailSuccess(AlbumDetailBean.CommentBean comment);
    void getCommentDetailError(int errorCode, String errorMsg);

    /**
     * 增加点赞数
     */
    void onPraiseSuccess(String msg, int position);
}
