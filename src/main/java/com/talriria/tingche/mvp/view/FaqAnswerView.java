/*
 * Callbacks for publishing an answer: a missing-parameter message, a success without data, or a
 * failure with a code and message.
 */
package com.talriria.tingche.mvp.view;

import com.talriria.tingche.baseLib.http.view.BaseView;

public interface FaqAnswerView extends BaseView {
    void onParamsNull(String msg);
    void onPublishAnswerSuccess();
    void onPublishAnswerFailed(int code,String msg);
}
