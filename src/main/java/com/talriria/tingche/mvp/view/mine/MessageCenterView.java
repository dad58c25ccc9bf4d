package com.talriria.tingche.mvp.view.mine;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.MessageListBean;

/**
 * Message list callbacks carrying the clicked message type.
 */
public interface MessageCenterView extends BaseView {
    void showMessageList(MessageListBean messageListBean, int clickType);
    void showMessageListFailed(int code, String error, int clickType);
}
