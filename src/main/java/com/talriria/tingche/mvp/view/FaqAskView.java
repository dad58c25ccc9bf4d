/*
 * Callbacks for publishing a question: onParamNull carries a message, success delivers a
 * PublishFaqResultBean, and failure gives a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.http.bean.PublishFaqResultBean;

public interface FaqAskView extends BaseView {
    void onParamNull(String msg);
    void onPublishFaqSuccess(PublishFaqResultBean bean);
    void onPublishFaqFailed(int code,String msg);
}
