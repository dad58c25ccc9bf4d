/*
 * Handles the reply thread under one comment and likes on comments. getCommentDetail loads a page
 * of replies from one of two endpoints chosen by type and returns an AlbumDetailBean.CommentBean
 * to the view. praise sends a like and passes the list position back so the view can update that
 * row. Both calls are composed with RxUtils.ioToMainSchedulerHelper and registered with
 * addSubscribe.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.CommentDetailView;

import java.util.HashMap;
import java.util.Map;

public class CommentDetailPresenter extends BasePresenter<CommentDetailView> {

    private final DataManager dataManager;

    public CommentDetailPresenter(){
        dataManager = new DataManager(TcApplication.getContxt());
    }

    public void getCommentDetail(int page,String materialId,String commentId,String type){
    Map<String, String> map = new HashMap<>();
        map.put("material_id", materialId);
        map.put("comment_id",commentId);
        map.put("page", "" + page);
    String url ;
        // Only type "4" uses the comment-detail endpoint. Any other value, including null, falls
        // through to the video comment endpoint.
        if("4".equals(type)){
        url = Api.getInstance().getCommentDetail();
    }else{
        url = Api.getInstance().getCommentVideoDetail();
    }
        addSubscribe(dataManager.getCommentDetail(url, map).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<AlbumDetailBean.CommentBean>(getView()) {
                    @Override
                    public void onNext(AlbumDetailBean.CommentBean commentBean) {
                        getView().getCommentDetailSuccess(commentBean);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        getView().getCommentDetailError(code,msg);
                    }
                }));
}

    /**
     * pos is never sent to the server. It is only captured by the callback and handed back with
     * the success message.
     */
    public void praise(String commentId,int pos,String type){
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pid", commentId);
        addSubscribe(dataManager.praise(Api.getInstance().getParseAlbum(), map).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(getView()) {



                    @Override
                    public void onNext(Object o) {
                        getView().onPraiseSuccess("点赞成功",pos);
                    }

                    @Override
                    public void onErrorParse(int code, String msg) {
                        // Only the message reaches the view, and the error code is dropped.
                        getView().showErrorMsg(msg);
                    }
                }));
    }
}
