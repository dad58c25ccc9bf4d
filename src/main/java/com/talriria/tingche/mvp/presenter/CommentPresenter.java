/*
 * Posts a new comment or a reply on the material identified by pid, choosing the endpoint from
 * type. On success it reports the returned CommentBean with a matching success text, and on
 * failure it shows the error message. The request is composed with RxUtils.ioToMainSchedulerHelper
 * and registered through addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.CommentBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CommentView;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends BasePresenter<CommentView> {

    private DataManager dataManager;

    public CommentPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }


    /**
     * 提交评论
     */
    public void submitComment(String type,String content,String pid,String commentId) {
        Map<String, String> parm = new HashMap<>();
        parm.put("pid",pid);
        parm.put("content",content);
        // "spid" is added only when commentId is non-empty, which turns the post into a reply; the
        // same test later picks the success text.
        if(StringUtil.isNotEmpty(commentId)){
            parm.put("spid",commentId);
        }
        String url;
        // Type "4" posts to the album comment endpoint, and every other value, null included,
        // posts to the case comment endpoint. The same parameters go to whichever endpoint is
        // chosen.
        if("4".equals(type)){
           url = Api.getInstance().getCommentAlbum();
        }else{
            url = Api.getInstance().getCommentCase();
        }

        // The explicit type argument fixes the helper's generic type to CommentBean so that it
        // matches the observer below.
        addSubscribe(dataManager.submitComment(url,parm).compose(RxUtils.<CommentBean>ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<CommentBean>(getView()) {

                    @Override
                    public void onNext(CommentBean o) {
                        // Tests the captured commentId rather than the response, so the message
                        // matches what was actually sent.
                        if(StringUtil.isNotEmpty(commentId)) {
                            getView().onCommentSuccess("回复成功", o);
                        }else{
                            getView().onCommentSuccess("评论成功", o);
                        }
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        // Failures show only the message, the code is discarded, and no separate
                        // failure callback is invoked.
                        getView().showErrorMsg(msg);
                    }
                })
        );
    }
}
