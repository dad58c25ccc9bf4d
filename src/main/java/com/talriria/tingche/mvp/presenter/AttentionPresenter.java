/*
 * Follows an author, unfollows a user and loads a paged follow list. Each is one DataManager
 * request that runs through RxUtils.ioToMainSchedulerHelper and is tracked with addSubscribe. On
 * success, follow and unfollow pass a fixed confirmation text to AttentionView, and the list call
 * passes the parsed AttentionBean. On error, follow and unfollow show only the server message,
 * while the list call hands both code and message to its own error callback. The three methods
 * share no state apart from the DataManager, so they can be called in any order.
 */
package com.talriria.tingche.mvp.presenter;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AttentionBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.mvp.view.AttentionView;

import java.util.HashMap;
import java.util.Map;

public class AttentionPresenter extends BasePresenter<AttentionView> {
    private final DataManager dataManager = new DataManager(TcApplication.getContxt());

    public void attention(String authorId){
        Map<String, String> map = new HashMap<>();
        // A null or empty id still sends the "pid" key, set to an empty string, so the request
        // always carries the field.
        if (StringUtil.isNotEmpty(authorId)) {
            map.put("pid",authorId);
        } else {
            map.put("pid","");
        }

        addSubscribe(
                dataManager.attentionAuthor(Api.getInstance().getAttentionAuthor(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()){
                            @Override
                            public void onNext(Object o) {
                                getView().onAttentionAuthorSuccess("关注成功");
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }

    /**
     * 取消关注
     */
    public void cancelAttention(String userId) {
        Map<String, String> map = new HashMap<>();
        // Works like attention, so a missing id sends an empty "q_user_id". Unfollow uses a
        // different key and a different endpoint, getDelOrAddAttention, from the follow call.
        if (StringUtil.isNotEmpty(userId)) {
            map.put("q_user_id",userId);
        } else {
            map.put("q_user_id","");
        }
        addSubscribe(
                dataManager.cancelAttention(Api.getInstance().getDelOrAddAttention(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(getView()) {
                            @Override
                            public void onNext(Object o) {
                                getView().onCancelAttentionSuccess("成功取消关注");
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                getView().showErrorMsg(message);
                            }
                        })
        );
    }

    public void getAttentionList(int type,int page){
        Map<String, String> map = new HashMap<>();
        // Both values go out as decimal strings; for example, type 1 and page 2 become "1" and
        // "2". What each type means is decided by the server.
        map.put("type", type+"");
        map.put("page", page+"");
        addSubscribe(
                dataManager.getAttentionList(Api.getInstance().getAttentionList(),map)
                        .compose(RxUtils.ioToMainSchedulerHelper())
                        .subscribeWith(new BaseObserver<AttentionBean>(getView()) {
                            @Override
                            public void onNext(AttentionBean authorBean) {
                                getView().getAttentionListSuccess(authorBean);
                            }

                            @Override
                            public void onErrorParse(int code, String message) {
                                // Unlike the follow calls, the error code is passed on here, so
                                // the view can handle a failed page load on its own terms instead
                                // of just showing the message.
                                getView().getAttentionListError(code,message);
                            }
                        })
        );
    }
}
